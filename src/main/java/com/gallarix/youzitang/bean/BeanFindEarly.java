/*
 * Holds a total count and a list of early-education center rows, each with a name, logo, float
 * rating, distance in meters and coordinates kept as strings.
 */
package com.gallarix.youzitang.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 早教中心列表
 */
public class BeanFindEarly {
	public static class FindEarlyRows implements Serializable {
		public String id;
		public String name;
		public String logoUrl;
		/** 评分 */
		public float comments;
		public String commentsCount;
		/** 距离, 米 */
		public int distance;
		public String businissCircle;
		public String latitude;
		public String longitude;
	}

	public int total;
	public ArrayList<FindEarlyRows> rows;
}
