/*
 * Holds a short login or registration reply, made of a boxed Boolean success flag, a String obj
 * and a message, and prints them by reflection over its public fields.
 */
package com.gallarix.youzitang.bean;

import java.lang.reflect.Field;

/**
 * 登录注册
 * 
 *
 */
public class BeanRegistOrLogin {

    /**
     * Boxed, so an unset flag stays null instead of false.
     */
    public Boolean success;
    public String obj;
    public String msg;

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
        return getClass().getSimpleName()
        + "["
        + (fs.length != 0 ? fields.substring(0, fields.length() - 1)
        : fields) + "]";
    }


}
