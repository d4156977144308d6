/*
 * Pairs page and size with a PostFinanceDataBean that holds a single type. It has the same shape
 * as MoreListPostBean apart from the nested data class. All three fields start at their defaults:
 * 0 for the ints and null for data.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request body for /api/app/analysis/list.
 */
public class PostFinanceBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int page;
    private int size;
    private PostFinanceDataBean data;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public PostFinanceDataBean getData() {
        return data;
    }

    public void setData(PostFinanceDataBean data) {
        this.data = data;
    }
}
