/*
 * Serializable class whose only member is its serialization version number.
 */
package com.finance.nondo.radishfinance.bean;

import java.io.Serializable;

public class DataBbean  implements Serializable {

	private static final long serialVersionUID = -2961055795870990221L;


}
