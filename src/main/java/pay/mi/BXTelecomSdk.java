/*
 * Adapts EgamePay to BXPaySdkBase: init starts EgamePay with the activity, and pay stores the
 * request and sends its data string as the toolsAlias parameter. The listener's success, failure
 * and cancel callbacks each show a toast and report the stored payData through the matching base
 * method.
 */
package pay.mi;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import baxa.pay.BXPayData;
import baxa.pay.BXPaySdkBase;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;
import java.util.Map;

public class BXTelecomSdk extends BXPaySdkBase {

	public boolean isLogin = false;

	public BXTelecomSdk(Activity activity, Handler handler) {
		super(activity, handler);
	}

	@Override
	protected void init() {
		System.out.println("SDK初始化 开始");
		EgamePay.init(activity);
	}

	@Override
	public boolean pay(BXPayData data) {
		// Kept in the shared field because the listener reads it later. A second pay before the
		// first callback overwrites it, so the earlier result is reported with the newer data.
		payData = data;
		payMoney(payData);
		System.out.println("Unicom payMoney========");
		// True only means the request was handed to EgamePay, not that payment succeeded.
		return true;
	}

	public void payMoney(BXPayData data) {
		String point = data.getData();
		System.out.println("Unicom point========" + point);
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", point);
		Pay(payParams);
	}

	private void Pay(HashMap<String, String> payParams) {
		EgamePay.pay(activity, payParams, new EgamePayListener() {

			@Override
			public void paySuccess(Map params) {
				System.out.println("Telecom 成功");
				Toast.makeText(activity, "支付成功", 1000).show();
				callSuccessMsg(payData);
			}

			@Override
			public void payFailed(Map params, int errorInt) {
				System.out.println("Telecom 失败");
				Toast.makeText(activity, "支付失败", 1000).show();
				callFailMsg(payData);
			}

			@Override
			public void payCancel(Map params) {
				System.out.println("Telecom 支付取消");
				Toast.makeText(activity, "支付取消", 1000).show();
				callCancelMsg(payData);
			}
		});
	}

}
