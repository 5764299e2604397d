/*
 * Abstract login state for the current user: subclasses report login status, authorization and
 * language, and loginOut runs the subclass hook, then resets userid to -1 and clientID to empty.
 */
package com.fendabex.comlib.cache;

import android.content.Context;

public abstract class UserInfoCacheL {
	
	public boolean islocalLogin = false; //离线登录的标示
	public String  clientID ="";
	public long userid = -1 ;

	public abstract boolean IsLogin();
	
	public abstract void onLoginOut(Context c);
	
	public void loginOut(Context c){
		onLoginOut(c);
		userid = -1 ;
		clientID = "";
	}
	
	/**
	 * 用于访问网络接口的时候流程授权
	 * 
	 * @return
	 */
	public abstract String getAuthorization(Context c);
	
	/**
	 * 当前使用的语言
	 * @return
	 */
	public abstract String getLang(Context c);
}
