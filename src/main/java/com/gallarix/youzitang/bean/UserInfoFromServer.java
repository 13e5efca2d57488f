/*
 * Holds one user record as received from the server, with every attribute, numeric-looking ones
 * included, kept as a String. An instance is filled either through the all-fields constructor or
 * through the empty constructor plus setters, and is read back through the getters. Because the
 * class implements Serializable, it can go through standard Java serialization.
 */
package com.gallarix.youzitang.bean;

import java.io.Serializable;

/**
 * No field is validated or defaulted, so any of them can be null. A caller that needs a number
 * from a field such as integralCurr or babyCount must parse the text itself and handle a null or
 * non-numeric value.
 */
public class UserInfoFromServer implements Serializable
{	
	/**
	 * All twenty-three fields share the String type, so the compiler cannot tell them apart when
	 * they are passed by position.
	 */
	private String backUserId;
	private String integralCurr;
	private String createUserid;
	private String nickname;
	private String status;
	private String location;
	private String modfiytime;
	private String isMerchants;
	private String isdelete;
	private String picurl;
	private String integralEarn;
	private String modifyUserid;
	private String password;
	private String createtime;
	private String id;
	private String integralCost;
	private String choicenessMsgSwitch;
	private String verifycode;
	private String account;
	private String babyCount;
	private String yztLearningcenterId;
	private String systemMsgSwitch;
	private String changeMsgSwitch;
	
	/**
	 * Every field starts as null here, and the caller then sets only the values it has through the
	 * setters below.
	 */
	public UserInfoFromServer(){};
	
	
	/**
	 * Arguments are assigned in the order of this parameter list, which differs from the getter
	 * order below. Since all of them are Strings, swapping two compiles and silently stores values
	 * in the wrong fields, so callers must follow this exact sequence.
	 */
	public UserInfoFromServer(String backUserId, String integralCurr, String createUserid, String nickname,
			String status, String location, String modfiytime, String isMerchants, String isdelete,
			String picurl, String integralEarn, String modifyUserid, String password, String createtime, String id,
			String integralCost, String choicenessMsgSwitch, String verifycode, String account, String babyCount,
			String yztLearningcenterId, String systemMsgSwitch, String changeMsgSwitch) {
		super();
		this.backUserId = backUserId;
		this.integralCurr = integralCurr;
		this.createUserid = createUserid;
		this.nickname = nickname;
		this.status = status;
		this.location = location;
		this.modfiytime = modfiytime;
		this.isMerchants = isMerchants;
		this.isdelete = isdelete;
		this.picurl = picurl;
		this.integralEarn = integralEarn;
		this.modifyUserid = modifyUserid;
		this.password = password;
		this.createtime = createtime;
		this.id = id;
		this.integralCost = integralCost;
		this.choicenessMsgSwitch = choicenessMsgSwitch;
		this.verifycode = verifycode;
		this.account = account;
		this.babyCount = babyCount;
		this.yztLearningcenterId = yztLearningcenterId;
		this.systemMsgSwitch = systemMsgSwitch;
		this.changeMsgSwitch = changeMsgSwitch;
	}


	/**
	 * Getters return the stored reference as is, with no conversion, so a field that was never set
	 * reads back as null.
	 */
	public String getAccount() {
		return account;
	}
	public String getBabyCount() {
		return babyCount;
	}
	public String getBackUserId() {
		return backUserId;
	}
	public String getChangeMsgSwitch() {
		return changeMsgSwitch;
	}
	public String getChoicenessMsgSwitch() {
		return choicenessMsgSwitch;
	}
	public String getCreateUserid() {
		return createUserid;
	}
	public String getCreatetime() {
		return createtime;
	}
	public String getId() {
		return id;
	}
	public String getIntegralCost() {
		return integralCost;
	}
	public String getIntegralCurr() {
		return integralCurr;
	}
	public String getIntegralEarn() {
		return integralEarn;
	}
	public String getIsMerchants() {
		return isMerchants;
	}
	public String getIsdelete() {
		return isdelete;
	}
	public String getLocation() {
		return location;
	}
	public String getModfiytime() {
		return modfiytime;
	}
	public String getModifyUserid() {
		return modifyUserid;
	}
	public String getNickname() {
		return nickname;
	}
	public String getPassword() {
		return password;
	}
	public String getPicurl() {
		return picurl;
	}
	public String getStatus() {
		return status;
	}
	public String getSystemMsgSwitch() {
		return systemMsgSwitch;
	}
	public String getVerifycode() {
		return verifycode;
	}
	public String getYztLearningcenterId() {
		return yztLearningcenterId;
	}
	/**
	 * Each setter overwrites one field and accepts null or empty text without checks; nothing else
	 * in the object changes.
	 */
	public void setAccount(String account) {
		this.account = account;
	}
	public void setBabyCount(String babyCount) {
		this.babyCount = babyCount;
	}
	public void setBackUserId(String backUserId) {
		this.backUserId = backUserId;
	}
	public void setChangeMsgSwitch(String changeMsgSwitch) {
		this.changeMsgSwitch = changeMsgSwitch;
	}
	public void setChoicenessMsgSwitch(String choicenessMsgSwitch) {
		this.choicenessMsgSwitch = choicenessMsgSwitch;
	}
	public void setCreateUserid(String createUserid) {
		this.createUserid = createUserid;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIntegralCost(String integralCost) {
		this.integralCost = integralCost;
	}
	public void setIntegralCurr(String integralCurr) {
		this.integralCurr = integralCurr;
	}
	public void setIntegralEarn(String integralEarn) {
		this.integralEarn = integralEarn;
	}
	public void setIsMerchants(String isMerchants) {
		this.isMerchants = isMerchants;
	}
	public void setIsdelete(String isdelete) {
		this.isdelete = isdelete;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public void setModfiytime(String modfiytime) {
		this.modfiytime = modfiytime;
	}
	public void setModifyUserid(String modifyUserid) {
		this.modifyUserid = modifyUserid;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setSystemMsgSwitch(String systemMsgSwitch) {
		this.systemMsgSwitch = systemMsgSwitch;
	}
	public void setVerifycode(String verifycode) {
		this.verifycode = verifycode;
	}
	public void setYztLearningcenterId(String yztLearningcenterId) {
		this.yztLearningcenterId = yztLearningcenterId;
	}
	/**
	 * Concatenates every field into one line in declaration order. String concatenation prints an
	 * unset field as the word null, so a fresh instance from the empty constructor gives
	 * backUserId=null, integralCurr=null and so on.
	 */
	@Override
	public String toString() {
		return "UserInfoFromServer [backUserId=" + backUserId + ", integralCurr=" + integralCurr + ", createUserid="
				+ createUserid + ", nickname=" + nickname + ", status=" + status + ", location=" + location
				+ ", modfiytime=" + modfiytime + ", isMerchants=" + isMerchants + ", isdelete=" + isdelete
				+ ", picurl=" + picurl + ", integralEarn=" + integralEarn + ", modifyUserid=" + modifyUserid
				+ ", password=" + password + ", createtime=" + createtime + ", id=" + id + ", integralCost="
				+ integralCost + ", choicenessMsgSwitch=" + choicenessMsgSwitch + ", verifycode=" + verifycode
				+ ", account=" + account + ", babyCount=" + babyCount + ", yztLearningcenterId=" + yztLearningcenterId
				+ ", systemMsgSwitch=" + systemMsgSwitch + ", changeMsgSwitch=" + changeMsgSwitch + "]";
	}
	
	
	

}
