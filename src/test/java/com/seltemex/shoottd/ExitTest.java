/*
 * Covers the exit paths and the more-games call that the native game can trigger. The check dialog
 * and the exit dialog are both AlertDialogs, and each must close on its negative button without
 * finishing the activity. isAdSDK must reach the more-games toast. Only the cancel side is
 * exercised.
 */
package com.seltemex.shoottd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The confirm buttons end the process with System.exit(0), which would end the test JVM. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
	private AppActivity activity;

	@Before
	public void startGame() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	private void cancelTheShownDialog() {
		// The dialog may be shown by queued main-thread work, so the looper is drained before the
		// latest dialog is fetched.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// After the click and a second drain, the dialog is gone while the activity is still not
		// finishing.
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void exitDialogCancelKeepsTheGameRunning() throws Exception {
		Jni.call("showExitlog");
		cancelTheShownDialog();
	}

	@Test
	public void checkDialogCancelKeepsTheGameRunning() {
		// This path is opened on the activity directly, not through a JNI entry.
		activity.showCheckDialog();
		cancelTheShownDialog();
	}

	@Test
	public void moreGamesShowsItsPage() throws Exception {
		Jni.call("isAdSDK");
		// The toast text is the one the CheckTool stub's more() shows.
		assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
	}
}
