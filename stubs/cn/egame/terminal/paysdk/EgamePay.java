/*
 * Stand-in for the Telecom billing service (a billing service, not rebuilt): no payment can be
 * made here, so every payment answers unpaid.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.HashMap;

public class EgamePay {
	public static final int ERROR_UNPAID = -1;

	public static void init(Activity activity) {
		System.out.println("EgamePay init");
	}

	public static void pay(Activity activity, HashMap<String, String> params, EgamePayListener listener) {
		System.out.println("EgamePay pay " + params + ": unpaid");
		listener.payFailed(params, ERROR_UNPAID);
	}
}
