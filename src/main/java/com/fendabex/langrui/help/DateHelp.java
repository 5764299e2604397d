/*
 * Formats and parses time values: it cuts the last colon segment from a time string, turns a count
 * of seconds into a clock string, and parses a year-month-day date.
 */
package com.fendabex.langrui.help;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHelp {
	public static String timeTrimMs(String time){
		// Keeps everything before the last colon, so "12:30:45" becomes "12:30"; a non-null string
		// with no colon makes substring throw.
		return time==null?time:time.substring(0,time.lastIndexOf(":"));
	}
	public static String musicTime(Integer time){
		String re="";
		if(time==null)
			return re;
		else {
			// Splits seconds into hours, minutes and seconds, so 3725 gives 1, 2 and 5, or
			// "01:02:05", while 125 has no hour part and gives "02:05". Only values from 0 to 9
			// get a leading zero, so 36000 seconds gives "10:00:00".
			Integer hor=time/3600;
			Integer min=(time-hor*3600)/60;
			Integer miao=(time-hor*3600)%60;
			if(hor!=0){
				if(hor<10&&hor>-1)
					re="0"+hor+":";
				else 
					re=hor+":";
				re+=(min>-1&&min<10?"0"+min:min)+":"+(miao>-1&&miao<10?"0"+miao:miao);
			}
			else {
				re=(min>-1&&min<10?"0"+min:min)+":"+(miao>-1&&miao<10?"0"+miao:miao);
			}
		}
		return re;
	}
	public static String musicTime(Long time){
		String re="";
		if(time==null)
			return re;
		else {
			// Same arithmetic as the Integer overload, on Long values.
			Long hor=time/3600;
			Long min=(time-hor*3600)/60;
			Long miao=(time-hor*3600)%60;
			if(hor!=0){
				if(hor<10&&hor>-1)
					re="0"+hor+":";
				else 
					re=hor+":";
				re+=(min>-1&&min<10?"0"+min:min)+":"+(miao>-1&&miao<10?"0"+miao:miao);
			}
			else {
				re=(min>-1&&min<10?"0"+min:min)+":"+(miao>-1&&miao<10?"0"+miao:miao);
			}
		}
		return re;
	}
	public static Date getShortYMD(String date_str){
		Date date=null;
		// Returns null when the text does not start with the yyyy-MM-dd pattern.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		try {
			date = formatter.parse(date_str);
		} catch (ParseException e) {
			e.printStackTrace();
		} 
		return date;
	}
}
