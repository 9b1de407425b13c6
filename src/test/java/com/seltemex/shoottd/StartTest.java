/*
 * Builds AppActivity through create, start and resume. It checks that the activity registered
 * itself as the object getInstance returns, and that the first child of the content frame is the
 * Cocos2dxGLSurfaceView that onCreateView supplies. It then runs pause, stop and destroy so the
 * teardown code is exercised too.
 */
package com.seltemex.shoottd;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The program's start here: AppActivity as Robolectric builds it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void appActivityStartsShowsTheGameViewAndStops() {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		AppActivity activity = controller.get();
		// Identity, not equality: the static instance must be this very activity, set during
		// setup.
		assertSame(activity, AppActivity.getInstance());
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// Any exception in AppActivity's pause, stop or destroy handling fails this test.
		controller.pause().stop().destroy();
	}
}
