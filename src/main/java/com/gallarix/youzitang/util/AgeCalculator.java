/*
 * Turns a hyphen-separated year-month-day birthday into an age in whole years and months relative
 * to the current time.
 */
package com.gallarix.youzitang.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class AgeCalculator {
	public static String getAge(String birthday) {  
        String[] mStrings=birthday.split("-");  
        // Calendar months are zero-based, hence the minus one; input that does not split into
        // three numbers throws.
        Calendar mCalendar1=new  GregorianCalendar(Integer.parseInt(mStrings[0]),Integer.parseInt(mStrings[1]) -1 ,Integer.parseInt(mStrings[2]));  
        Calendar mCalendar=Calendar.getInstance();  
        int day=mCalendar.get(Calendar.DAY_OF_MONTH)-mCalendar1.get(Calendar.DAY_OF_MONTH);  
        int month=mCalendar.get(Calendar.MONTH)-mCalendar1.get(Calendar.MONTH);  
        int year=mCalendar.get(Calendar.YEAR)-mCalendar1.get(Calendar.YEAR);  
        //按照减法原理，先day相减，不够向month借；然后month相减，不够向year借；最后year相减。  
        if(day<0){  
            month-=1;  
            // Borrows the previous month's length: today's day 10 minus birth day 20, with a
            // 29-day previous month, gives 19.
            mCalendar.add(Calendar.MONTH, -1);//得到上一个月，用来得到上个月的天数。  
            day=day+mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);  
        }  
        if(month<0){  
            month=(month+12)%12;  
            year--;  
        }  
        return "年龄:" + year + "年" + month + "月";  
        	}
}
