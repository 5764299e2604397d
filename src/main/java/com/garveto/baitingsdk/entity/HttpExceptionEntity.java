package com.garveto.baitingsdk.entity;

/**
 * The error a request ends with: the server's error body ({"code": .., "msg": ..}) or one built by
 * the presenter, whose code is then the HTTP status.
 */
public class HttpExceptionEntity extends com.garveto.hdbaiting.entity.HttpExceptionBean {
}
