/*
 * Holds one HTTP reply: the status code and the body read as text.
 */
package com.fendabex.comlib.netapi;

/**
 * 网络操作结果, 包含Http返回码和返回内容
 */
public class Result {

	public int stateCode;
	public String content;

	public Result() {
	}

	public Result(int stateCode, String content) {
		this.stateCode = stateCode;
		this.content = content;
	}
}
