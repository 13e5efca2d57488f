/*
 * Stand-in for ShareSDK's Wechat platform (the share service can't be reached here): its name.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
	public static final String NAME = "Wechat";
}
