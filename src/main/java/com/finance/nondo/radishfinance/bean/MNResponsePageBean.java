package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: page wrapper; JSON in MNResponseBean.page / data of /api/stock/simulate/list/buy.
 */
public class MNResponsePageBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Only content is mapped, so any other page fields in the reply are ignored.
     */
    private String content;// JSON text

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
