/*
 * Holds an int type and a name string. The name is stored as entered, so an empty or null name
 * passes through unchanged.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request: PostSearchCourseDataBean.data.
 */
public class PostSearchCourseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
