package com.garveto.hdbaiting.base;

/**
 * 类描述：MVP 的 M 层
 */
public interface BaseModel {
}
