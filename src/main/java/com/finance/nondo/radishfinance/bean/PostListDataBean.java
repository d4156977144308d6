/*
 * Holds createTime and searchEndTime as plain strings. No date parsing or comparison happens here,
 * so the format of the two values and their order are left entirely to the caller.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request: PostListBean.data.
 */
public class PostListDataBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String createTime;
    private String searchEndTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSearchEndTime() {
        return searchEndTime;
    }

    public void setSearchEndTime(String searchEndTime) {
        this.searchEndTime = searchEndTime;
    }
}
