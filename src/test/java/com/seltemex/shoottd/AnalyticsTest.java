/*
 * Checks, under Robolectric, that the native game's JNI entry points and the activity's lifecycle
 * both reach the analytics SDK object that AppActivity keeps in its umGameSdk field. Before each
 * test, startGame builds and sets up a fresh AppActivity and takes that SDK out by reflection. The
 * SDK records each call as its name followed by its bracketed arguments in a calls list, so each
 * test compares that list with the sequence it expects.
 */
package com.seltemex.shoottd;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import baxa.umGame.BXUmGameSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
	private ActivityController<AppActivity> controller;
	private BXUmGameSdk sdk;

	@Before
	public void startGame() {
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		// The field is read by its name through reflection, so renaming umGameSdk in AppActivity
		// breaks every test here.
		sdk = ReflectionHelpers.getField(controller.get(), "umGameSdk");
	}

	@Test
	public void jniCallsReachTheSdkAsTheMatchingCalls() throws Exception {
		// Setup has already recorded calls (the lifecycle test shows
		// umGameOnEventBegin[OnlineTimeTotal] and onResume[]), so the list is emptied to leave
		// only what the JNI calls add.
		sdk.calls.clear();
		Jni.call("isStartGame", "L1");
		Jni.call("isFailGame", "L2");
		Jni.call("isFinishGame", "L3");
		Jni.call("isUmGameBuy", "sword", 2, 1.5);
		Jni.call("isUmGameUse", "potion", 3, 2.5);
		// The JNI name isUmGamePay reaches the SDK as umGamePayRmb, keeping both doubles in order
		// (6.0, then 60.0).
		Jni.call("isUmGamePay", 6.0, 60.0);
		Jni.call("isUmGameOnEventBegin", "boss");
		Jni.call("isUmGameOnEventEnd", "boss");
		Jni.call("isUmGameOnline", "key1");
		Jni.call("isUmGameOnPageStart", "shop");
		Jni.call("isUmGameOnPageEnd", "shop");
		assertEquals(asList("startLevel[L1]", "failLevel[L2]", "finishLevel[L3]",
				"umGameBuy[sword, 2, 1.5]", "umGameUse[potion, 3, 2.5]", "umGamePayRmb[6.0, 60.0]",
				"umGameOnEventBegin[boss]", "umGameOnEventEnd[boss]", "umGameOnline[key1]",
				"umGameOnPageStart[shop]", "umGameOnPageEnd[shop]"), sdk.calls);
	}

	@Test
	public void lifecycleTimesTheOnlineTotalAndReachesTheSdk() {
		// Setup already ran create, start and resume, which is why the expected list opens with
		// the begin event and one onResume before this pause.
		controller.pause().resume().pause().stop().destroy();
		// The online-total event ends after the last onPause, from stop or destroy; the list is
		// not cleared here, so setup's calls stay first.
		assertEquals(asList("umGameOnEventBegin[OnlineTimeTotal]", "onResume[]", "onPause[]",
				"onResume[]", "onPause[]", "umGameOnEventEnd[OnlineTimeTotal]"), sdk.calls);
	}
}
