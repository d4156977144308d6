/*
 * Holds one article row: title, body and createdDateString as text, id and commentNum as ints, and
 * mainImg as unparsed text. The date stays a preformatted string, so nothing in this class sorts
 * or compares dates.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: analysis article item.
 */
public class ResponseAnalyListContentBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String createdDateString;
    /**
     * commentNum is a stored count; it is not computed from any comment list held here.
     */
    private int commentNum;
    private String mainImg;// JSON text
    /**
     * id defaults to 0 when it is never set, so an id of 0 cannot be told apart from a missing
     * one.
     */
    private int id;
    private String body;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedDateString() {
        return createdDateString;
    }

    public void setCreatedDateString(String createdDateString) {
        this.createdDateString = createdDateString;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
