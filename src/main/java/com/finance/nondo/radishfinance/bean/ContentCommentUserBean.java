/*
 * Author name of one comment, parsed from the JSON text in ContentCommentsBean.user.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: JSON in ContentCommentsBean.user.
 */
public class ContentCommentUserBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The only field; null if the JSON lacks it.
     */
    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
