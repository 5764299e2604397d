package com.garveto.hdbaiting.eventBus;

/**
 * 描述:用于刷新 DIY 页面的列表
 */
public class RefreshReferalsDiyEvent{
}
