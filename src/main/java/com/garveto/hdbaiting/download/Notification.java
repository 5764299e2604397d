/*
 * Publish-subscribe registry keyed by string, in which each key lazily gets its own
 * BroadcastManager stored in a synchronized map. Receivers register and unregister under the key
 * from getFlage, and sendBroadcast hands its data to that key's notifyObservers. Sending on a key
 * that nobody registered still creates its manager.
 */
package com.garveto.hdbaiting.download;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public class Notification {
	/**
	 * 实现注册监听和发送
	 */

	private static Map<String, BroadcastManager> mBroadcastManagers = Collections.synchronizedMap(new HashMap<String, BroadcastManager>());

	/*
	 * 单例模式对应不同的GetInstanceKey
	 */
	private static BroadcastManager getInstance(String GetInstanceKey) {

		BroadcastManager mBroadcastManager = mBroadcastManagers
				.get(GetInstanceKey);
		if (mBroadcastManager == null) {
			// 单例模式
			synchronized (mLock) {
				// The map is read again under the lock, so two threads that both missed on the
				// same key create only one manager.
				mBroadcastManager = mBroadcastManagers.get(GetInstanceKey);
				if (mBroadcastManager == null) {
					// 唯一实例只需要对象锁
					mBroadcastManager = new BroadcastManager();
					mBroadcastManagers.put(GetInstanceKey, mBroadcastManager);
				}
			}
		}
		return mBroadcastManager;
	 }

	private static final Object mLock = new Object();

	/**
	 * 注销一个接听者
	 * 
	 * @param receiver
	 */
	public static void unregisterReceiver(Receiver receiver) {

		if (receiver != null) {
			getInstance(receiver.getFlage())
					.deleteObserver(receiver);
		}

	}

	/**
	 * 注册一个接听者
	 * 
	 * @param receiver
	 */
	public static void registerReceiver(Receiver receiver) {
		if (receiver != null) {
			getInstance(receiver.getFlage())
					.addObserver(receiver);
		}
	}

	/**
	 * 发送广播
	 * 
	 * @param data
	 */
	public static void sendBroadcast(String GetInstanceKey, Object data) {
		if (GetInstanceKey != null) {
			getInstance(GetInstanceKey).notifyObservers(data);
		}

	}

	/**
	 * 注销所有
	 */
	public static void destroy() {
		if (mBroadcastManagers != null) {
			for (BroadcastManager manager : mBroadcastManagers.values()) {
				manager.deleteObservers();
			}
			// After clearing, later calls create new empty managers, so receivers must register
			// again.
			mBroadcastManagers.clear();
		}

	}
}
