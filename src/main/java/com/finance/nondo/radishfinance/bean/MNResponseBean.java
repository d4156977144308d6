package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Serializable account summary with amounts kept as plain doubles and no rounding, plus the
 * first-visit flag first and the positions page as JSON text.
 */
public class MNResponseBean implements Serializable {

    /**
     * todayProfit : 9900.32  今日收益
     * folatProfit : 2200  浮动盈亏
     * totalWorth : 200000  公司总账户 总净值 totalWorth
     * takeOutMoney : 200000  公司账户 取出金额
     * totalMoney: 200000  个人账户 可用金额
     * usedMoney : 200000 个人账户 已用金额
     */
    private static final long serialVersionUID = -1757487805488985184L;

    private double todayProfit;
    private double folatProfit;
    private double totalWorth;
    private double takeOutMoney;
    private double totalMoney;

    public double getTodayProfit() {
        return todayProfit;
    }

    public void setTodayProfit(double todayProfit) {
        this.todayProfit = todayProfit;
    }

    public double getFolatProfit() {
        return folatProfit;
    }

    public void setFolatProfit(double folatProfit) {
        this.folatProfit = folatProfit;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getUsedMoney() {
        return usedMoney;
    }

    public void setUsedMoney(double usedMoney) {
        this.usedMoney = usedMoney;
    }

    private double usedMoney;
    public double getTotalWorth() {
        return totalWorth;
    }

    public void setTotalWorth(double totalWorth) {
        this.totalWorth = totalWorth;
    }

    public double getTakeOutMoney() {
        return takeOutMoney;
    }

    public void setTakeOutMoney(double takeOutMoney) {
        this.takeOutMoney = takeOutMoney;
    }

    /**
     * first is 1 on the account's first visit; page is JSON text of an MNResponsePageBean.
     */
    private int first;
    private String page;
    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

}
