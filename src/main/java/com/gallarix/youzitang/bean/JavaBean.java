package com.gallarix.youzitang.bean;

import java.io.Serializable;

public class JavaBean implements Serializable{

	public Boolean success;
	public String msg;//失败时消息内容
	public Obj obj;

	class Obj implements Serializable{
		/** 学习中心 */
		public String yztLearningcenterId;
		/** 账户 */
		public String account;
		/** 修改时间 */
		public String modfiytime;
		/** 是否商家0否1是 */
		public String isMerchants;
		/** 宝宝数 */
		public String babyCount;
		/** 创建用户ID */
		public String createUserid;
		/** 修改用户ID */
		public String modifyUserid;
		/** 积分(当前) */
		public String integralCurr;
		/** 积分(累计) */
		public String integralEarn;
		/** 积分(消费) */
		public String integralCost;
		/** 验证标志  0表示更改密码*/
		public String verifycode;
		/** 精选消息开关 0关闭  1打开*/
		public String choicenessMsgSwitch;
		/** 系统消息开关 0关闭  1打开*/
		public String systemMsgSwitch;
		/** 变动通知开关 0关闭  1打开*/
		public String changeMsgSwitch;
		/** 用户_ID */
		public String backUserId;
		/** 主键 */
		public String id;
		/** 密码 */
		public String password;
		/** 是否有效 */
		public String isdelete;
		/** 状态 */
		public String status;
		/** 地址 */
		public String location;
		/** 创建时间 */
		public String createtime;
		/** 图片路径 */
		public String picurl;
		/** 用户昵称 */
		public String nickname;
	}
}
