/*
 * Serializable request holder for one search type identifier string, which is stored and returned
 * without change or validation.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

public class MoreDataBean implements Serializable {

	private static final long serialVersionUID = -6003435382798126053L;
	/**
	 * 搜索项
	 */

    private String searchTypeId;

    public String getSearchTypeId() {
        return searchTypeId;
    }

    public void setSearchTypeId(String searchTypeId) {
        this.searchTypeId = searchTypeId;
    }
}
