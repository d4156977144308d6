/*
 * Title and body of a server article page, used for the invite, protocol and about types.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response (data of /api/app/article/type/{invite|protocol|about}).
 */
public class GoWebBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    /**
     * Kept exactly as returned; no parsing or formatting happens here.
     */
    private String body;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
