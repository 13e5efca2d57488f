/*
 * Holds a login or registration response: a message, a success flag kept as a String, and an Obj
 * with the user's profile, point counters, message switches and audit fields. Both classes produce
 * their text by reflecting over public fields. The outer toString therefore prints obj through
 * Obj's own field-by-field text, or as null when obj is unset.
 */
package com.gallarix.youzitang.bean;

import java.io.Serializable;
import java.lang.reflect.Field;

public class BeanLoginOrRegist implements Serializable{

    /**
     * Non-static inner class, so each Obj carries a reference to a BeanLoginOrRegist instance;
     * that reference is not public and does not appear in toString.
     */
    public class Obj implements Serializable{
        public String id;		//用户ID	
        public String nickname;	//	用户昵称	
        public String password;	//用户密码	不需要返回该字段
        public String account;	//用户账户	
        public String picurl;		//用户头像
        public String verifycode;	//验证码	
        public int status;	//状态，0 正常 ，1 锁定
        /**
         * The three point counters mix types: current and earned points are Strings, while the
         * cost is an int that defaults to 0.
         */
        public String integralCurr	;//当前积分	(备用字段暂填 0)	
        public String integralEarn;		//收入积分	(备用字段暂填 0)	
        public int integralCost;		//消耗积分	(备用字段暂填 0)	
        public String backUserId;	//当前用户ID	(备用字段暂填 "")	
        public String location;		//用户所在地
        public int isMerchants;		//是否为商家，主要用于查询支持右上角“加号”和“扫一扫”的功能
        public int collectContentCount;//收藏的视频  (备用字段)	
        public String yztLearningcenterId;	//	学习中心ID	(备用字段)	
        public int collectCount;	//收藏的数量	(备用字段)
        public int collectHtmlCount;//收藏的H5	(备用字段暂填 0)	
        public int systemMsgSwitch;	//系统消息开关	(备用字段暂填 0)	
        public int changeMsgSwitch;	//推荐消息开关	(备用字段暂填0)	
        public int choicenessMsgSwitch;	//精选内容消息开关	(备用字段暂填0)	
        public int babyCount;		//果果数量	(备用字段)	
        public String createUserid;	//创建人ID	
        public String modifyUserid;	//	修改人ID
        public int isdelete;	//	删除标识;1标识已删除;为空	或0标识未删除
        /**
         * Creation time is a boxed Long and can be null; the modification time is a String.
         */
        public Long createtime;	//	创建时间	
        public String modfiytime;	//	最后一次修改时间	

        @Override
        public String toString() {
            String fields = "";
            Field[] fs = this.getClass().getFields();
            // getFields returns public fields only, including the password and verification code,
            // in an order the platform does not guarantee.
            for (Field field : this.getClass().getFields()) {
                try {
                    fields += field.getName() + "=" + field.get(this) + "\n,";
                } catch (Exception e) {
                    continue;
                }
            }
            return getClass().getSimpleName() + "[" + (fs.length!=0 ? fields.substring(0, fields.length() -1) : fields) + "]";
        }
    }
    public String msg;		//消息
    public Obj obj;
    public String success;

    @Override
    public String toString() {
        String fields = "";
        Field[] fs = this.getClass().getFields();
        for (Field field : this.getClass().getFields()) {
            try {
                fields += field.getName() + "=" + field.get(this) + "\n,";
            } catch (Exception e) {
                continue;
            }
        }
        return getClass().getSimpleName() + "[" + (fs.length!=0 ? fields.substring(0, fields.length() -1) : fields) + "]";
    }
}
