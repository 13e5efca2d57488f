/*
 * Holds a user update response: a String success flag, a message and an Obj carrying the user's
 * profile values, every one of them typed as String.
 */
package com.gallarix.youzitang.bean;

import java.io.Serializable;

public class BeanUserUpdate implements Serializable {



    /**
     * Unlike the Obj of the login response, this class has no toString, so printing an Obj gives
     * Object's default class name and hash code.
     */
    public class Obj implements Serializable {

        public  String id;
        public  String nickname;
        public  String password;
        public  String account;
        public  String picurl;
        public  String verifycode;
        public  String status;
        public  String integralCurr;
        public  String integralEarn;
        public  String integralCost;
        public  String backUserId;
        public  String location;
        public  String isMerchants;
        public  String yztLearningcenterId;
        public  String systemMsgSwitch;
        public  String changeMsgSwitch;
        public  String choicenessMsgSwitch;
        public  String babyCount;
        public  String createUserid;
        public  String modifyUserid;
        public  String isdelete;
        public  String createtime;
        public  String modfiytime;


    }

    /**
     * Success is a String here, not a Boolean.
     */
    public  String success;
    public  String msg;
    public  Obj obj;
    
    
    
}
