/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.finance.nondo.radishfinance.bean;

public class CourseContentBean {
}
