/*
 * Stores one row's name and showTime as strings, money and totalMoney as doubles, and num and type
 * as ints. totalMoney is stored as received and is not computed from money and num anywhere in
 * this class.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: trade-log row.
 */
public class ResponseCountContentBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String showTime;
    private double money;
    private int num;
    private double totalMoney;
    /**
     * type is a plain int; this class does not define what its values mean.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
