/*
 * Shared constants: string keys, int codes grouped in the 1000s, 2000s and 3000, and request codes
 * 100 to 107 that the launchers pass when starting screens for a result. It also has a helper that
 * formats today's date.
 */
package com.fendabex.langrui.ui;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Constant {

	public static final String EXTRA_KEY = "key";


	/**
	 * The 1000s codes must stay distinct from one another; SESSION_COVER takes 1008, after
	 * LRC_PATH 1007.
	 */
	public final static int SESSION_NAME = 1000;//会话名称
	public final static int BOOK_STAT=1001;//阅读状态
	public final static int BOOK_STAT_COMMENT=1003;//阅读状态-评论
	public final static int COLLECT_STATE=1002;//收藏状态
	public final static int RADIO_STAT=1004;
	public final static int RADIO_COLLECT_STAT=1005;
	public final static int EPISODE_DETAIL=1006;//singlebook 单本书的epsidelist 详情
	public final static int LRC_PATH=1007;
	public final static String ISGUIDE="isguide";

	public final static int CITY_PROVINCE=2000;	
	public final static int PROVINCE=2001;//省
	public final static int CITY=2002;//城市
	public final static int SESSION_COVER = 1008;//会话封面
	public final static int SET_LANGUAGE = 3000;
	
	public static final String USER_GUIDE_FILE_NAME = "guide";
	
	//==================访问===========================	
	public static final int LOGIN_REQUESTCODE=100;
	/**
	 * Each request code must differ from the others, since a returned result is told apart only by
	 * its code.
	 */
	public static final int SETTING_REQUESTCODE=101;
	public static final int REGISTER_REQUESTCODE=102;
	public static final int RGUIDE_REQUESTCODE=103;
	public static final int PHONE_REGISTER_REQUESTCODE=104;
	public static final int EMAIL_REGISTER_REQUESTCODE=105;
	public static final int FIND_PWD_REQUESTCODE=106;
	public static final int REFERRALS_DIY_REQUESTCODE=107;
	
	/**
	 * Makes a new SimpleDateFormat on each call, since that class is not thread-safe. It uses the
	 * default time zone and locale and gives a four-digit year, two-digit month and two-digit day
	 * joined by hyphens.
	 */
	public static final String getCurrentTime() {
		Date d = new Date();
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String s = format.format(d);
		return s;
	}	

	
}
