/*
 * A single icon path parsed from HomeResponseBean.icon.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: JSON held in HomeResponseBean.icon ("education" module).
 */
public class HomeResponseIconBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * null if absent.
     */
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
