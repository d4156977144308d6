/*
 * Holds one int unread count; if the value is never set, it stays at the int default of 0.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: data of /api/app/message/unReadNum.
 */
public class ReadBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int unReadNum;

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }
}
