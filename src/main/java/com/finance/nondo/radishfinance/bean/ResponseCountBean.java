/*
 * Holds one content string per page and nothing else; the rows inside it are not parsed here, and
 * content is null if it is never set.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: page wrapper, data of /api/stock/simulate/log/list[/today].
 */
public class ResponseCountBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String content;// JSON text

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
