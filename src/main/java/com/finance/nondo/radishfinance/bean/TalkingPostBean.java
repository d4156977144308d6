/*
 * Bundles page and size with a TalkingData carrying body and uid for a paged request. data is held
 * by reference, so edits to that TalkingData after setData still show in getData.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request body for /api/app/circle/list.
 */
public class TalkingPostBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int page;
    private int size;
    private TalkingData data;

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

    public TalkingData getData() {
        return data;
    }

    public void setData(TalkingData data) {
        this.data = data;
    }
}
