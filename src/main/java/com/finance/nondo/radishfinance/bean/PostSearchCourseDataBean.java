/*
 * Pairs page and size with a PostSearchCourseBean that holds type and name, forming a paged
 * request. The nested bean is kept by reference, so editing it after setData also changes what
 * getData returns.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request body for course/information search (/api/app/course/list).
 */
public class PostSearchCourseDataBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int page;
    private int size;
    private PostSearchCourseBean data;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public PostSearchCourseBean getData() {
        return data;
    }

    public void setData(PostSearchCourseBean data) {
        this.data = data;
    }
}
