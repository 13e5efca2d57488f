/*
 * Models a paged comment list: a record count, an untyped footer and comment rows. Each row
 * carries a rating, anonymity flag, text, author nickname and avatar, plus a list of image
 * entries. All three nesting levels build toString by reflection. Printing the response therefore
 * descends through the rows into every image entry's own text.
 */
package com.gallarix.youzitang.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class BeanMoreComments implements Serializable {

    /**
     * Inner class of BeanMoreComments, and Piclist is in turn an inner class of Rows, so an image
     * entry can only exist inside a Rows instance.
     */
    public class Rows implements Serializable {

        public String id;						//评论主键ID	
        public String yztLearningcenterId;	 	//学习中心ID	
        public String yztUserId;				// 评论用户ID	
        public String commenttype;				//评论类型 1：提交评论   2：审核评论
        /**
         * Rating is a float, while most other values in a row are Strings.
         */
        public float grade;							//评论分数
        public int anonymity;				//        是否匿名
        public String content;				//	          评论内容
        public String isdelete;				//	          删除标识;1标识已删除;为空	或0标识未删除	
        public String createtime;			//	          创建时间	
        public String createUserid;			//	          创建人ID	
        public String modifyUserid;		//	          修改人ID	
        public String modfiytime;			//	          最后一次修改时间

        public List<Piclist> piclist;

        /**
         * The image count is a separate field and is not derived from piclist anywhere in this
         * class.
         */
        public int picCount;					//评价图片数量
        public String userNickname;			//评论用户的昵称	
        public String userPicurl;				//评论用户的头像

        public class Piclist implements Serializable {

            public String imgurl;

            @Override
            public String toString() {
                String fields = "";
                Field[] fs = this.getClass().getFields();
                for (Field field : this.getClass().getFields()) {
                    try {
                        fields += field.getName() + "=" + field.get(this)
                            + "\n,";
                } catch (Exception e) {
                    continue;
                }
            }
            // A Piclist has a single public field, so its text is Piclist[imgurl=value\n] once the
            // trailing comma is cut.
            return getClass().getSimpleName()
            + "["
            + (fs.length != 0 ? fields.substring(0,
            fields.length() - 1) : fields) + "]";
        }

    }

    @Override
    public String toString() {
        String fields = "";
        Field[] fs = this.getClass().getFields();
        for (Field field : this.getClass().getFields()) {
            // Printing piclist calls the list's toString, which uses each Piclist's reflective
            // text, so images appear as [Piclist[...], Piclist[...]].
            try {
                fields += field.getName() + "=" + field.get(this)
                + "\n,";
            } catch (Exception e) {
                continue;
            }
        }
        return getClass().getSimpleName() + "["
        + (fs.length != 0 ? fields.substring(0, fields.length() - 1)
        : fields) + "]";
    }
}
public int total; 		//	记录总数		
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
    // Rows print under the simple name Rows, nested inside this BeanMoreComments text.
    return getClass().getSimpleName() + "["
    + (fs.length != 0 ? fields.substring(0, fields.length() - 1)
    : fields) + "]";
}
}
