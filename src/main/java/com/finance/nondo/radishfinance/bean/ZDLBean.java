/*
 * Serializable quote row holding a code, a product name and three doubles. Every double setter
 * rounds to two decimals through the shared formatter before storing, and the getters return the
 * stored value as is.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ZDLBean implements Serializable {

    private static final long serialVersionUID = 451208219787849993L;
    /**
     * The US symbols fix the decimal separator as a point, so the formatted text always parses
     * back. The pattern keeps two decimals, turning 5 into "5.00".
     */
    private static final DecimalFormat df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
    private double last_px;// 现价
    private double px_change;//涨跌
    private String code;
    private double px_change_rate;//涨幅
    private String prod_name;

    public double getLast_px() {
        return last_px;
    }

    public void setLast_px(double last_px) {
        // 12.3456 formats as "12.35" and is stored as 12.35.
        this.last_px = Double.valueOf(df.format(last_px));
    }

    public double getPx_change() {
        return px_change;
    }

    public void setPx_change(double px_change) {
        this.px_change = Double.valueOf(df.format(px_change));
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getPx_change_rate() {
        return px_change_rate;
    }

    public void setPx_change_rate(double px_change_rate) {
        // Rounded the same way, so a rate of -0.678 is stored as -0.68.
        this.px_change_rate = Double.valueOf(df.format(px_change_rate));
    }

    public String getProd_name() {
        return prod_name;
    }

    public void setProd_name(String prod_name) {
        this.prod_name = prod_name;
    }
}
