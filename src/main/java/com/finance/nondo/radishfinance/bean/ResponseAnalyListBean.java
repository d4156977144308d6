package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: page wrapper for the analysis list, collection list and analysis search.
 */
public class ResponseAnalyListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String content;// JSON text
    /**
     * Reads 0 when the reply omits it, so a paging check such as page < totalPages stops at once.
     */
    private int totalPages;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
