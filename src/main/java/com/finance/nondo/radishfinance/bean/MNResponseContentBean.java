/*
 * Describes one position row with name and code strings, two int quantities and four double
 * amounts, all behind plain accessors. No field is derived from another here: money, ratio and
 * profit are stored as received rather than computed from num and nowPrice, so they can disagree
 * if the source sends values that do not match.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: simulated-position row.
 */
public class MNResponseContentBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String code;
    /**
     * canSaleNum and num are separate counts; this class does not keep canSaleNum at or below num.
     */
    private int canSaleNum;
    private int num;
    private double nowPrice;
    private double money;
    private double ratio;
    private double profit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCanSaleNum() {
        return canSaleNum;
    }

    public void setCanSaleNum(int canSaleNum) {
        this.canSaleNum = canSaleNum;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(double nowPrice) {
        this.nowPrice = nowPrice;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }
}
