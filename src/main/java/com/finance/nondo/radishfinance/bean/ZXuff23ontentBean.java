package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: page wrapper for the watch list / simulated buy list; the name is ZXContentBean with a
 * fullwidth C whose escape lost its backslash.
 */
public class ZXuff23ontentBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String content;// JSON text

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
