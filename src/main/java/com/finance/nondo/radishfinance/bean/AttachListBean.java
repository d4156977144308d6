package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response element of ContentBean.attachList; also built locally as an image-list item.
 */
public class AttachListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Passed inside a Serializable List in the SeeImgsAc intent extra, so this class must stay
     * Serializable.
     */
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
