/*
 * Stand-in for ShareSDK's QQ platform (the share service can't be reached here): its name.
 */
package cn.sharesdk.tencent.qq;

public class QQ {
	public static final String NAME = "QQ";
}
