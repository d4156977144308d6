package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: page wrapper for the watch list / simulated buy list.
 */
public class ZXResponsePageBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The rows arrive as JSON text and are parsed separately into row beans.
     */
    private String content;// JSON text

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
