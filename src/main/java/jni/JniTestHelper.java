/*
 * Native-facing bridge: each private static method forwards its call to the AppActivity singleton,
 * except getAppType, which reads the AppType singleton, and isShowShare and playLevelEvent, which
 * do nothing. buyItemCallBack goes the other way: it is declared native, so its body lives in a
 * native library.
 */
package jni;

import com.seltemex.shoottd.AppActivity;

public class JniTestHelper {
	/**
	 * Calling this before the native library that implements it is loaded throws
	 * UnsatisfiedLinkError.
	 */
	public static native void buyItemCallBack(String itemname, int success);

	public JniTestHelper() {

	}

	private static void showExitlog() {
		AppActivity.getInstance().showExitlog();
	}

	/**
	 * check is play adds.
	 * 
	 * @return check result.
	 */
	private static boolean isAddPlay() {
		return AppActivity.getInstance().isAddPlay();
	}

	private static boolean isWifiConnected() {
		return AppActivity.getInstance().isWifiConnected();
	}

	private static void setTouchEable() {
		AppActivity.getInstance().setTouchEable();
	}

	private static void setTouchUnEable() {
		AppActivity.getInstance().setTouchUnEable();
	}

	/**
	 * ============= Get App Type ===============
	 */
	private static int getAppType() {
		// Always yields 2 (telecom), because AppType never changes its field after construction.
		return AppType.getInstance().getAppType();
	}

	/**
	 * The body is empty, so fileDir is ignored and the call returns at once.
	 */
	private static void isShowShare(String fileDir) {
	}

	/**
	 * Begin buy by type.
	 * 
	 * @param type
	 *            buy type.
	 * @param payCode
	 *            pay code.
	 */
	private static void buyItem(String type, String payCode) {
		// Logs to standard output first, then passes type and payCode unchanged to the activity.
		System.out.println("MM buyItem!!!!!!!!!!!!!");
		AppActivity.getInstance().buyItem(type, payCode);
	}

	private static void isAdSDK() {
		// Despite its name, this only triggers the activity's moreGame and returns nothing.
		AppActivity.getInstance().moreGame();
	}

	/**
	 * Empty body: sceneName and levelId are discarded.
	 */
	private static void playLevelEvent(String sceneName, int levelId) {
	}

	/**
	 * This and the following level, event, page, buy, use and pay methods pass their arguments
	 * unchanged to the corresponding um method on AppActivity. They run on the caller's thread,
	 * and their names do not always match the target, as in isUmGamePay calling umGamePayRmb.
	 */
	private static void isStartGame(String name) {
		AppActivity.getInstance().umGameStartLevel(name);
	}

	private static void isFailGame(String name) {
		AppActivity.getInstance().umGameFailtLevel(name);
	}

	private static void isFinishGame(String name) {
		AppActivity.getInstance().umGameFinishLevel(name);
	}

	private static void isUmGameBuy(String name, int number, double price) {
		AppActivity.getInstance().umGameBuy(name, number, price);
	}

	private static void isUmGameOnEventBegin(String eventName) {
		AppActivity.getInstance().umGameOnEventBegin(eventName);
	}

	private static void isUmGameOnEventEnd(String eventName) {
		AppActivity.getInstance().umGameOnEventEnd(eventName);
	}

	private static void isUmGameOnline(String eventName) {
		AppActivity.getInstance().umGameOnline(eventName);
	}

	private static void isUmGameOnPageStart(String pageName) {
		AppActivity.getInstance().umGameOnPageStart(pageName);
	}

	private static void isUmGameOnPageEnd(String pageName) {
		AppActivity.getInstance().umGameOnPageEnd(pageName);
	}

	private static void isUmGameUse(String name, int number, double price) {
		AppActivity.getInstance().umGameUse(name, number, price);
	}

	private static void isUmGamePay(double cash, double virtual) {
		AppActivity.getInstance().umGamePayRmb(cash, virtual);
	}
}
