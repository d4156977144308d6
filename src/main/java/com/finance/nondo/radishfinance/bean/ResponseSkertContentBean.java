/*
 * Describes one section row: name, publishDate and an int id, plus attach and mainImg kept as raw
 * text for later parsing. publishDate is a string, so no date logic runs here.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: course section item.
 */
public class ResponseSkertContentBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * attach holds text that callers decode separately; SkertAttachBean has the matching type and
     * videoId fields.
     */
    private String attach;// JSON text
    private String mainImg;// JSON text
    private String publishDate;
    private String name;
    private int id;

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
