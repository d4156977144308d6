/*
 * Request body with three fields: page and size as ints and a nested ZXPostDataBean. Each is set
 * through its setter before the object is serialized.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request body for /api/stock/choose/index (watch list).
 */
public class ZXPostBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int page;
    private int size;
    /**
     * Stays null until setData is called. page and size default to 0.
     */
    private ZXPostDataBean data;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public ZXPostDataBean getData() {
        return data;
    }

    public void setData(ZXPostDataBean data) {
        this.data = data;
    }
}
