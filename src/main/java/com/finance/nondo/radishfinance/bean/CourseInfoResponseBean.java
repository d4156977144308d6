/*
 * Serializable course detail. mainImg, descImg and user hold nested JSON as text, parsed into
 * CourseMainImgBean, DescImgBean and CourseUserBean. The remaining fields are flat strings and
 * ints.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: data of /api/app/course/info/{id}.
 */
public class CourseInfoResponseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Raw JSON for CourseMainImgBean.
     */
    private String mainImg;// JSON text
    /**
     * Raw JSON for DescImgBean.
     */
    private String descImg;// JSON text
    private String name;
    private String description;
    /**
     * Raw JSON for CourseUserBean; teacher below is a separate plain string.
     */
    private String user;// JSON text
    private String teacher;
    private String introduction;
    /**
     * An int flag that defaults to 0 when absent; its values are not defined in this class.
     */
    private int isBuy;
    /**
     * Also an int that defaults to 0, separate from isBuy.
     */
    private int free;
    /**
     * The price is a string, so it is shown as sent and never used in arithmetic here.
     */
    private String origPrice;
    private int id;

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public String getDescImg() {
        return descImg;
    }

    public void setDescImg(String descImg) {
        this.descImg = descImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public String getOrigPrice() {
        return origPrice;
    }

    public void setOrigPrice(String origPrice) {
        this.origPrice = origPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
