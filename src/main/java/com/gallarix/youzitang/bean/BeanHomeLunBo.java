/*
 * Models a paged response with a record count, an untyped footer and a list of rows. Each row
 * holds an item's cover image, title, weight, association and time values.
 */
package com.gallarix.youzitang.bean;

import java.io.Serializable;
import java.util.List;

public class BeanHomeLunBo implements Serializable {

    /**
     * Rows defines no toString, so inside the outer text each row prints as Object's default class
     * name and hash code.
     */
    public class Rows implements Serializable{

        public String id;          	//主键ID
        public String logoUrl;			// 封面图
        public int status; 				//状态
        public int weight;				//权重
        public String maintitle;		//名称
        public int associateType;		//关联类型
        public String associateId;		//关联内容ID
        public String startTime;		//开始时间
        public String endTime;			//结束时间
        public String createUserid;		//创建人ID
        public String modifyUserid;		//修改人ID
        public String isdelete;			//删除标识;隐藏1标识已删除;为空	或0标识未删除	
        /**
         * Creation time is a boxed Long here, while the modification time is a String.
         */
        public Long createtime; 		// 创建时间
        public String modfiytime; 		// 修改时间

    }			
    public int total; 			//记录总数
    public Object footer;
    public List<Rows> rows;	

    @Override
    public String toString() {
        return "BeanHomeLunBo [footer=" + footer + ", total=" + total
            + ", rows=" + rows + "]";
    }

}
