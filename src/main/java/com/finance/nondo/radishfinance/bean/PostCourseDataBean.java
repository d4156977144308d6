/*
 * Holds two int values, type and recommend, for a course list request. Both default to 0 when
 * unset, which cannot be told apart from an explicit 0.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request: PostCourseListBean.data.
 */
public class PostCourseDataBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int type;
    private int recommend;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }
}
