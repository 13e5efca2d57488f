/*
 * Stand-in for ShareSDK's TencentWeibo platform (the share service can't be reached here): its name.
 */
package cn.sharesdk.tencent.weibo;

public class TencentWeibo {
	public static final String NAME = "TencentWeibo";
}
