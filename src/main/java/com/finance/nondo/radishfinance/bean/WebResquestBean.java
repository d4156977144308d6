/*
 * Second nested layer: data is kept as raw JSON text and has to be parsed again, into WebDataBean
 * or WebIDBean.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * JSON in WebTargetBean.request.
 */
public class WebResquestBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String data;// JSON text

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
