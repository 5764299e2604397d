/*
 * Reports the current network type and the Wi-Fi IPv4 address from Android system services.
 * getInstance keeps one shared instance made with the first Context passed in; later contexts are
 * ignored. getStatus and getWifiIP both go through that shared instance, so getInstance must run
 * first.
 */
package com.garveto.hdbaiting.help;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class NetworkHelper {
	public final static int MOBILE = 0;
	public final static int WIFI = 1;
	public final static int NOT_NETWORK = -1;
	
	/**
	 * volatile together with the double check in getInstance lets threads see a fully built
	 * instance while locking only on first creation.
	 */
	private static volatile NetworkHelper helper;
	public final static String CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
	
	private Context context;
	
	public NetworkHelper(Context context) {
		this.context = context;
	}
	
	public int getStatus(){
		return helper.loadStatus();
	}
	
	public String getWifiIP(){
		return helper.getLocalIpAddress();
	}
	
	public static NetworkHelper getInstance(Context context) {
		if (helper == null) {
			synchronized (NetworkHelper.class) {
				if (helper == null) {
					helper = new NetworkHelper(context);
				}
			}
		}
		return helper;
	}
	
	/**
	 * Returns MOBILE or WIFI by the active network's type name and counts Ethernet as WIFI. It
	 * returns NOT_NETWORK when no network is available, another type is active, or a lookup
	 * throws.
	 */
	private int loadStatus() {
		try {
			ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();

			if (info != null && info.isAvailable()) {
	            String name = info.getTypeName();
	            System.out.println("info = " + name);
	            if ("MOBILE".equals(name.toUpperCase())) {
	                return MOBILE;
	            }
	            if ("WIFI".equals(name.toUpperCase())) {
	                return WIFI;
	            }
	            if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
	            	return WIFI;
	            }
	        }
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return NOT_NETWORK;
	}
	
	private String getLocalIpAddress() {         
		WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);         
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();         
		int ipAddress = wifiInfo.getIpAddress();         
		String ip = String.format("%d.%d.%d.%d", (ipAddress & 0xff),(ipAddress >> 8 & 0xff),(ipAddress >> 16 & 0xff),(ipAddress >> 24 & 0xff));         	
		return ip;  
	}
}
