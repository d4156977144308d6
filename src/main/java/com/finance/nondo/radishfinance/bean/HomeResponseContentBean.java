/*
 * One item within a home module. image and extra stay as JSON text, parsed into
 * HomeResponseContentImgBean and HomeResponseExtraBean.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: item inside HomeResponseBean.content.
 */
public class HomeResponseContentBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Raw JSON for HomeResponseContentImgBean.
     */
    private String image;// JSON text
    /**
     * Raw JSON for HomeResponseExtraBean, which also has its own videoId.
     */
    private String extra;// JSON text
    private String title;
    private int id;
    /**
     * An int that defaults to 0; its values are not defined here.
     */
    private int type;
    private String value;
    /**
     * Separate from the videoId inside extra; the two are not kept in sync here.
     */
    private String videoId;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
