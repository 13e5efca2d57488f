/*
 * Parsed course name with its sub-course introductions, one per age band.
 */
package com.gallarix.youzitang.bean;

import java.util.List;

/**
 * 课程详情及其各年龄段的子课程
 */
public class BeanCourseDetail {
	public static class Subcourse {
		public String age;
		public String introduction;
	}

	public String name;
	public List<Subcourse> subcourse;
}
