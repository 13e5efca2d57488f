/*
 * Stand-in for the Baidu location SDK's listener (a device service that can't run here).
 */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
