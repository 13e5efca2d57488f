/*
 * Parsed list of courses. Each has an id, a name, an age band and a picture address.
 */
package com.gallarix.youzitang.bean;

import java.util.List;

/**
 * 早教中心的课程列表
 */
public class BeanCourseIntroduction {
	public static class Rows {
		public String id;
		public String name;
		public String age;
		public String picurl;
	}

	public List<Rows> rows;
}
