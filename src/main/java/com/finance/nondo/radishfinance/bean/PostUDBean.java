/*
 * Serializable parameter holder with two ints, a sort type and a start position. Each defaults to
 * 0 and is stored without any range check.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

public class PostUDBean implements Serializable {

	/**
	 * 涨幅榜 跌幅榜 参数
	 */
    private static final long serialVersionUID = 219459985345256469L;
    
    private int sortType;// 排序方式
    private int startPos;// 起始位置

	public int getSortType() {
		return sortType;
	}

	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	public int getStartPos() {
		return startPos;
	}

	public void setStartPos(int startPos) {
		this.startPos = startPos;
	}
    
    
}
