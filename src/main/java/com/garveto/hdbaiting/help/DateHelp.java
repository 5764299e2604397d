/*
 * Formats and parses time values as text: it cuts a time string at its last colon, turns a count
 * of seconds into a clock string, and parses a year-month-day date.
 */
package com.garveto.hdbaiting.help;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHelp {
	/**去掉字符串秒后面的毫秒，*/
	public static String timeTrimMs(String str){
		if(str == null)return str;
		// A string with no ':' gives index -1, and substring then throws
		// StringIndexOutOfBoundsException.
		int index = str.lastIndexOf(":");
		return str.substring(0, index);
	}
	/**
	 * Returns "mm:ss" under an hour and "hh:mm:ss" otherwise, each part padded to two digits; e.g.
	 * 3725 gives 1 h, 2 min, 5 s, so "01:02:05", and 125 gives "02:05". Null gives "".
	 */
	public static String musicTime(Integer intTime)
	{
		Integer hour,min,sec;
		if(intTime==null)
			return "";
		hour= intTime/3600;
		min = (intTime-3600*hour)/60;
		sec = (intTime-3600*hour)%60;
		String time;
		if(hour!=0)
		{
			time = ((hour<10&&hour>-1)?("0"+hour):hour)+ ":"+((min>-1&&min<10)? ("0"+min) : min)+":"+((sec>-1 && sec<10) ? ("0"+sec) : sec);
		}else{
			time = ((min>-1&&min<10)? "0"+min: min) + ":" + ((sec>-1 && sec<10) ? "0"+sec : sec);
		}
		return time;
	}
	/**
	 * Gives the same result as the Integer version, for Long seconds.
	 */
	public static String musicTime(Long longTime)
	{
		Long hour,min,sec;
		if(longTime==null)
			return "";
		hour= longTime/3600;
		min = (longTime-3600*hour)/60;
		sec = (longTime-3600*hour)%60;
		String time;
		if(hour!=0)
		{
			time = ((hour<10 && hour>-1)?("0"+hour+":") : hour+":")+((min>-1&&min<10)?("0"+min) : min)+":"+((sec>-1&&sec<10) ? ("0"+sec) : sec);
		}else{
			time = ((min>-1&&min<10)? "0"+min: min) + ":" + ((sec>-1&&sec<10)? "0"+sec : sec);
		}
		return time;
	}
	
	/**
	 * Returns null if the text does not match yyyy-MM-dd.
	 */
	public static Date getShortYMD(String stringDate){
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = simpleDateFormat.parse(stringDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
}
