/*
 * Holds one task record as plain public fields, every value a String except the int completion
 * flag, and renders all eleven fields in declaration order through a hand-written toString.
 */
package com.gallarix.youzitang.bean;

/**
 * 
 * 任务
 *
 */
public class BeanGetTask {

    public String id;
    public String taskType;
    public String name;		
    public String integralCount;	//积分数量
    public String integralValue;	//积分数值
    public String endtime;
    public String createtime;		//创建时间
    public String modfiytime;		//修改时间
    public String createUserid;
    public String isdelete;
    public int iscomplete; 			//0未完成，1已完成



    @Override
    public String toString() {
        // Fields are listed by hand, so a field added to the class stays out of this text until it
        // is appended here as well.
        return "BeanGetTask [id=" + id + ", taskType=" + taskType + ", name="
        + name + ", integralCount=" + integralCount + ", integralValue="
        + integralValue + ", endtime=" + endtime + ", createtime="
        + createtime + ", modfiytime=" + modfiytime + ", createUserid="
        + createUserid + ", isdelete=" + isdelete + ", iscomplete="
        + iscomplete + "]";
    }
}
