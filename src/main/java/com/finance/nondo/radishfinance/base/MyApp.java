/*
 * Application class that opens the "user" SharedPreferences on create and initializes Universal
 * Image Loader with its default configuration. Every session value is a string under its own key,
 * and every getter and setter goes through get and put. Some keys, such as secret, expire and
 * refreshToken, have setters only here.
 */
package com.finance.nondo.radishfinance.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Holds the logged-in session. Every value is kept in SharedPreferences, so it outlives a restart;
 * getters never return null, "" means not set.
 */
public class MyApp extends Application {

    /**
     * Assigned in onCreate, which runs before any activity, so get and put find it set.
     */
    private SharedPreferences sp;

    @Override
    public void onCreate() {
        super.onCreate();
        sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        // Must run before any displayImage call, such as those in BaseFragment.loadImg and
        // SeeImgsAc.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    private String get(String key) {
        // A key that was never written yields "" instead of null.
        return sp.getString(key, "");
    }

    private void put(String key, String value) {
        // A null value is stored as "", which keeps the non-null rule for getters. apply updates
        // memory at once and writes to disk in the background.
        sp.edit().putString(key, value == null ? "" : value).apply();
    }

    public String getToken() {
        return get("token");
    }

    public void setToken(String token) {
        put("token", token);
    }

    public String getAvatar() {
        return get("avatar");
    }

    public void setAvatar(String avatar) {
        put("avatar", avatar);
    }

    public String getNickName() {
        return get("nickName");
    }

    public void setNickName(String nickName) {
        put("nickName", nickName);
    }

    // 登录时输入的账号和密码，刷新token时再次登录用
    public String getUsname() {
        return get("usname");
    }

    public void setUsname(String usname) {
        put("usname", usname);
    }

    public String getUspassword() {
        return get("uspassword");
    }

    public void setUspassword(String uspassword) {
        put("uspassword", uspassword);
    }

    /**
     * "username" is a separate key from "usname". setUsername does not change what getUsname
     * returns.
     */
    public void setUsername(String username) {
        put("username", username);
    }

    public void setSecret(String secret) {
        put("secret", secret);
    }

    public void setAlgorithm(String algorithm) {
        put("algorithm", algorithm);
    }

    public void setExpire(String expire) {
        put("expire", expire);
    }

    public void setRefreshToken(String refreshToken) {
        put("refreshToken", refreshToken);
    }
}
