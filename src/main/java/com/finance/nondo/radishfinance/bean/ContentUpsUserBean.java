/*
 * Liking user parsed from the JSON text in ContentUpsBean.user.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: JSON in ContentUpsBean.user.
 */
public class ContentUpsUserBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Every field is a plain string and is null when its key is absent.
     */
    private String avatar;
    /**
     * username and nickName are separate fields, so either one can be set without the other.
     */
    private String username;
    private String nickName;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
