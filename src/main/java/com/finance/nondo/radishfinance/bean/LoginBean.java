/*
 * Collects eight string fields of a login reply, each exposed through a plain getter and setter
 * with no checks or conversion. Every field, including expire, is kept as text, so any parsing of
 * it into a time is left to the caller. Fields that are never set stay null.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response (data of /api/auth/login, /api/auth/login/phone, /api/auth/reset).
 */
public class LoginBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String username;
    /**
     * token and refreshToken are independent strings; nothing in this class links them or checks
     * whether either has expired.
     */
    private String token;
    private String algorithm;
    private String expire;
    private String nickName;
    private String avatar;
    /**
     * secret is stored and returned exactly as given; this class does no masking or transformation
     * of it.
     */
    private String secret;
    private String refreshToken;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
