/*
 * Models a paged video list response with a record count, an untyped footer and a list of video
 * rows. The outer class and the row class both build their text by reflection. Printing the
 * response therefore walks the list and pulls in each row's field-by-field text.
 */
package com.gallarix.youzitang.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class BeanHomeVideo implements Serializable{

    /**
     * Non-static inner class, so a Rows object cannot be created without an enclosing
     * BeanHomeVideo.
     */
    public class Rows implements Serializable{

        public String id;		//ID

        public String imgUrl;		// 视频图片
        public int status;		//	视频状态
        public int weight;		//视频权重
        public int associateType;
        public String associateId;
        public String introduction;		//视频简介
        public String startTime;		//视频开始时间
        public String maintitle;		//视频标题
        public String endTime;		//视频结束时间

        public String createUserid;
        public String modifyUserid;
        public String isdelete;
        /**
         * Creation time is a boxed Long and stays null when unset, whereas the modification time
         * beside it is a String.
         */
        public Long createtime;
        public String modfiytime;


        @Override
        public String toString() {
            String fields = "";
            Field[] fs = this.getClass().getFields();
            // Unset references print as null and unset ints as 0, since every public field is
            // read.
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


    public int total;		//记录总数 
    public Object footer; 
    public List<Rows> rows;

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
        // Only one trailing character is removed, so the text ends with a newline right before the
        // closing bracket.
        return getClass().getSimpleName() + "[" + (fs.length!=0 ? fields.substring(0, fields.length() -1) : fields) + "]";
    }
}
