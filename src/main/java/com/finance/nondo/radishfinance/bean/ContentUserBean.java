/*
 * Post author parsed from ContentBean.user, holding only an avatar and a nickname.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: JSON in ContentBean.user.
 */
public class ContentUserBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields are strings and are null when the key is missing.
     */
    private String avatar;
    private String nickName;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
