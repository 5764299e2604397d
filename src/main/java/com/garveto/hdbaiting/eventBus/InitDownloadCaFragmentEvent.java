package com.garveto.hdbaiting.eventBus;

/**
 * 数据制空和重新加载数据
 */
public class InitDownloadCaFragmentEvent {
}
