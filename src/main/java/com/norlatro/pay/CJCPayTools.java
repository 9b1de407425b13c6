/*
 * Chooses a billing provider code for the device. A line number beginning with 147 maps to
 * SDK_CHINA_MOBILE. Otherwise the subscriber ID prefix picks SDK_CHINA_MOBILE, SDK_CHINA_UNICOM or
 * SDK_CHINA_TELECOM, and anything else, including a null ID, yields SDK_UNKNOWN.
 */
package com.norlatro.pay;

import android.app.Activity;
import android.telephony.TelephonyManager;

public class CJCPayTools {

	public static final int SDK_UNKNOWN = -1;

	/**
	 * 移动MM
	 */
	public static final int SDK_CHINA_MOBILE = 0;
	/**
	 *
	 * 联通
	 */
	public static final int SDK_CHINA_UNICOM = 1;

	/**
	 * 电信
	 */
	public static final int SDK_CHINA_TELECOM = 2;

	/**
	 * 获取手机号
	 * @param activity
	 * @return
	 */
	public static String getPhoneNumber(Activity activity) {
		// "phone" is the string value of Context.TELEPHONY_SERVICE.
		TelephonyManager tm =(TelephonyManager) activity.getSystemService("phone");
		String phoneNumber = tm.getLine1Number();
		return phoneNumber;
	}

	public static int getImsi(Activity activity) {

		// The phone-number check runs first and returns early, so a 147 number gives
		// SDK_CHINA_MOBILE whatever the subscriber ID says.
		String phNumber = getPhoneNumber(activity);
		//判断移动手机
		if (null!=phNumber&&phNumber.startsWith("147")) {
			return SDK_CHINA_MOBILE;
		}

		TelephonyManager telManager = (TelephonyManager)activity.getSystemService("phone");
		String imsi = telManager.getSubscriberId();
	    // For example, an ID "460030123456789" matches none of the first three prefixes, matches
	    // 46003 and returns SDK_CHINA_TELECOM.
	    if (null!=imsi) {
			if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
				return SDK_CHINA_MOBILE;
			}
			else if (imsi.startsWith("46001")) {
				return SDK_CHINA_UNICOM;
			}
			else if (imsi.startsWith("46003")) {
				return SDK_CHINA_TELECOM;
			}
		}
	    System.out.println( "MM ====SDK_UNKNOWN====");
		return SDK_UNKNOWN;
	}
}
