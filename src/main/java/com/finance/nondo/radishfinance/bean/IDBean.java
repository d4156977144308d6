/*
 * Holds one int id behind a plain getter and setter; an id that is never set reads as 0, the int
 * default.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Local holder for a post id.
 */
public class IDBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
