/*
 * Pairs a comment body with an int sectionId. sectionId reads 0 and body null until they are set,
 * and neither setter validates its input.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request body for /api/app/section/comment.
 */
public class SectionContentBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String body;
    private int sectionId;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }
}
