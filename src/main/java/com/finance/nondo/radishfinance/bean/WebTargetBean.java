/*
 * First nested layer: request is kept as JSON text and has to be parsed again into
 * WebResquestBean, whose data is JSON once more.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * JSON in WebBean.target.
 */
public class WebTargetBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String request;// JSON text

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }
}
