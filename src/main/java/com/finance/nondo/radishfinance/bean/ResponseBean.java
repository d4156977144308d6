/*
 * Holds the envelope's int code, its message and the raw data string. data is kept as text, to be
 * parsed separately into a bean for the specific endpoint. toString prints all three fields, which
 * helps when logging a reply.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response envelope (fastjson target of every HTTP reply).
 */
public class ResponseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int code;
    private String data;// JSON text
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // data is appended last and in full, so a large payload makes this string equally long.
        return "ResponseBean{code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
