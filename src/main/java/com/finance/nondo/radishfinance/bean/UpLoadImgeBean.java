package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Serializable holder for an uploaded image's path and full path strings.
 */
public class UpLoadImgeBean implements Serializable {
	private static final long serialVersionUID = -985877904848645145L;
	private String path;
    private String pathFull;

    public String getPathFull() {
        return pathFull;
    }

    public void setPathFull(String pathFull) {
        this.pathFull = pathFull;
    }

    public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}


}
