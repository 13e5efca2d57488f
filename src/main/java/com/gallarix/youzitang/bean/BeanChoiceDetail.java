/*
 * Parsed detail of one featured entry: schedule, age range, price, view and comment counts,
 * contact phone, coordinates, page address and favorite flag.
 */
package com.gallarix.youzitang.bean;

/**
 * 精选内容详情
 */
public class BeanChoiceDetail {
	public String maintitle;
	public int commentsCount;
	public int viewCount;
	public String geographicPosition;
	public String beginTime;
	public String overTime;
	public int minAge;
	public int maxAge;
	public String originalPrice;
	public String imgurl;
	/** 1: 已收藏 */
	public int choicenesscontentFlag;
	public String htmlurl;
	public String contactPhone;
	public String latitude;
	public String longitude;
}
