/*
 * Serializable model of one circle post. The user, comments, ups and attachList fields keep nested
 * JSON as raw text, and callers parse them separately into ContentUserBean, ContentCommentsBean,
 * ContentUpsBean and AttachListBean. The counts and flags are primitive ints, so a missing value
 * reads as 0.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: one circle post; also the data of the circle comment and up calls.
 */
public class ContentBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Raw JSON that parses into ContentUserBean.
     */
    private String user;// JSON text
    private String body;
    private String publishDate;
    /**
     * Stored separately from the ups list, so the count and the list length are not tied together
     * here.
     */
    private int upNum;
    private int commentNum;
    /**
     * Raw JSON array whose elements are ContentCommentsBean.
     */
    private String comments;// JSON text
    private String ups;// JSON text
    /**
     * Raw JSON array of AttachListBean, the kind of list SeeImgsAc shows.
     */
    private String attachList;// JSON text
    private int id;
    /**
     * An int flag whose values are not defined in this class.
     */
    private int isUp;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public int getUpNum() {
        return upNum;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getUps() {
        return ups;
    }

    public void setUps(String ups) {
        this.ups = ups;
    }

    public String getAttachList() {
        return attachList;
    }

    public void setAttachList(String attachList) {
        this.attachList = attachList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsUp() {
        return isUp;
    }

    public void setIsUp(int isUp) {
        this.isUp = isUp;
    }
}
