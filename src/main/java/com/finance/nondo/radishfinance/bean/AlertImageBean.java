package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Parsed from a WebView JS alert() message that contains "images".
 */
public class AlertImageBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept as a string; it must be parsed again before use.
     */
    private String images;// JSON text
    /**
     * A String here, unlike the int "num" extra of SeeImgsAc, so it needs converting.
     */
    private String num;

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
