/*
 * Connects CJCPay to EgamePay for the SDK_CHINA_TELECOM path. initTelecom stores the alias table,
 * and handlerInit initialises the SDK with the inherited activity. doPay looks up
 * propOrderno[payIndex] and sends it as the toolsAlias parameter. The listener maps success to
 * paySuccess and both failure and cancel to payFail, always with payId -1.
 */
package com.norlatro.pay.telecom;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.norlatro.pay.CJCPay;

import java.util.HashMap;
import java.util.Map;

public class TelecomPay extends CJCPay{
	private String[] propOrderno=null;
	
	public void initTelecom(String[] propOrderno){
		this.propOrderno=propOrderno;
	}
	
	@Override
	public void handlerInit() {
		EgamePay.init(activity);
	}

	@Override
	public void onDestroy() {
		// TODO prepareToDestroy
	}

	

	@Override
	public void doPay() {
		System.out.println( "tele  payIndex==="+payIndex);
		telecomSoftPay(propOrderno[payIndex]);
	}
	
	public  void telecomSoftPay(String payAlias){
		System.out.println( "tele  payAlias==="+payAlias);
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", payAlias);//计费点别名
		Pay(payParams);
	}
	
	
	private void Pay(HashMap<String, String> payParams) {
		
		EgamePay.pay(activity, payParams, new EgamePayListener() {

			@Override
			public void paySuccess(Map<String, String> params) {
				myPay.paySuccess(payIndex, -1);
			}


			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				myPay.payFail(payIndex, -1, errorInt);
			}


			@Override
			public void payCancel(Map<String, String> params) {
				// Cancel is reported to myPay as a failure with code 0.
				myPay.payFail(payIndex, -1, 0);
			}

		});
	}
}
