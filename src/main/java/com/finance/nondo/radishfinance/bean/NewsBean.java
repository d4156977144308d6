/*
 * Wraps one message string per list item; the text is kept unparsed, so readers must decode it
 * themselves.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: message list item.
 */
public class NewsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String message;// JSON text

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
