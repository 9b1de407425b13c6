/*
 * Connects CJCPay to the Utils SDK for the SDK_CHINA_UNICOM path. initUnicom stores the charge
 * codes, and handlerInit initialises the SDK with the activity. doPay pays with charges[payIndex]
 * and turns the flag in PayResult into a paySuccess or payFail call with payId -1.
 */
package com.norlatro.pay.unicom;

import android.widget.Toast;

import com.norlatro.pay.CJCPay;
import com.unicom.dcLoader.Utils;

public class UnicomPay extends CJCPay{
	
	private String[] charges;

	public void initUnicom(String[] charges){
		this.charges=charges;
	}
	
	@Override
	public void handlerInit() {
		Utils.getInstances().initSDK(activity, 1);
		System.out.println("Unicom初始化");
	}

	@Override
	public void onDestroy() {
		// TODO prepareToDestroy
	}


	@Override
	public void doPay() {
		Utils.getInstances().pay(activity, charges[payIndex],
				new Utils.UnipayPayResultListener() {

					// -----paycode----为计费代码
					// --------flag-------为返回标识
					@Override
					public void PayResult(String paycode, int flag, String desc) {
						// Flags 9, 15 and 6 count as success, with 6 showing no Toast. Flags 2 and
						// 3 and every other flag go to payFail, with the flag passed as the
						// failure code.
						if (flag == 9) {
							Toast.makeText(activity, "支付成功", 1000).show();
							myPay.paySuccess(payIndex, -1);
						}else if(flag == 15){
							Toast.makeText(activity, "支付成功", 1000).show();
							myPay.paySuccess(payIndex, -1);
						}
						else if(flag==2){//失败
							Toast.makeText(activity, "支付失败", 1000).show();
							myPay.payFail(payIndex, -1, flag);
						}
						else if(flag==3){//取消
							Toast.makeText(activity, "支付取消", 1000).show();
							myPay.payFail(payIndex, -1, flag);
						}
						else {
							if(flag==6){
								myPay.paySuccess(payIndex, -1);
							} else {
								myPay.payFail(payIndex, -1, flag);
							}
						}
					}

				});

	}

}
