package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Parsed from a WebView JS alert() message (reply request), outer level.
 */
public class WebBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Holds another layer of JSON text, parsed on its own into WebTargetBean.
     */
    private String target;// JSON text

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
