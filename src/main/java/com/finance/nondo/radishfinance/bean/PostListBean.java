/*
 * Wraps page and size with a PostListDataBean that carries createTime and searchEndTime strings.
 * This class adds no checks, so a null or empty time value is sent however the caller leaves it.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request body for /api/stock/simulate/log/list[/today].
 */
public class PostListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int page;
    private int size;
    private PostListDataBean data;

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

    public PostListDataBean getData() {
        return data;
    }

    public void setData(PostListDataBean data) {
        this.data = data;
    }
}
