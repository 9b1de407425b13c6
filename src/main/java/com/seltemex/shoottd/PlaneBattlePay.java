/*
 * Game-side CJCMyPay whose init picks one provider from CJCPayTools.getImsi, fills it with a
 * 15-entry code table, registers it with CJCPayManager and records the choice in appType. Success
 * and failure both show the wait dialog and report to native code through
 * JniTestHelper.buyItemCallBack with the current widgetName. Every table holds 15 codes, so
 * payIndex must stay in 0–14 whichever provider is active.
 */
package com.seltemex.shoottd;

import android.widget.Toast;

import com.norlatro.pay.CJCMyPay;
import com.norlatro.pay.CJCPayManager;
import com.norlatro.pay.CJCPayTools;
import com.norlatro.pay.mobile.MMOffLinePay;
import com.norlatro.pay.telecom.TelecomPay;
import com.norlatro.pay.unicom.UnicomPay;

import jni.JniTestHelper;

public class PlaneBattlePay extends CJCMyPay {
	/**
	 * Set by init to 2 for the telecom provider, 3 for unicom and 4 for the MM path. It stays 0
	 * until init runs.
	 */
	public static int appType = 0;


	private static MMOffLinePay mmOffLinePay =null;
	private static TelecomPay telecomPay = null;
	private static UnicomPay unicomPay = null;

	private static void initMMOffLinePay() {
		// Entry i is the code doPay sends for payIndex i; for example, payIndex 2 orders
		// "30000852686703".
		String[] feeCodes = new String[] {
				"30000852686701",
				"30000852686702",
				"30000852686703",
				"30000852686704",
				"30000852686705",
				"30000852686706",
				"30000852686707",
				"30000852686708",
				"30000852686709",
				"30000852686710",
				"30000852686711",
				"30000852686712",
				"30000852686713",
				"30000852686714",
				"30000852686715"
		};
		mmOffLinePay = new MMOffLinePay();
		mmOffLinePay.initMMOffLine("YOUR_MM_APP_ID", "YOUR_MM_APP_KEY", feeCodes);
		System.out.println("DDDDDDDDDDDDD");
	}

	private static void initTelecomPay(){
		String[] feeCodes = new String[] {
			 "5051894",
			 "5051895",
			 "5051896",
			 "5051897",
			 "5051898",
			 "5051899",
			 "5051900",
			 "5051901",
			 "5051902",
			 "5051903",
			 "5051904",
			 "5051905",
			 "5051906",
			 "5051907",
			 "5051908"
		};

		telecomPay=new TelecomPay();
		telecomPay.initTelecom(feeCodes);
	}
	
	private static void initUnicomPay(){
		String[] feeCodes = new String[] {
			"001",
			"002",
			"003",
			"004",
			"005",
			"006",
			"007",
			"008",
			"009",
			"010",
			"011",
			"012",
			"013",
			"014",
			"015"
		};
		
		unicomPay=new UnicomPay();
		unicomPay.initUnicom(feeCodes);
	}


	//支付初始化
	@Override
	public void init() {
		int model = CJCPayTools.getImsi(activity);

		if (CJCPayTools.SDK_CHINA_TELECOM == model) { //电信
			initTelecomPay();
			CJCPayManager.getInstance().setCurrentPay(telecomPay);
			appType = 2;
		}
		else if (CJCPayTools.SDK_CHINA_UNICOM == model){ //联通
			initUnicomPay();
			CJCPayManager.getInstance().setCurrentPay(unicomPay);
			appType = 3;
		}
		else{
			initMMOffLinePay();
			CJCPayManager.getInstance().setCurrentPay(mmOffLinePay);
			appType = 4;
		}
	}

	@Override
	public void paySuccess(int payIndex, int payId) {
		AppActivity.getInstance().showWaitDialog();
		// Passes 0 as the result, where payFail passes -1. payIndex and payId are not forwarded.
		JniTestHelper.buyItemCallBack(AppActivity.getInstance().widgetName, 0);
		Toast.makeText(activity, "支付成功", 1000).show();
		System.out.println("MM 成功");
	}

	@Override
	public void payFail(int payIndex, int payId, int failCode) {
		System.out.println("MM 失败"+"==="+AppActivity.getInstance().widgetName);
		AppActivity.getInstance().showWaitDialog();
		JniTestHelper.buyItemCallBack(AppActivity.getInstance().widgetName, -1);
		System.out.println("MM 失败"+"===2"+AppActivity.getInstance().widgetName);
		Toast.makeText(activity, "支付失败", 1000).show();
		System.out.println("MM 失败"+"===3"+AppActivity.getInstance().widgetName);
	}

	private static native void nativePaySuccess(int payIndex, int payId);
	private static native void nativePayFail(int payIndex, int payId, int failCode);
}
