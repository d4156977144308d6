/*
 * Paged request body: page number, page size and a nested DataBbean object.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Request body for /api/stock/simulate/index and /api/stock/simulate/list/buy.
 */
public class DealMNPostIndexBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive ints, so an unset page or size is sent as 0.
     */
    private int page;
    private int size;
    /**
     * A nested object, not raw JSON text; null until set.
     */
    private DataBbean data;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public DataBbean getData() {
        return data;
    }

    public void setData(DataBbean data) {
        this.data = data;
    }
}
