package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

/**
 * Response: JSON in ResponseVideoBean.videoMeta; no member is read.
 */
public class ResponseMBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
