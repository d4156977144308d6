/*
 * Stock identity used to add or remove a watched stock: a code plus a display name.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request body for /api/stock/choose/add and /api/stock/choose/delete.
 */
public class GPBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both are strings and are null until set.
     */
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
