/*
 * Parsed page of favorite centers with a total count. Each row reuses the center list row fields.
 */
package com.gallarix.youzitang.bean;

import java.util.List;

/**
 * 收藏的早教中心列表
 */
public class BeanEarlyCollect {
	/** 收藏的早教中心, 比列表项多一张封面图 */
	public static class Rows extends BeanFindEarly.FindEarlyRows {
		public String imgUrl;
	}

	public int total;
	public List<Rows> rows;
}
