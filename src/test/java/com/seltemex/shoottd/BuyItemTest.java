/*
 * Drives the buyItem JNI entry and checks two things: the result sent back to the native game, and
 * the toast shown to the player. ShadowJniTestHelper replaces buyItemCallBack so each result is
 * stored as "item code". ShadowEgamePay applies only to the tests that name it, and it answers at
 * once with success or cancel. Without it, the EgamePay stub answers payFailed with ERROR_UNPAID.
 * Each purchase drains the main looper before the test asserts.
 */
package com.seltemex.shoottd;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jni.JniTestHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BuyItemTest.ShadowJniTestHelper.class)
public class BuyItemTest {

	/** Receives what the native game would get through buyItemCallBack. */
	@Implements(JniTestHelper.class)
	public static class ShadowJniTestHelper {
		/**
		 * This list is static and outlives a test, so startGame clears it before building the
		 * activity.
		 */
		static final List<String> callbacks = new ArrayList<String>();

		@Implementation
		protected static void buyItemCallBack(String itemname, int success) {
			callbacks.add(itemname + " " + success);
		}
	}

	/** A billing service that answers paid or cancelled: among the tests alone. */
	@Implements(EgamePay.class)
	public static class ShadowEgamePay {
		/**
		 * Static and read on each pay, so every test that uses this shadow sets it before buying.
		 */
		static boolean paid;
		static Map<String, String> params;

		@Implementation
		protected static void pay(Activity activity, HashMap<String, String> payParams, EgamePayListener listener) {
			// The parameter map is kept so a test can read the fee code that AppActivity sent to
			// the billing call.
			params = payParams;
			if (paid) {
				listener.paySuccess(payParams);
			} else {
				listener.payCancel(payParams);
			}
		}
	}

	@Before
	public void startGame() {
		ShadowJniTestHelper.callbacks.clear();
		Robolectric.buildActivity(AppActivity.class).setup();
	}

	private static void buy(String id) throws Exception {
		Jni.call("buyItem", id, "info");
		// Runs whatever AppActivity queued on the main thread, so the callback and toast exist
		// before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void unpaidPurchaseReportsFailureToTheGame() throws Exception {
		buy("gift3");
		// Failure reaches the game as -1; with the unpaid stub the toast is the payment-failed
		// text.
		assertEquals(asList("gift3 -1"), ShadowJniTestHelper.callbacks);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	@Config(shadows = ShadowEgamePay.class)
	public void paidPurchaseSendsTheFeeCodeAndReportsSuccess() throws Exception {
		ShadowEgamePay.paid = true;
		buy("gold5");
		// Pins the fee code that the purchase id gold5 is turned into, under the toolsAlias key.
		assertEquals("5052287", ShadowEgamePay.params.get("toolsAlias"));
		// Success reaches the game as 0, against -1 for failure and cancel.
		assertEquals(asList("gold5 0"), ShadowJniTestHelper.callbacks);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	@Config(shadows = ShadowEgamePay.class)
	public void cancelledPurchaseReportsFailureToTheGame() throws Exception {
		ShadowEgamePay.paid = false;
		buy("gift3");
		assertEquals(asList("gift3 -1"), ShadowJniTestHelper.callbacks);
		// A cancel is reported to the game with the same -1 as a failure, but the player sees a
		// different toast.
		assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unlistedIdKeepsThePreviousWidgetName() throws Exception {
		buy("gift4");
		buy("no_such_item");
		// An id with no entry does not change the item name, so the second purchase is reported as
		// gift4, failed, like the first.
		assertEquals(asList("gift4 -1", "gift4 -1"), ShadowJniTestHelper.callbacks);
	}
}
