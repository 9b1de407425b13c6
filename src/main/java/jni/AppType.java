/*
 * Lazily creates one shared AppType whose app type stays at the telecom value 2, the only value
 * getAppType can return.
 */
package jni;

public class AppType {
	private int appType = APP_TYPE_TELECOM;
	private static AppType instance;
	private static final int APP_TYPE_NORMAL = 0;
	private static final int APP_TYPE_CHINAMOBILE = 1;
	private static final int APP_TYPE_TELECOM = 2;

	public static AppType getInstance() {
		if (instance == null) {
			instance = new AppType();
		}
		return instance;
	}

	private AppType() {

	}

	public int getAppType() {
		return appType;
	}
}
