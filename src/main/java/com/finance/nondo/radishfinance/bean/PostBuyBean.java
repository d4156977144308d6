/*
 * Pairs paging values with a PostBuyDataBean whose type is sent as the nested data. page and size
 * are plain ints with no bounds checking, so a zero or negative value is passed through as is.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request body for /api/app/course/buy/list (bought courses).
 */
public class PostBuyBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int page;
    private int size;
    private PostBuyDataBean data;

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

    public PostBuyDataBean getData() {
        return data;
    }

    public void setData(PostBuyDataBean data) {
        this.data = data;
    }
}
