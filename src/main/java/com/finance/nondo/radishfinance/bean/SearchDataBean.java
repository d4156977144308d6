/*
 * Holds a title and a type. Unlike the int type fields in sibling beans such as
 * PostFinanceDataBean, type here is a String, so it carries text rather than a number.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request: SearchPostBean.data.
 */
public class SearchDataBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
