/*
 * Course owner parsed from CourseInfoResponseBean.user, holding only an avatar.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: JSON in CourseInfoResponseBean.user.
 */
public class CourseUserBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * null if the JSON lacks it.
     */
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
