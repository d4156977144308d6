/*
 * Pairs a body string with an int circleId. circleId defaults to 0 and body to null when unset,
 * and neither setter checks its input.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request body for /api/app/circle/comment.
 */
public class ReplyBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String body;
    private int circleId;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }
}
