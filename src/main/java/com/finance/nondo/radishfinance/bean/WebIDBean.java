/*
 * Serializable holder for the one int id, set through its setter; if the JSON has no such key it
 * stays 0.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * JSON in WebResquestBean.data (analysis detail page).
 */
public class WebIDBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
