/*
 * Covers three areas: the wait dialog that setTouchEable and setTouchUnEable show and hide, the
 * simple queries the native game makes, and the carrier choice in CJCPayTools.getImsi. Each test
 * starts from a freshly set-up AppActivity. Its connectivity and telephony services are
 * Robolectric shadows, so each test sets the network or SIM state it needs before querying.
 */
package com.seltemex.shoottd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.norlatro.pay.CJCPayTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class WaitDialogAndQueriesTest {
	private AppActivity activity;

	@Before
	public void startGame() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/**
	 * Drains the looper after the JNI call so the dialog it queued exists, then returns the most
	 * recently created dialog.
	 */
	private static Dialog showWaitDialog() throws Exception {
		Jni.call("setTouchEable");
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void waitDialogShowsOnceUncancelableUntilDismissed() throws Exception {
		Dialog first = showWaitDialog();
		assertTrue(first instanceof ProgressDialog);
		// A back press leaves it showing, which is how the test proves the dialog cannot be
		// cancelled.
		first.onBackPressed();
		assertTrue(first.isShowing());
		ViewGroup content = first.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof ProgressBar);

		// A second show builds a new dialog and takes the first one down, so at most one wait
		// dialog is visible.
		Dialog second = showWaitDialog();
		assertNotSame(first, second);
		assertFalse(first.isShowing());
		assertTrue(second.isShowing());

		Jni.call("setTouchUnEable");
		// Checked with no looper drain, so the hide takes effect within the JNI call itself.
		assertFalse(second.isShowing());

		// Show and hide are issued back to back before the looper runs; after the drain no wait
		// dialog may be left showing.
		Jni.call("setTouchEable");
		Jni.call("setTouchUnEable");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/**
	 * A connected, available NetworkInfo of the given type, with subtype 0.
	 */
	private static NetworkInfo network(int type) {
		return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
				NetworkInfo.State.CONNECTED);
	}

	@Test
	public void queriesOfTheNativeGame() throws Exception {
		assertEquals(false, Jni.call("isAddPlay"));
		// Both values are fixed answers that the test pins for the native game.
		assertEquals(2, Jni.call("getAppType"));

		ShadowConnectivityManager connectivity = shadowOf(activity.getSystemService(ConnectivityManager.class));
		connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI));
		assertEquals(true, Jni.call("isWifiConnected"));
		connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE));
		assertEquals(false, Jni.call("isWifiConnected"));
		// With no active network the answer is false, just as for a mobile connection.
		connectivity.setActiveNetworkInfo(null);
		assertEquals(false, Jni.call("isWifiConnected"));
	}

	@Test
	public void carrierComesFromThePhoneNumberOrTheImsi() {
		ShadowTelephonyManager telephony = shadowOf(activity.getSystemService(TelephonyManager.class));
		// When a line-1 number is set, the carrier comes from it (China Mobile here), which is why
		// later cases null the number first.
		telephony.setLine1Number("14712345678");
		assertEquals(CJCPayTools.SDK_CHINA_MOBILE, CJCPayTools.getImsi(activity));
		telephony.setLine1Number(null);
		telephony.setSubscriberId("460011234567890");
		// With no number set, the IMSI decides: this subscriber id yields Unicom, and the next one
		// yields Telecom.
		assertEquals(CJCPayTools.SDK_CHINA_UNICOM, CJCPayTools.getImsi(activity));
		telephony.setSubscriberId("460031234567890");
		assertEquals(CJCPayTools.SDK_CHINA_TELECOM, CJCPayTools.getImsi(activity));
		telephony.setSubscriberId(null);
		// With neither a number nor an IMSI, the result is SDK_UNKNOWN.
		assertEquals(CJCPayTools.SDK_UNKNOWN, CJCPayTools.getImsi(activity));
	}
}
