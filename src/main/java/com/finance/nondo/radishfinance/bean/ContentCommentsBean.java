/*
 * One comment: its text plus the author as unparsed JSON.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: element of ContentBean.comments.
 */
public class ContentCommentsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Raw JSON to parse into ContentCommentUserBean before the nickname can be read.
     */
    private String user;// JSON text
    private String body;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
