/*
 * Extra details parsed from HomeResponseContentBean.extra: video id, read count, publish date and
 * rate.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: JSON held in HomeResponseContentBean.extra.
 */
public class HomeResponseExtraBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String videoId;
    /**
     * A string, not a number, so it is shown as sent.
     */
    private String readNum;
    private String publishDate;
    /**
     * Also a string; nothing here parses or rounds it.
     */
    private String rate;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
