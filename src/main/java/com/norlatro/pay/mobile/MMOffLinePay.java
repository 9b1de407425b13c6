/*
 * Connects CJCPay to the SMSPurchase SDK for the SDK_CHINA_MOBILE path. initMMOffLine stores the
 * fee-code table and registers this object as the SDK listener. doPay places an order for
 * feeCodes[payIndex], and onBillingFinish reports the outcome to the inherited myPay callback.
 * handlerInit and onDestroy do nothing here.
 */
package com.norlatro.pay.mobile;

import android.util.Log;
import android.widget.Toast;

import com.norlatro.pay.CJCPay;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class MMOffLinePay extends CJCPay implements OnSMSPurchaseListener{
	/**
	 * The SDK singleton is fetched once, when each instance is constructed.
	 */
	private SMSPurchase purchase = SMSPurchase.getInstance();
	private String appId = null;
	private String appKey = null;
	private String []feeCodes= null;

	/**
	 * 初始化
	 * @param appId
	 * @param appKey
	 * @param feeCodes
	 */
	public void initMMOffLine(String appId, String appKey, String []feeCodes) {
		this.appId = appId;
		this.appKey = appKey;
		this.feeCodes = feeCodes;
		// Each SDK call has its own try, so a failure in setAppInfo is printed and smsInit is
		// still attempted.
		try {
			purchase.setAppInfo(appId, appKey);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {
			System.out.println( "MM initMMOffLine 开始初始化");
			//这个会执行onInitFinish
			purchase.smsInit(activity, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		// TODO prepareToDestroy
	}

	@Override
	public void handlerInit() {
	}

	@Override
	public void doPay() {
		try {
			System.out.println( "MM doPay smsOrder");
			// payIndex selects the fee code and must lie within 0 to feeCodes.length-1. Any
			// exception from the order, including an out-of-range index, is reported as payFail
			// with code -1.
			purchase.smsOrder(activity, feeCodes[payIndex], this);
		} catch (Exception e) {
			e.printStackTrace();
			myPay.payFail(payIndex, payId, -1);
		}

	}

	// 實現
	@Override
	public void onInitFinish(int code) {
		System.out.println( "MM MMOffLinePay 初始化完成");
		Toast.makeText(activity, "初始化完成", Toast.LENGTH_LONG).show();
	}


	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		System.out.println( "MM onBillingFinish=="+code);
		Log.d("MMOffLinePay", "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		// Codes 1001 and 1214 are both treated as success. The Paycode and TradeID entries only
		// extend the logged text and never change the outcome.
		if (code == 1001 || code == 1214) {
			if (arg1 != null) {// 如果返回的HashMap不为NULL
				String paycode = (String) arg1.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					result = result + ",Paycode:" + paycode;
				}

				String tradeID = (String) arg1.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result = result + ",tradeid:" + tradeID;
				}
			}
			myPay.paySuccess(payIndex, payId);
			Toast.makeText(activity, "购买成功", Toast.LENGTH_SHORT).show();
		} else {// 订购失败
			// For any other code the SDK's getReason text is logged and the raw code is passed to
			// payFail.
			result = "订购"+ "结果：" + SMSPurchase.getReason(code);
			myPay.payFail(payIndex, payId, code);
			Toast.makeText(activity, "购买失败", Toast.LENGTH_SHORT).show();
		}
		System.out.println( result);
	}

}
