/*
 * Models a paged list response: a record count, an untyped footer and a list of featured-content
 * rows, each row a plain field holder. Both levels build toString by reflection over their public
 * fields. The outer text therefore embeds each row's own text through the list's toString, and any
 * newly added public field shows up without further edits.
 */
package com.gallarix.youzitang.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class BeanHomeListView implements Serializable {

    /**
     * Non-static inner class, so every Rows instance is tied to an enclosing BeanHomeListView
     * instance; that link is not a public field and never appears in the text.
     */
    public class Rows implements Serializable {
        
        public String id;					// 精选内容ID

        public String beginTime;			//精选内容开始时间
        public String imgUrl;				//精选内容封面图
        public int status;					//精选内容状态
        public int weight; 					//精选内容权重
        public String maintitle;			//精选内容主标题
        public String geographicPosition;	//精选内容地理位置

        public String startTime;			//	精选内容开始时间	默认为精选内容开始提供服务时间
        public String endTime;				//	精选内容结束时间	默认为精选内容结束提供服务时间
        public String overTime;				//	精选内容时间	默认为带开始、结束	时间

        public String yztChoicenesscontentId;//	精选内容ID
        public String createUserid;			// 创建人ID
        public String modifyUserid;			//	修改人ID
        public String isdelete;				//	删除标识;1标识已删除;为空	或0标识未删除
        public String createtime;			//	创建时间
        public String modfiytime;			//	最后一次修改时间


        @Override
        public String toString() {
            String fields = "";
            Field[] fs = this.getClass().getFields();
            for (Field field : this.getClass().getFields()) {
                try {
                    // A field whose read throws is skipped and leaves no entry.
                    fields += field.getName() + "=" + field.get(this) + "\n,";
                } catch (Exception e) {
                    continue;
                }
            }
            // Cutting the last character drops only the trailing comma, so fields a=1 and b=2
            // become Rows[a=1\n,b=2\n]; with no public fields the empty string is used unchanged.
            return getClass().getSimpleName() + "[" + (fs.length!=0 ? fields.substring(0, fields.length() -1) : fields) + "]";
        }
    }

    public int total; 	//记录总数	
    public Object footer; 
    public List<Rows> rows;			//精选内容列表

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
