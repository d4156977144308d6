/*
 * Request to send an SMS code: the phone number and a type string.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request body for /api/common/sms/send.
 */
public class GetCodeBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String phone;
    /**
     * A free-form string; the values it takes are not defined here.
     */
    private String type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
