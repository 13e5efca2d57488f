/*
 * Parsed list of shop items. Each has an id, a candy price, a picture address and HTML content.
 */
package com.gallarix.youzitang.bean;

import java.util.List;

/**
 * 糖果商城的商品列表
 */
public class BeanCandyShop {
	public static class Rows {
		public String id;
		public String name;
		/** 兑换所需的糖果 */
		public int integralValue;
		public String picurl;
		/** 商品介绍, html */
		public String content;
	}

	public List<Rows> rows;
}
