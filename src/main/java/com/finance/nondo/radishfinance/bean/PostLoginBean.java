/*
 * Holds username and password strings for a login request. The setters store them unchanged and
 * both stay null if unset, so any trimming or checks must be done before they are set.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request body (JSON.toJSONString) for /api/auth/login.
 */
public class PostLoginBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
