/*
 * Serializable list item for a course or information entry. mainImg keeps nested JSON as text, and
 * type and id are ints that default to 0.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: course / information item in CourseResponseBean.content.
 */
public class CourseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * Raw JSON that parses into CourseInfoBean, which has a path and its own type.
     */
    private String mainImg;// JSON text
    private int id;
    private String description;
    /**
     * The values of type are not defined in this class.
     */
    private int type;
    /**
     * Kept as the server's string; no date parsing happens here.
     */
    private String createDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
