/*
 * Stand-in for the publisher's game analytics SDK (outside code, a service not rebuilt): it
 * records each call, its name and values, in calls, and logs it.
 */
package baxa.umGame;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each method adds its name followed by Arrays.toString of its values to calls, so
 * umGameBuy("gem", 2, 6.0) records "umGameBuy[gem, 2, 6.0]" and onResume() records "onResume[]".
 */
public class BXUmGameSdk {
	public final List<String> calls = new ArrayList<String>();

	public BXUmGameSdk(Context context) {
	}

	private void record(String name, Object... values) {
		String call = name + Arrays.toString(values);
		calls.add(call);
		System.out.println("BXUmGameSdk " + call);
	}

	public void startLevel(String level) {
		record("startLevel", level);
	}

	public void failLevel(String level) {
		record("failLevel", level);
	}

	public void finishLevel(String level) {
		record("finishLevel", level);
	}

	public void umGameBuy(String item, int amount, double price) {
		record("umGameBuy", item, amount, price);
	}

	public void umGameUse(String item, int number, double price) {
		record("umGameUse", item, number, price);
	}

	public void umGamePayRmb(double money, double coin) {
		record("umGamePayRmb", money, coin);
	}

	public void umGameOnEventBegin(String eventId) {
		record("umGameOnEventBegin", eventId);
	}

	public void umGameOnEventEnd(String eventId) {
		record("umGameOnEventEnd", eventId);
	}

	public void umGameOnline(String key) {
		record("umGameOnline", key);
	}

	public void umGameOnPageStart(String pageName) {
		record("umGameOnPageStart", pageName);
	}

	public void umGameOnPageEnd(String pageName) {
		record("umGameOnPageEnd", pageName);
	}

	public void onResume() {
		record("onResume");
	}

	public void onPause() {
		record("onPause");
	}
}
