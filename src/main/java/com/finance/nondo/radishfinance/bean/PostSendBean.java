/*
 * Holds imagePaths and body as two strings. imagePaths is a single String, not a collection, so
 * whatever form it takes must be built by the caller before setImagePaths is called.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request body for /api/admin/circle/add (new post).
 */
public class PostSendBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String imagePaths;
    private String body;

    public String getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(String imagePaths) {
        this.imagePaths = imagePaths;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
