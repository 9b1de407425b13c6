/*
 * Holds one lazily created manager that forwards setup to the caller's CJCMyPay and to
 * CJCPay.init, then routes payment requests, handler messages and teardown to whichever CJCPay was
 * last passed to setCurrentPay. Because pay, cjcHandleMessage and onDestroy all act on currentPay,
 * setCurrentPay must run before any of them. Message 888 triggers the provider's doPay and 666 its
 * handlerInit.
 */
package com.norlatro.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class CJCPayManager {
	private static CJCPayManager instance = null;
	//最终支付
	private CJCPay currentPay = null;

	/**
	 * Created on the first call and returned unchanged on every later call.
	 */
	public static CJCPayManager getInstance() {
		if (instance==null) {
			instance = new CJCPayManager();
		}
		return instance;
	}

	/**
	 * 初始化
	 * @param activity Activity
	 * @param handler Handler
	 * @param isPayFree boolean
	 * @param myPay CJCMyPay
	 */
	public void init(Activity activity, Handler handler, boolean isPayFree, CJCMyPay myPay) {
		// Each check only prints a message and does not return, so execution continues to the
		// calls below.
		if (null==activity) {
			System.out.println("CJCPayManager init error, activity == null");
		}
		if (null==handler) {
			System.out.println("CJCPayManager init error, handler == null");
		}
		if (null==myPay) {
			System.out.println("CJCPayManager init error, myPay == null");
		}
		myPay.cjcInit(activity);
		CJCPay.init(activity, handler, isPayFree, myPay);
	}

	/**
	 * 这个是支付的
	 * @param currentPay CJCPay
	 */
	public void setCurrentPay(CJCPay currentPay) {
		this.currentPay = currentPay;
	}


	/**
	 * 支付
	 * @param payIndex int
	 * @param payId int
	 */
	public void pay(int payIndex, int payId) {
		currentPay.pay(payIndex, payId);
	}

	public boolean cjcHandleMessage(Message msg) {
		// Returns true when the message was consumed and false for any other what value, so the
		// caller can handle that message itself.
		boolean ret = true;
		if (msg.what == 888) {
			System.out.println("MM CJCPayManager cjcHandleMessage");
			currentPay.doPay();
		}
		else if (msg.what == 666) {//初始化
			currentPay.handlerInit();
		}
		else {
			ret = false;
		}

		return ret;
	}

	public void onDestroy() {
		currentPay.onDestroy();
	}



}
