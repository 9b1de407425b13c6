/*
 * Stand-in for the Telecom analytics SDK (a service, not rebuilt): it logs the activity's
 * resume and pause.
 */
package cn.egame.terminal.sdk.log;

import android.content.Context;

public class EgameAgent {

	public static void onResume(Context context) {
		System.out.println("EgameAgent onResume " + context);
	}

	public static void onPause(Context context) {
		System.out.println("EgameAgent onPause " + context);
	}
}
