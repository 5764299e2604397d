/*
 * Event object carrying one int radio id, set by the constructor and read through getRadioId.
 */
package com.garveto.hdbaiting.eventBus;

/*
* 频道界面，首页电台列表，滑动到新的界面一开始的电台id。需要传到电台界面，来获取其他的页面
 */
public class FirstRadiosIdEvent {
	public int radioId;

	public FirstRadiosIdEvent(int radioId) {
		this.radioId = radioId;
	}

	public int getRadioId() {
		return radioId;
	}

	public void setRadioId(int radioId) {
		this.radioId = radioId;
	}
	
	
}
