/*
 * Parsed page of featured entries with a total count. Both levels are Serializable, so the object
 * and its rows can be put into an Intent extra.
 */
package com.gallarix.youzitang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 精选内容列表
 */
public class BeanChoice implements Serializable {
	public static class Rows implements Serializable {
		public String id;
		public String maintitle;
		public String geographicPosition;
		public String beginTime;
		public String overTime;
		public String imgUrl;
		public String latitude;
		public String longitude;
	}

	public int total;
	public List<Rows> rows;
}
