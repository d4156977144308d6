package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Serializable holder of a video id string and an int sid.
 */
public class VideoId implements Serializable{

	private static final long serialVersionUID = -1584087662506131773L;

	private String videoId;
	private int sid;

	public String getVideoId() {
		return videoId;
	}

	public int getSid() {
		return sid;
	}

	public void setSid(int sid) {
		this.sid = sid;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}


}
