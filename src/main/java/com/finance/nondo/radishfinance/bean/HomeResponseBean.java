/*
 * One home-page module. moduleType and the int style and type select how it is shown, and content
 * and icon hold nested JSON as text.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: one home-page module (element of the JSON array in /api/app/home data).
 */
public class HomeResponseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Compared as a string; the icon below belongs to the "education" module.
     */
    private String moduleType;
    /**
     * Raw JSON whose items parse into HomeResponseContentBean.
     */
    private String content;// JSON text
    /**
     * style and type are ints that default to 0; their values are not defined here.
     */
    private int style;
    private String title;
    private int type;
    private String value;
    /**
     * Raw JSON for HomeResponseIconBean.
     */
    private String icon;// JSON text

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
