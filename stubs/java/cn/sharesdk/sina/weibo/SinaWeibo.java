/*
 * Stand-in for ShareSDK's SinaWeibo platform (the share service can't be reached here): its name.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
	public static final String NAME = "SinaWeibo";
}
