/*
 * Stand-in for the publisher's pay framework (outside code): the base of a pay SDK adapter. It
 * reports to the game's handler with the message codes that the game reads.
 */
package baxa.pay;

import android.app.Activity;
import android.os.Handler;

public abstract class BXPaySdkBase {
	public static final int MSG_PAY = 14050;
	public static final int MSG_SUCCESS = 14051;
	public static final int MSG_CANCEL = 14052;
	public static final int MSG_FAIL = 14053;

	protected Activity activity;
	protected Handler handler;
	protected BXPayData payData;

	public BXPaySdkBase(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
		init();
	}

	protected abstract void init();

	public abstract boolean pay(BXPayData data);

	public void callPay(BXPayData data) {
		send(MSG_PAY, data);
	}

	public void callSuccessMsg(BXPayData data) {
		send(MSG_SUCCESS, data);
	}

	public void callCancelMsg(BXPayData data) {
		send(MSG_CANCEL, data);
	}

	public void callFailMsg(BXPayData data) {
		send(MSG_FAIL, data);
	}

	private void send(int what, BXPayData data) {
		handler.sendMessage(handler.obtainMessage(what, data));
	}
}
