/*
 * Image entry parsed from CourseBean.mainImg, pairing a path with an int type that defaults to 0.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: JSON held in CourseBean.mainImg.
 */
public class CourseInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String path;
    /**
     * The values of type are not defined in this class.
     */
    private int type;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
