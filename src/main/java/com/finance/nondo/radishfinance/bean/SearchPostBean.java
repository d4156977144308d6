/*
 * Wraps page and size with a SearchDataBean that holds title and a String type, forming a paged
 * search request. Fields start at 0 and null, and the setters accept any value without checks.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request body for /api/app/search/analysis.
 */
public class SearchPostBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int page;
    private int size;
    private SearchDataBean data;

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

    public SearchDataBean getData() {
        return data;
    }

    public void setData(SearchDataBean data) {
        this.data = data;
    }
}
