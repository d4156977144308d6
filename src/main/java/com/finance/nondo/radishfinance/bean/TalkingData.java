/*
 * Holds body and uid as two strings behind plain accessors. uid is kept as text rather than a
 * number, and both stay null when unset.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request: TalkingPostBean.data.
 */
public class TalkingData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String body;
    private String uid;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
