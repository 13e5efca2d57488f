/*
 * Parsed candy history. Each row has a description, a time and a candy amount.
 */
package com.gallarix.youzitang.bean;

import java.util.List;

/**
 * 糖果明细: 每次获得糖果的记录
 */
public class BeanCandyDetailed {
	public static class Rows {
		public String content;
		public String contentDatetime;
		public int integralValue;
	}

	public List<Rows> rows;
}
