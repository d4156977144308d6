/*
 * One stock from a search result: name and code as Strings plus the int choose. Each is read and
 * written only through plain getters and setters.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: stock search result (element of data of /api/stock/common/search).
 */
public class ZXSearchBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String code;
    /**
     * An int, so a value missing from the reply reads as 0 and never as null.
     */
    private int choose;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getChoose() {
        return choose;
    }

    public void setChoose(int choose) {
        this.choose = choose;
    }
}
