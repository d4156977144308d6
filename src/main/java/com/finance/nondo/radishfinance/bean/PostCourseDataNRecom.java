/*
 * Holds only an int type; an unset type reads as 0, the same as an explicit 0.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request: PostCorseNListBean.data (PostCourseDataBean without recommend).
 */
public class PostCourseDataNRecom implements Serializable {

    private static final long serialVersionUID = 1L;

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
