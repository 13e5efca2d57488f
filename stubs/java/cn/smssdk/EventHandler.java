/*
 * Stand-in for SMSSDK's event handler (the SMS verification service can't be reached here).
 */
package cn.smssdk;

public class EventHandler {
	public void afterEvent(int event, int result, Object data) {
	}
}
