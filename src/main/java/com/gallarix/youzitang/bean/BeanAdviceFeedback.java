/*
 * Parsed reply to a feedback submission: a success flag and the server message.
 */
package com.gallarix.youzitang.bean;

/**
 * 提交意见反馈的结果
 */
public class BeanAdviceFeedback {
	public boolean success;
	public String msg;
}
