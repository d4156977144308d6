/*
 * Serializable holder for one device identifier string, which the setter stores and the getter
 * returns unchanged.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

public class CodeBean implements Serializable {
	private static final long serialVersionUID = -6170921786296242261L;
	String deviceId;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}


}
