/*
 * Parsed list of the user's babies. Each row has id, name, birthday, the two sign fields and a
 * picture address.
 */
package com.gallarix.youzitang.bean;

import java.util.List;

/**
 * 用户的宝宝列表
 */
public class BeanBabyInfo {
	public static class Rows {
		public String id;
		public String name;
		/** yyyy-MM-dd */
		public String birthday;
		/** 属相 */
		public String zodiac;
		/** 星座 */
		public String constellation;
		public String picurl;
	}

	public List<Rows> rows;
}
