package com.calvotra.fishin2go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The splash behind the licence check, whose server always refuses. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity mActivity;
	private AlertDialog mDialog;

	@Before
	public void setUp() {
		mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		mDialog = ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void refusedLicenceShowsTheUnlicensedDialogAndHidesTheMenu() {
		assertTrue(mDialog.isShowing());
		assertEquals(mActivity.getString(R.string.unlicensed_dialog_title), shadowOf(mDialog).getTitle().toString());
		assertEquals(mActivity.getString(R.string.unlicensed_dialog_body), shadowOf(mDialog).getMessage().toString());
		assertEquals(mActivity.getString(R.string.app_copyright),
				((TextView) mActivity.findViewById(R.id.main_status_text)).getText().toString());
		for (int id : new int[] { R.id.select_location, R.id.main_instructions, R.id.speciesrecords_go })
			assertEquals(View.INVISIBLE, mActivity.findViewById(id).getVisibility());
	}

	@Test
	public void buyOpensTheMarketPage() {
		mDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent market = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertTrue(market.getDataString().endsWith("details?id=com.calvotra.fishin2go"));
	}

	@Test
	public void quitClosesTheScreen() {
		mDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(mActivity.isFinishing());
	}

	@Test
	public void menuButtonWhileUnlicensedOnlyTellsSo() {
		mActivity.findViewById(R.id.speciesrecords_go).performClick();
		assertEquals(mActivity.getString(R.string.unlicensed_dialog_body), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(mActivity).getNextStartedActivity());
	}
}
