/*
 * Pages a course query by page and size and nests a PostCourseDataNRecom, whose only field is
 * type. Leaving data unset keeps it null, so the type value is only included once setData has been
 * called.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request body for /api/app/course/list ("guess you like").
 */
public class PostCorseNListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int page;
    private int size;
    private PostCourseDataNRecom data;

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

    public PostCourseDataNRecom getData() {
        return data;
    }

    public void setData(PostCourseDataNRecom data) {
        this.data = data;
    }
}
