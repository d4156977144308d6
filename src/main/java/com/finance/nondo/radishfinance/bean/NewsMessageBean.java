/*
 * Holds title, content and icon strings for one message behind plain accessors. Because it
 * implements Serializable with a fixed serialVersionUID, instances can be written and read back as
 * long as the fields stay compatible.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: JSON in NewsBean.message; passed between screens.
 */
public class NewsMessageBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String content;
    private String icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
