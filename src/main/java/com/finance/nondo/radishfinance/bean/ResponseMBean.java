/*
 * Holds a single videoId string behind plain accessors. It stays null until set and is kept as
 * text, not as a number.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: JSON in ResponseVideoBean.videoMeta.
 */
public class ResponseMBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String videoId;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
