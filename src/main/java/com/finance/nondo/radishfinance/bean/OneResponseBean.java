/*
 * Serializable record of one quoted item: a code and a name as strings, five amounts as doubles
 * and three counts as ints. Every setter stores its argument exactly as given, with no rounding or
 * range checks. This differs from the quote beans that round to two decimals, so a currentPrice of
 * 2533.456 stays 2533.456 here.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

public class OneResponseBean implements Serializable {

    /**
     * code : 000001
     * priceCeiling : 3081
     * priceFloor : 2038
     * name : 上证指数
     * doup : 0.99
     * currentPrice : 2533
     * usedMoney : 10000
     * allWarehouse : 5
     * twoWarehouse : 1
     * fourWarehouse : 2
     */
    private static final long serialVersionUID = 766849885115775438L;

    private String code;
    /**
     * No check ties the ceiling to the floor, so a floor set above the ceiling is kept as given.
     */
    private double priceCeiling;
    private double priceFloor;
    private String name;
    /**
     * doup is stored unrounded, so 0.987654 reads back as 0.987654.
     */
    private double doup;
    private double currentPrice;
    /**
     * Like every double here, this defaults to 0.0 when never set, so a missing value and a real
     * zero look the same.
     */
    private double usedMoney;
    /**
     * The three warehouse counts are independent ints that each default to 0. Nothing enforces a
     * sum or an order among them, so twoWarehouse may exceed allWarehouse.
     */
    private int allWarehouse;
    private int twoWarehouse;
    private int fourWarehouse;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getPriceCeiling() {
        return priceCeiling;
    }

    public void setPriceCeiling(double priceCeiling) {
        this.priceCeiling = priceCeiling;
    }

    public double getPriceFloor() {
        return priceFloor;
    }

    public void setPriceFloor(double priceFloor) {
        this.priceFloor = priceFloor;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getDoup() {
        return doup;
    }

    public void setDoup(double doup) {
        this.doup = doup;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public double getUsedMoney() {
        return usedMoney;
    }

    public void setUsedMoney(double usedMoney) {
        this.usedMoney = usedMoney;
    }

    public int getAllWarehouse() {
        return allWarehouse;
    }

    public void setAllWarehouse(int allWarehouse) {
        this.allWarehouse = allWarehouse;
    }

    public int getTwoWarehouse() {
        return twoWarehouse;
    }

    public void setTwoWarehouse(int twoWarehouse) {
        this.twoWarehouse = twoWarehouse;
    }

    public int getFourWarehouse() {
        return fourWarehouse;
    }

    public void setFourWarehouse(int fourWarehouse) {
        this.fourWarehouse = fourWarehouse;
    }
}
