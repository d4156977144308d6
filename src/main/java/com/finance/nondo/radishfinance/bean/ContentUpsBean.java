package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: element of ContentBean.ups (a user who liked).
 */
public class ContentUpsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Nested JSON kept as text and read with ContentUpsUserBean.
     */
    private String user;// JSON text

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
