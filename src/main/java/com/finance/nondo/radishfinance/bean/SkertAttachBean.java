/*
 * Holds an int type and a videoId string read from a section's attach text. videoId is null and
 * type is 0 when they are not set.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: JSON in ResponseSkertContentBean.attach.
 */
public class SkertAttachBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int type;
    private String videoId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
