/*
 * Serializable quote record with one name string and four numeric values. Every numeric setter
 * rounds its argument to two decimal places through the shared formatter before storing it, and
 * the getters return the stored value unchanged. The name is stored exactly as given. A value read
 * back can therefore differ from the value passed in, for example 9.999 is stored as 10.0.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ExopenBean implements Serializable{

	private static final long serialVersionUID = 1301749652444767558L;

	/**
	 * The pattern prints at least one integer digit and exactly two decimals, so 0.5 becomes
	 * "0.50". DecimalFormat's default half-even rounding turns 0.125 into "0.12". The US symbols
	 * keep the separator a point.
	 */
	private static final DecimalFormat df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));

    private double last_px;// 现价
    private double px_change;//涨跌
    private double px_change_rate;
    private String prod_name;//板块
    private double price_precision;// 周年收益
    /**
     * 现价
     */
    public double getLast_px() {
        return last_px;
    }

    public void setLast_px(double last_px) {
        // Rounds by formatting and parsing back, e.g. 12.345678 becomes "12.35" and then 12.35;
        // the formatter writes a point whatever the default locale, so Double.valueOf reads it.
        this.last_px = Double.valueOf(df.format(last_px));
    }

    /**
     * 涨跌
     */
    public double getPx_change() {
        return px_change;
    }

    public void setPx_change(double px_change) {
        // Rounds the same way as setLast_px, so a change of -1.237 is stored as -1.24.
        this.px_change = Double.valueOf(df.format(px_change));
    }

    /**
     * 涨跌
     */
    public double getPx_change_rate() {
        return px_change_rate;
    }

    public void setPx_change_rate(double px_change_rate) {
        this.px_change_rate = Double.valueOf(df.format(px_change_rate));
    }

    public String getProd_name() {
        return prod_name;
    }

    public void setProd_name(String prod_name) {
        this.prod_name = prod_name;
    }

    public double getPrice_precision() {
        return price_precision;
    }

    public void setPrice_precision(double price_precision) {
        // Uses the same two-decimal rounding as the other numeric setters, so 7.891 is stored as
        // 7.89.
        this.price_precision = Double.valueOf(df.format(price_precision));
    }
}
