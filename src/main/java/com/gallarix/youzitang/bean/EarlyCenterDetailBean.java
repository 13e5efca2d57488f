/*
 * Holds the detail record of one early-education center as public fields. These include a list of
 * comments, whose pictures use their own picture type, and a gallery list, whose pictures carry a
 * size. The only behavior is toString, which lists every public field by reflection, so any public
 * field added here appears in its output without further change.
 */
package com.gallarix.youzitang.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class EarlyCenterDetailBean {
	
	public Float comments;
	/**
	 * 评论总数
	 */
	public int commentsCount;
	/**
	 * 修改用户ID
	 */
	public String modifyUserid;
	/**
	 * 商品数量
	 */
	public int commodityCount;
	/**
	 * 排序
	 */
	public int weight;
	/**
	 * 视频数量
	 */
	public int videoCount;
	/**
	 * url
	 */
	public String learningcenterUrl;
	/**
	 * 评论
	 */
	public List<Commentlist> commentlist;
	/**
	 * 游子堂图片
	 */
	public String tvPicurl;
	/**
	 * 地址
	 */
	public String geographicPosition;
	/**
	 * 邮编
	 */
	public String postcode;
	/**
	 * 省
	 */
	public String province;
	/**
	 * 主图片URL
	 */
	public String logoUrl;
	/**
	 * 市
	 */
	public String city;
	/**
	 * 早教类型字典表
	 */
	public String eduType;
	/**
	 * 电话
	 */
	public String contactPhone;
	/**
	 * 距离星级对应关系
	 */
	public int distance;
	/**
	 * 纬度
	 */
	public String latitude;
	/**
	 * 是否有效
	 */
	public String isdelete;
	/**
	 * 图集
	 */
	public List<Piclist> piclist;
	/**
	 * 点击数量
	 */
	public int viewCount;
	/**
	 * 游子堂视屏
	 */
	public String tvVideourl;
	/**
	 * 游子堂类型
	 */
	public int status;
	/**
	 * 营业时间
	 */
	public String businessTime;
	/**
	 * 适合阶段性质
	 */
	public int maxAge;
	/**
	 * 适合阶段性质
	 */
	public int minAge;
	/**
	 * 课程总数
	 */
	public int courseCount;
	/**
	 * 分店数量
	 */
	public int branchCount;
	/**
	 * 游子堂早教ID
	 */
	public String yztLearningcenterId;
	/**
	 * 创建用户ID
	 */
	public String createUserid;
	/**
	 * 照片数量
	 */
	public int picCount;
	/**
	 * 图库名称
	 */
	public String imgUrl;
	/**
	 * 热线
	 */
	public String consultPhone;
	/**
	 * 早教中心名称
	 */
	public String name;
	/**
	 * 创建时间
	 */
	public String createtime;
	/**
	 * 收藏标志
	 */
	public int collectFlag;
	/**
	 * 经度
	 */
	public String longitude;
	/**
	 * 区
	 */
	public String district;
	/**
	 * 分店URL
	 */
	public String branchUrl;
	/**
	 * 主键
	 */
	public String id;
	/**
	 * 网页路径
	 */
	public String htmlurl;
	/**
	 * 路
	 */
	public String street;
	/**
	 * 简介
	 */
	public String introduction;
	/**
	 * 营业类型（主营类型）
	 */
	public String learningcenterType;
	/**
	 * 商圈
	 */
	public String businissCircle;
	/**
	 * 栋
	 */
	public String building;
	/**
	 * 修改时间
	 */
	public String modfiytime;
	/**
	 * 分店名称
	 */
	public String branchName;

	/**
	 * Builds the text from getFields, so only public fields appear, inherited ones included, in
	 * the order reflection returns them; a field whose read throws is silently left out. Each
	 * entry ends with a newline and a comma, and the last character is cut when there is at least
	 * one field: id="a" and name=null give "id=a\n,name=null\n" inside EarlyCenterDetailBean[...].
	 */
	@Override
	public String toString() {
		String str = "";
		Field[] fields = this.getClass().getFields();
		for (Field field : this.getClass().getFields()) {
			try {
				str += field.getName() + "=" + field.get(this) + "\n,";
			} catch (Exception e) {
			}
		}
		str = this.getClass().getSimpleName() + "[" + (fields.length != 0 ? str.substring(0, str.length() - 1) : str) + "]";
		return str;
	}

	/**
	 * Non-static inner class, so each instance needs an enclosing EarlyCenterDetailBean; inside it
	 * the name Piclist means its own nested type, which has only an image URL, not the outer one
	 * with height and width.
	 */
	public class Commentlist {
		
		/** 是否匿名的开关*/
		public String anonymity;
		/** 评论内容*/
		public String content;
		/** 用户ID*/
		public String yztUserId;
		/** 评论图片数量*/
		public String picCount;
		/** 是否有效 */
		public String isdelete;
		/** 评论类型字典 */
		public String commenttype;
		/** 修改时间 */
		public String modfiytime;
		/** 创建用户ID */
		public String createUserid;
		/** 修改用户ID */
		public String modifyUserid;
		/** 评论时间 */
		public String createtime;
		/** 用户头像 */
		public String userPicurl;
		/** 主键 */
		public String id;
		/** 评论图片集合 */
		public List<Piclist> piclist;
		/** 学习中心ID */
		public String yztLearningcenterId;
		/** 用户昵称*/
		public String userNickname;
		/** 等级*/
		public float grade;

		public class Piclist implements Serializable{
			
			/** 评论图片 */
			public String imgurl;
		}
	}

	public class Piclist implements Serializable{
		public String imgurl;
		public int imgHeight;
		public int imgWidth;
	}
}
