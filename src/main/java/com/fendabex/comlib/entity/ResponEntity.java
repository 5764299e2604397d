/*
 * Holds a server reply as a return code, a message and a typed data object, and builds it from an
 * HTTP body plus status code. Success codes are stored negated: a code counts as success when its
 * negation lies in 200..299, so Code_Success and an HTTP 204 stored as -204 both pass. fromJson
 * reads "code" and "data" from a JSON object, merges the HTTP status into rcode, and decodes data
 * with Gson into the given Type; parse errors fall back to a failure entity. handleAffairs then
 * toasts msg and, for Code_Null, asks NetworkHelp to check the network with rerun and cancel
 * actions, returning whether the reply succeeded.
 */
package com.fendabex.comlib.entity;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fendabex.comlib.netapi.Result;
import com.fendabex.comlib.task.RerunTaskRunable;
import com.fendabex.frame.P;
import com.fendabex.frame.task.Task;
import com.fendabex.frame.util.NetworkHelp;

import java.lang.reflect.Type;

/**
 * 数据响应实体。
 * @param <Data> 响应数据实体
 */
public class ResponEntity<Data> {
//	============================================================================================ StaticMenber
	public static final int Code_Success = -200;
	public static final int Code_Fail = -404;
	public static final int Code_Cancel = -2;//已取消
	public static final int Code_Null = -11;
	
	/**
	 * Checks a plain, positive HTTP status.
	 */
	public static boolean checkStateCodeIsSuccess(int stateCode){
		return stateCode >= 200 && stateCode < 300;
	}
	
	/**
	 * Expects the negated form: -201 becomes 201 and passes, while 0, 1 and Code_Fail (-404) fail.
	 */
	public static boolean checkCodeIsSuccess(int code){
		code = code*-1;
		return code >= 200 && code < 300;
	}

//	============================================================================================ JsonMenber
//	{
//	    "code": 1,
//	    "data": {
//	        "msg": "xxxxx"
//	    }
//	}
	private int rcode = Code_Null;// 0正常返回,1异常返回,-11未设定状况
	/**
	 * Default text kept when no msg is found; Fail(null) reuses it.
	 */
	private String msg = "数据解析失败";
	private Data data = null;
	
//	============================================================================================ Constuctor
	public ResponEntity(){
	}
	
	/**
	 * Copies only msg and code, dropping data, so an outcome can move between entities of
	 * different data types.
	 */
	public ResponEntity(ResponEntity<?> r){
		setData(null);
		setMsg(r.getMsg());
		setRcode(r.getRcode());
	}
	
//	============================================================================================ IO
	public boolean getIsSuccess(){
		return checkCodeIsSuccess(rcode);
	}
	
	public ResponEntity<Data> fail(String msg){
		setData(null);
		setMsg(msg);
		setRcode(Code_Fail);
		return this;
	}
	
	public ResponEntity<Data> success(Data data,String msg){
		setData(data);
		setMsg(msg);
		setRcode(Code_Success);
		return this;
	}
	
	public static <Data> ResponEntity<Data> success(Data data){
		return new ResponEntity<Data>().success(data, null);
	}
	
	/**
	 * 已取消
	 * @return
	 */
	public static <Data> ResponEntity<Data> Cancel(){
		ResponEntity<Data> re = new ResponEntity<Data>();
		re.setRcode(Code_Cancel);
		re.setMsg("");
		return re;
	}
	
	public static <Data> ResponEntity<Data> Fail(){
		return Fail(null);
	}
	
	public static <Data> ResponEntity<Data> Fail(String msg){
		ResponEntity<Data> re = new ResponEntity<Data>();
		// A null msg keeps the default parse-failure text.
		re.fail(msg == null ? re.getMsg() : msg);
		return re;
	}
	
	/**
	 * Code_Null marks a missing response; handleAffairs uses it to trigger the network check.
	 */
	public static <Data> ResponEntity<Data> Fail_NUll(){
		ResponEntity<Data> re = new ResponEntity<Data>();
		re.msg = "数据请求失败";
		re.rcode = Code_Null;
		return re;
	}

	public static <Data> ResponEntity<Data> fromJson(Result re,Type c){
		// A null Result is treated as HTTP 404 with no body, giving rcode -404.
		return fromJson(re!=null?re.content:null, re!=null?re.stateCode:404, c);
	}
	
	/**
	 * 解析响应内容，结合HTTP状态码得出返回码。
	 * @param str 响应内容
	 * @param stateCode HTTP状态码
	 * @param c 数据类型，为null时不解析数据
	 * @return
	 */
	public static <Data> ResponEntity<Data> fromJson(String str,int stateCode,Type c){
		P.p("ResponEntity=======ResponEntity   "+str);
		if(str == null){
			// With no body, rcode becomes the negated status, e.g. 500 gives -500, replacing
			// Code_Null.
			return ResponEntity.<Data>Fail_NUll().setRcode(stateCode*-1);
		}Gson gson = new Gson();
		try{
			JsonParser jp = new JsonParser();
			JsonElement je = jp.parse(str);
			JsonObject js = null;
			// A top-level array leaves js null, so neither code nor data is read and the whole
			// body is decoded as c.
			if(je instanceof JsonArray){
				// 用全局状态码为 content为JsonArray的暂时不做处理
			}else{
				// A JSON primitive or null fails this cast and ends in the outer catch as a parse
				// failure.
				js = (JsonObject) je;
			}

			ResponEntity<Data> result = new ResponEntity<Data>();
			if(js != null){
				JsonElement stateJe = js.get("code");
				if (stateJe != null) {
					result.rcode = stateJe.getAsInt();
				}
			}
			// 数据状态
			if (stateCode >= 400 && stateCode <= 500){
				if (result.rcode == 1 || result.rcode == Code_Null){
					result.rcode = stateCode*-1;
				}
			} else {
				if (stateCode >= 200 && stateCode < 300 && (result.rcode == 0 || result.rcode == Code_Null)){
					result.rcode = stateCode * -1;
				}
			}
			JsonElement datajel = null;
			if(js != null){
				datajel = js.get("data");
			}if (datajel == null) {// 没有data项时整体解析
				Data data = null;
				try{
					data =gson.fromJson(str,c);
				}catch(Exception e){
					e.printStackTrace();
				}
				return c != null && data == null ? ResponEntity.<Data>Fail_NUll().setRcode(result.rcode) : success(data).setRcode(result.rcode);
			}

			// msg is read only from inside data, never from the top level.
			JsonObject dataje = datajel.isJsonObject() ? datajel.getAsJsonObject() : null;
			try {
				if(dataje != null){
					JsonElement msgJe = dataje.get("msg");
					if (msgJe != null) {
						result.msg = msgJe.getAsString();
					}
				}
			} catch (Exception e) {
				// A msg that is not a string becomes empty, which suppresses the toast.
				result.msg = "";
			}
			if (c != null) {// 如果需要解析
				try {
					if(!datajel.isJsonNull()){
						result.data = gson.fromJson(datajel, c);
					}
				} catch (Exception e) {
				}
				// A success code with undecodable data throws here; the outer catch turns it into
				// Fail("数据解析失败").
				if (result.getIsSuccess() && result.data == null) {// 请求成功 ,但是数据为null ，解析错误
					throw new NullPointerException();
				}
			}
			return result;
		}catch(Exception e){
			e.printStackTrace();
			return Fail("数据解析失败");
		}
	}
	
	/**
	 * @return 处理状况 true为可执行后续操作
	 */
	public static boolean handleAffairs(Activity context,Task<?, ?, ?> t,String noNetTips,boolean isCancel,ResponEntity<?> r){
		return handleAffairs(context, t, noNetTips, isCancel, r,null);
	}
	
	/**
	 * @return 处理状况 true为可执行后续操作
	 */
	public static boolean handleAffairs(Activity context,Task<?, ?, ?> t,String noNetTips,boolean isCancel,ResponEntity<?> r,Runnable cancelrun){
		// A cancelled task returns false with no toast; the task is wrapped so the network dialog
		// can rerun it.
		return isCancel ? false : r.handleAffairs(context, noNetTips, new RerunTaskRunable(t),cancelrun);
	}
	
	public static boolean handleAffairs(Activity context,Runnable run,String noNetTips,boolean isCancel,ResponEntity<?> r){
		return isCancel ? false : r.handleAffairs(context, noNetTips, run,null);
	}
	
	public static boolean handleAffairs(Activity context,Runnable run,Runnable cancelRun,String noNetTips,boolean isCancel,ResponEntity<?> r){
		return isCancel ? false : r.handleAffairs(context, noNetTips, run,cancelRun);
	}
	
	/**
	 * Toasts first, runs the network check only for Code_Null, and returns false for Code_Null
	 * because it is never a success code.
	 */
	private boolean handleAffairs(Context context,String noNetTips,Runnable execrun,Runnable cancelrun){
		showTips(context);
		if (getRcode() == Code_Null) {
			NetworkHelp.NetworkiInspect(context,noNetTips, execrun,cancelrun);
		}
		return getIsSuccess();
	}
	
	/**
	 * Skips null or empty messages; any exception from showing the toast is swallowed.
	 */
	public void showTips(Context context) {
		try {
			if(getMsg() != null && getMsg().length() != 0){
				Toast.makeText(context, getMsg(), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
		}
	}
	
//	============================================================================================ Getters and Setters
	public int getRcode() {
		return rcode;
	}

	/**
	 * Setters return this so fromJson and the factories can chain them.
	 */
	public ResponEntity<Data> setRcode(int rcode) {
		this.rcode = rcode;
		return this;
	}

	public String getMsg() {
		return msg;
	}

	public ResponEntity<Data> setMsg(String msg) {
		this.msg = msg;
		return this;
	}

	public Data getData() {
		return data;
	}

	public ResponEntity<Data> setData(Data data) {
		this.data = data;
		return this;
	}
	
}
