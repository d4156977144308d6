/*
 * One row of the watch list, with four String fields and plain getters and setters. All four are
 * Strings, so name, price, doup and code reach the list as the server formatted them. Nothing here
 * parses or checks them, and a key missing from the reply leaves its field null.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: watch-list row (element of ZXResponsePageBean.content).
 */
public class ZXContentBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String price;
    private String doup;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDoup() {
        return doup;
    }

    public void setDoup(String doup) {
        this.doup = doup;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
