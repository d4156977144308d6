/*
 * Serializable holder of three strings: one value under the exponent name plus an up list and a
 * down list. Each is stored and returned as given, without any parsing.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

public class HSBean implements Serializable {
    private static final long serialVersionUID = -5709955876741285088L;
    private String exponent;//指数
    private String upList;//涨跌

    public String getExponent() {
        return exponent;
    }

    public void setExponent(String exponent) {
        this.exponent = exponent;
    }

    public String getUpList() {
        return upList;
    }

    public void setUpList(String upList) {
        this.upList = upList;
    }

    public String getDownList() {
        return downList;
    }

    public void setDownList(String downList) {
        this.downList = downList;
    }

    /**
     * Declared below its accessors, which Java allows because fields are visible throughout the
     * class.
     */
    private String downList;//涨跌
}
