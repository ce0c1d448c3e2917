/*
 * Launches the app's launcher activity under Robolectric the way a home-screen tap would, then
 * prints the visible screen text to standard output. start resolves the launch intent from the
 * package manager, drives the activity through setup, and idles the main looper so that posted
 * work runs. It then walks the decor view tree with print, and finally reports the latest alert
 * dialog if it is still showing.
 */
package com.calvotra.fishin2go;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start, not a test: launches the manifest's launcher activity in Robolectric as Android
 * does, lets its looper run, and prints what the screen shows. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The manifest must declare a launcher activity, or the intent is null and the next line
		// throws.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start, resume and visible in one call.
		Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
		// Runs messages queued during startup, such as dialogs that are shown through a post, so
		// they appear in the dump.
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("== " + cls.getSimpleName() + " ==");
		print(activity.getWindow().getDecorView());
		// The latest alert dialog may already be dismissed, so only a showing one is printed.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog: " + shadowOf(dialog).getTitle() + " ==");
			System.out.println(shadowOf(dialog).getMessage());
			// A button that was never set, or is hidden, is skipped.
			for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
				Button b = dialog.getButton(which);
				if (b != null && b.getVisibility() == View.VISIBLE)
					System.out.println("[" + b.getText() + "]");
			}
		}
	}

	/**
	 * Prints in depth-first order, parents before their children.
	 */
	private static void print(View v) {
		// Returning here also skips every child, so a hidden container hides its whole subtree.
		if (v.getVisibility() != View.VISIBLE)
			return;
		// Button extends TextView, so it must be tested first; otherwise buttons would print
		// without brackets.
		if (v instanceof Button)
			System.out.println("[" + ((Button) v).getText() + "]");
		else if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println(((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
