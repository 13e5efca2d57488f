/*
 * Groups three separate paged lists of H5 articles, one per field html0, html1 and html2, each
 * with its own count, footer and rows. The three holder classes and their Rows classes declare the
 * same fields and the same reflective toString. They are still distinct types, so a row from one
 * list cannot be stored in another list's rows. Printing the outer object reflects over the three
 * holders, and each holder prints its rows by reflection in turn, giving one nested text.
 */
package com.gallarix.youzitang.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class BeanStay implements Serializable {


    /**
     * Inner class of BeanStay, and its Rows is an inner class of Html0, so each row object is
     * bound to a holder that is in turn bound to a BeanStay.
     */
    public class Html0 implements Serializable{
        public class Rows implements Serializable{

            public String id;       //ID
            public String title;    //h5标题
            /**
             * Type is an int, so an unset value reads as 0, not null.
             */
            public int type;        //h5生成类型：1网站，2自有的
            public String coverUrl; //文章封面
            public String htmlUrl;  //html访问地址
            public String attentionUrl; //识别关注地址
            /**
             * The view, praise and collect counts and the sequence are ints that default to 0 when
             * unset.
             */
            public int viewCount;       //阅览量
            public int praiseCount;     //点赞量
            public int collectCount;    //收藏量
            public int sequence;    //排序
            public String createUserid; //创建人ID
            public String modifyUserid; //修改人ID
            public int isdelete;    //删除标识;1标识已删除;为空	或0标识未删除
            /**
             * Both timestamps are boxed Longs and stay null when unset; this class spells the
             * second one modifytime.
             */
            public Long createtime; //创建时间
            public Long modifytime; //最后一次修改时间

            @Override
            public String toString() {
                String fields = "";
                Field[] fs = this.getClass().getFields();
                // Every public field is read, including unset ones, which print as null for
                // references and 0 for ints.
                for (Field field : this.getClass().getFields()) {
                    try {
                        fields += field.getName() + "=" + field.get(this)
                            + "\n,";
                    } catch (Exception e) {
                        continue;
                    }
                }
                // getSimpleName returns just Rows, so rows from html0, html1 and html2 all carry
                // the same label, and only their place in the nested text tells them apart.
                return getClass().getSimpleName()
                    + "["
                    + (fs.length != 0 ? fields.substring(0, fields.length() - 1)
                    : fields) + "]";
            }
        }
        /**
         * The count is stored on its own and is not checked against the size of rows here.
         */
        public int total; //	记录总数		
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
            // The holder prints as Html0[...], with its rows shown through List.toString as a
            // bracketed, comma-separated sequence of Rows texts.
            return getClass().getSimpleName() + "["
                + (fs.length != 0 ? fields.substring(0, fields.length() - 1)
                : fields) + "]";
        }
    }

    /**
     * Repeats Html0's fields and toString as an independent type, so an edit to Html0 or its Rows
     * does not reach this class.
     */
    public class Html1 implements Serializable{
        /**
         * Shares the simple name Rows with the other holders' row classes, but it is a separate
         * class bound to an Html1 instance.
         */
        public class Rows implements Serializable{

            public String id;       //ID
            public String title;    //h5标题
            public int type;        //h5生成类型：1网站，2自有的
            public String coverUrl; //文章封面
            public String htmlUrl;  //html访问地址
            public String attentionUrl; //识别关注地址
            public int viewCount;       //阅览量
            public int praiseCount;     //点赞量
            public int collectCount;    //收藏量
            public int sequence;    //排序
            public String createUserid; //创建人ID
            public String modifyUserid; //修改人ID
            /**
             * The delete flag is an int here, so an unset value reads as 0.
             */
            public int isdelete;    //删除标识;1标识已删除;为空	或0标识未删除
            public Long createtime; //创建时间
            public Long modifytime; //最后一次修改时间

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
                return getClass().getSimpleName()
                    + "["
                    + (fs.length != 0 ? fields.substring(0, fields.length() - 1)
                    : fields) + "]";
            }
        }
        /**
         * A missing rows list prints as rows=null rather than an empty pair of brackets.
         */
        public int total; //	记录总数		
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
            return getClass().getSimpleName() + "["
                + (fs.length != 0 ? fields.substring(0, fields.length() - 1)
                : fields) + "]";
        }
    }

    /**
     * Third copy of the holder, again with its own Rows type, so it needs the same edits as Html0
     * and Html1 whenever a field changes.
     */
    public class Html2 implements Serializable{
        public class Rows implements Serializable{

            public String id;       //ID
            public String title;    //h5标题
            public int type;        //h5生成类型：1网站，2自有的
            public String coverUrl; //文章封面
            public String htmlUrl;  //html访问地址
            public String attentionUrl; //识别关注地址
            public int viewCount;       //阅览量
            public int praiseCount;     //点赞量
            public int collectCount;    //收藏量
            public int sequence;    //排序
            public String createUserid; //创建人ID
            public String modifyUserid; //修改人ID
            public int isdelete;    //删除标识;1标识已删除;为空	或0标识未删除
            /**
             * Boxed Long timestamps print as null when unset.
             */
            public Long createtime; //创建时间
            public Long modifytime; //最后一次修改时间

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
                return getClass().getSimpleName()
                    + "["
                    + (fs.length != 0 ? fields.substring(0, fields.length() - 1)
                    : fields) + "]";
            }
        }
        public int total; //	记录总数		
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
            // Cutting the last character leaves the final field's newline in place, so the text
            // reads Html2[total=0\n,footer=null\n,rows=null\n] for an empty holder.
            return getClass().getSimpleName() + "["
                + (fs.length != 0 ? fields.substring(0, fields.length() - 1)
                : fields) + "]";
        }
    }

    /**
     * Each holder stays null until it is set, and toString then prints html0=null for it.
     */
    public Html0 html0;
    public Html1 html1;
    public Html2 html2;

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
        // The result nests three levels, for example
        // BeanStay[html0=Html0[total=1\n,footer=null\n,rows=[Rows[...]]\n]\n,html1=null\n,html2=null\n].
        return getClass().getSimpleName() + "["
            + (fs.length != 0 ? fields.substring(0, fields.length() - 1)
            : fields) + "]";
    }
}
