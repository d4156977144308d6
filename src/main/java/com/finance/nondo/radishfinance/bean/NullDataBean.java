/*
 * Serializable class whose only member is its serialization version number.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

public class NullDataBean implements Serializable {

	private static final long serialVersionUID = 9074583056704534171L;

}
