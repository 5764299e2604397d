package com.fendabex.comlib;

/**
 * Told by MyApplicationL when the network comes or goes.
 */
public interface NetworkStateListener {

	void onNetworkStateChange(boolean isNetworkOK);
}
