/*
 * Parsed server reply telling whether adding or removing a favorite succeeded.
 */
package com.gallarix.youzitang.bean;

/**
 * 收藏或取消收藏的结果
 */
public class BeanAddOrDeleteCollect {
	public boolean success;
}
