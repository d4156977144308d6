/*
 * Combines a phone number and an SMS code with a nested CodeBean for extra parameters. All three
 * fields start null, and phone and smsCode are stored as typed, with no format or length checks
 * here.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request body for /api/auth/login/phone (SMS login).
 */
public class PhoneLoginBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String phone;
    private String smsCode;
    private CodeBean extraParams;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public CodeBean getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(CodeBean extraParams) {
        this.extraParams = extraParams;
    }
}
