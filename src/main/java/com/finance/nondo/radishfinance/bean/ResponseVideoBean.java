/*
 * Holds three strings for playback: videoMeta as raw text, plus requestId and playAuth. videoMeta
 * must be parsed separately, into ResponseMBean to get its videoId, while playAuth is returned
 * exactly as stored.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: data of /api/app/section/play/auth.
 */
public class ResponseVideoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String videoMeta;// JSON text
    private String requestId;
    private String playAuth;

    public String getVideoMeta() {
        return videoMeta;
    }

    public void setVideoMeta(String videoMeta) {
        this.videoMeta = videoMeta;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }
}
