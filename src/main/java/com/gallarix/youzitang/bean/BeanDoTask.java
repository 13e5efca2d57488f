/*
 * Parsed task result with a message; obj carries the candy amount gained.
 */
package com.gallarix.youzitang.bean;

/**
 * 完成任务的结果和获得的糖果
 */
public class BeanDoTask {
	public static class Obj {
		public int integralValue;
	}

	public boolean success;
	public String msg;
	public Obj obj;
}
