/*
 * Serializable holder for one int, sectionId, filled through its setter; if the JSON has no such
 * key it stays 0.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * JSON in WebResquestBean.data (video pages).
 */
public class WebDataBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int sectionId;

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }
}
