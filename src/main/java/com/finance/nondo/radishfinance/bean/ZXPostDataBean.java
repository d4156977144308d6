/*
 * Wraps the single int sort that is sent under data. If it is never set it stays 0.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request: ZXPostBean.data.
 */
public class ZXPostDataBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int sort;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
