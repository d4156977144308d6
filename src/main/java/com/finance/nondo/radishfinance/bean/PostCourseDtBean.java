/*
 * Holds an int type and an int courseId. Both default to 0, so an unset courseId cannot be told
 * apart from an id of 0.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request: PostCourseBean.data.
 */
public class PostCourseDtBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int type;
    private int courseId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
