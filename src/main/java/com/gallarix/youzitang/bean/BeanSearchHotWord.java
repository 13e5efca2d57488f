/*
 * Models a paged hot-word list: a record count, an untyped footer and rows of dictionary entries
 * with code, name, type, order and parent id. Both levels print themselves by reflection over
 * their public fields.
 */
package com.gallarix.youzitang.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class BeanSearchHotWord {

    public class Rows implements Serializable{

        public String id;
        public String dicCode;		//关键字
        public String dicName;		//关键字名称
        public String dicType;
        /**
         * The order value is an int and defaults to 0, unlike the String id and parent id.
         */
        public int dicSequence;
        public String dicPid;
        public String isdelete;
        /**
         * Creation time uses an underscore name, unlike the camel-case fields around it, and
         * getFields reports it under that exact name.
         */
        public String create_time;
        public String createUserid;
        public String modifyUserid;
        public String modfiytime;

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
    public int total;			//记录总数 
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
        // The trailing comma is dropped, but the last entry still ends with a newline before the
        // bracket.
        return getClass().getSimpleName() + "["
        + (fs.length != 0 ? fields.substring(0, fields.length() - 1)
        : fields) + "]";
    }


}
