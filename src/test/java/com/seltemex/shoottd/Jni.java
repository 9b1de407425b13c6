package com.seltemex.shoottd;

import java.lang.reflect.Method;

import jni.JniTestHelper;

/** Calls JniTestHelper's private static methods as the native game does through JNI. */
final class Jni {

	static Object call(String name, Object... args) throws Exception {
		for (Method method : JniTestHelper.class.getDeclaredMethods()) {
			if (method.getName().equals(name)) {
				method.setAccessible(true);
				return method.invoke(null, args);
			}
		}
		throw new NoSuchMethodException(name);
	}
}
