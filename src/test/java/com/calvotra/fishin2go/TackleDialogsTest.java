/*
 * Drives FishingActivity under Robolectric and checks the dialogs it opens from HUD buttons and
 * the options menu: choosing and buying lures, gear, settings and instructions. setUp stocks the
 * tackle box, initialises Global for a 480x800 screen, creates the test profile with 100 points in
 * an open database, and resets the game state. Each test calls start, acts through touchUp, select
 * or clicks, idles the main looper, then checks Global fields, the saved profile row or the latest
 * toast. Global is static and shared across tests, so tearDown puts back the preference flags that
 * the settings test changes.
 */
package com.calvotra.fishin2go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvotra.fishin2go.db.FishDbAdapter;
import com.calvotra.fishin2go.dialogs.InstructionsDialog;
import com.calvotra.fishin2go.dialogs.SelectGearDialog;
import com.calvotra.fishin2go.dialogs.SelectLureDialog;
import com.calvotra.fishin2go.dialogs.SettingsDialog;
import com.calvotra.fishin2go.gameobjects.lakes.LakeIds;
import com.calvotra.fishin2go.misc.Challenge;
import com.calvotra.fishin2go.misc.GameState;
import com.calvotra.fishin2go.misc.ProfileState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The tackle box, gear, settings and instructions dialogs as the fishing screen opens them. */
@RunWith(RobolectricTestRunner.class)
public class TackleDialogsTest {
	/**
	 * Name of the profile row created in setUp and read back by profileInt and savedProfile.
	 */
	private static final String FISHERMAN = "Tester";
	private Context mCtx;
	private FishDbAdapter mDb;
	/**
	 * Stays null in tests that never call start, which tells tearDown there is no activity to
	 * close.
	 */
	private ActivityController<FishingActivity> mController;
	private FishingActivity mActivity;

	@Before
	public void setUp() {
		mCtx = RuntimeEnvironment.getApplication();
		Tacklebox.createAndStock();
		Global.init(mCtx, 480, 800);
		mDb = new FishDbAdapter(mCtx).open();
		mDb.addProfile(FISHERMAN);
		Global.prefsFisherman = FISHERMAN;
		// The profile starts with 100 points: buying lure 11 at 50 leaves 50, which is too few for
		// lure 12 at 60.
		Global.profile = new ProfileState(FISHERMAN, 100);
		// Persists the profile, so fetchProfile finds both the row and its serialized state.
		Global.profile.save(mDb);
		Global.prefsLakeId = 0;
		Global.prefsLureId = 0;
		// A fresh game state keeps one test's lure from leaking into the next.
		Global.gameState = new GameState();
	}

	@After
	public void tearDown() {
		if (mController != null) {
			// Back goes to the activity before its lifecycle is wound down through pause, stop and
			// destroy.
			mActivity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
			mController.pause().stop().destroy();
		}
		// The database opened in setUp is closed whether or not an activity was started.
		mDb.close();
		// Global's defaults, for the tests that follow
		Global.prefsHideReel = false;
		Global.prefsPushReel = false;
		Global.prefsEasyCasting = false;
		Global.prefsSound = true;
		Global.prefsVibrate = true;
		Global.prefsFightMessages = true;
	}

	/**
	 * Runs every message already queued on the main looper, so posted dialogs and listeners have
	 * finished before the test asserts.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private FishingActivity start() {
		mController = Robolectric.buildActivity(FishingActivity.class).setup();
		mActivity = mController.get();
		idle();
		return mActivity;
	}

	/**
	 * Sends only an ACTION_UP at (10,10) in the view's own coordinates, with no DOWN before it;
	 * this is how the tests press the HUD buttons.
	 */
	private void touchUp(int buttonId) {
		long now = SystemClock.uptimeMillis();
		mActivity.findViewById(buttonId).dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		idle();
	}

	/**
	 * Fails unless the most recent dialog is of the given type and still on screen.
	 */
	private static Dialog latest(Class<?> type) {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(type.isInstance(d));
		assertTrue(d.isShowing());
		return d;
	}

	/**
	 * Idles after setSelection because the spinner's selection listener can arrive through the
	 * looper.
	 */
	private static void select(Dialog d, int spinnerId, int pos) {
		((Spinner) d.findViewById(spinnerId)).setSelection(pos);
		idle();
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	private static boolean shown(Dialog d, int id) {
		return d.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * There is no moveToFirst here, so this relies on fetchProfile returning a cursor already on
	 * the profile's row.
	 */
	private int profileInt(String column) {
		Cursor c = mDb.fetchProfile(FISHERMAN);
		int v = c.getInt(c.getColumnIndex(column));
		c.close();
		return v;
	}

	/**
	 * Rebuilds the profile from the stored "profile" column, so assertions see what was persisted
	 * rather than the in-memory Global.profile.
	 */
	private ProfileState savedProfile() {
		Cursor c = mDb.fetchProfile(FISHERMAN);
		ProfileState p = new ProfileState(FISHERMAN, c.getString(c.getColumnIndex("profile")));
		c.close();
		return p;
	}

	/** Opens the tackle box on the given lure through the HUD button. */
	private Dialog openTacklebox(int lureId) {
		// The lure placed in the game state before the tap decides which lure the dialog opens on.
		Global.gameState.lure = Tacklebox.getLure(lureId);
		touchUp(R.id.hudbutton_tacklebox);
		return latest(SelectLureDialog.class);
	}

	@Test
	public void tackleboxButtonChoosesLureFromCategory() {
		start();
		Dialog d = openTacklebox(0);
		// The category constant doubles as the spinner position.
		select(d, R.id.luretype_spinner, Tacklebox.CAT_LIVEBAIT);
		// The first live bait is the worm (id 4), free from the start.
		assertTrue(text(d, R.id.lure_description).startsWith(mCtx.getString(R.string.lure_worm)));
		// Selecting closes the dialog and stores lure 4 in three places: the preference, the game
		// state and the profile row.
		d.findViewById(R.id.lure_select).performClick();
		idle();

		assertFalse(d.isShowing());
		assertEquals(4, Global.prefsLureId);
		assertSame(Tacklebox.getLure(4), Global.gameState.lure);
		assertEquals(4, profileInt("lure_id"));
	}

	@Test
	public void buyingLureNeedsMorePointsThanItsPrice() {
		start();
		Dialog d = openTacklebox(11); // 50 points
		// Lure 11 is not owned yet, so only buying is offered.
		assertFalse(shown(d, R.id.lure_select));
		d.findViewById(R.id.lure_buy).performClick();
		idle();
		assertTrue(shown(d, R.id.lure_select));
		assertFalse(shown(d, R.id.lure_buy));
		ProfileState saved = savedProfile();
		assertTrue(saved.isLureUnlocked(11));
		assertEquals(50, saved.getPoints());

		d.dismiss();
		// Now 50 points remain against a price of 60.
		d = openTacklebox(12); // 60 points
		d.findViewById(R.id.lure_buy).performClick();
		idle();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("没有足够的积分"));
		assertFalse(Global.profile.isLureUnlocked(12));
		// A refused purchase leaves both the points and the lock as they were.
		assertEquals(50, Global.profile.getPoints());
		assertFalse(shown(d, R.id.lure_select));
	}

	@Test
	public void rewardLureStaysLockedUntilItsChallenge() {
		// Plenty of points, yet lure 44 still cannot be bought.
		Global.profile.setPoints(100000);
		start();
		Dialog d = openTacklebox(44);
		assertFalse(shown(d, R.id.lure_select));
		assertFalse(shown(d, R.id.lure_buy));
		assertTrue(text(d, R.id.lure_description).contains("挑战"));
		d.dismiss();

		// What FishCaughtDialog does when the challenge is done
		Global.profile.addLure(44);
		d = openTacklebox(44);
		assertTrue(shown(d, R.id.lure_select));
	}

	@Test
	public void everyChallengeRewardIsRewardLure() {
		int rewards = 0;
		// Lake ids 0 to 15 are walked; any lake outside that range goes unchecked.
		for (int lakeId = 0; lakeId < 16; lakeId++) {
			for (Challenge c : LakeIds.createLake(lakeId).getChallenges()) {
				if (c.getRewardType() == Challenge.REWARD_LURE) {
					assertTrue(Tacklebox.getLure(c.getRewardLure()).isRewardUnlockable());
					rewards++;
				}
			}
		}
		int rewardLures = 0;
		for (int id = 0; id < Tacklebox.getNumLures(); id++) {
			if (Tacklebox.getLure(id).isRewardUnlockable())
				rewardLures++;
		}
		// Every lure reward must be a reward-only lure, and the number of lure rewards must equal
		// the number of reward-only lures.
		assertEquals(rewards, rewardLures);
	}

	@Test
	public void unknownLureIdThrowsArrayIndexOutOfBounds() {
		try {
			// getNumLures is one past the highest valid id.
			Tacklebox.getLureName(Tacklebox.getNumLures());
			fail();
		} catch (ArrayIndexOutOfBoundsException expected) {
		}
	}

	@Test
	public void gearButtonSetsLineWeightAndHooksize() {
		start();
		touchUp(R.id.hudbutton_gear);
		Dialog d = latest(SelectGearDialog.class);
		// Spinner positions come back unchanged as the stored preference values: 3 for line weight
		// and 2 for hook size.
		select(d, R.id.lineweight_spinner, 3);
		select(d, R.id.hooksize_spinner, 2);
		d.findViewById(R.id.gear_select).performClick();
		idle();

		assertFalse(d.isShowing());
		assertEquals(3, Global.prefsLineWeight);
		assertEquals(2, Global.prefsHooksize);
		assertEquals(3, profileInt("lineweight_id"));
		assertEquals(2, profileInt("hook_size"));
	}

	@Test
	public void settingsAreKeptAcrossRestart() {
		start();
		// Menu.FIRST + 4 opens settings, while Menu.FIRST opens the instructions.
		shadowOf(mActivity).clickMenuItem(Menu.FIRST + 4);
		idle();
		Dialog d = latest(SettingsDialog.class);
		// Position 2 turns on both prefsPushReel and prefsHideReel, as the restart check below
		// shows.
		select(d, R.id.reeldisplay_spinner, 2);
		((CheckBox) d.findViewById(R.id.pref_easycasting)).setChecked(true);
		((CheckBox) d.findViewById(R.id.pref_soundfx)).setChecked(false);
		((CheckBox) d.findViewById(R.id.pref_vibration)).setChecked(false);
		((CheckBox) d.findViewById(R.id.pref_fightmessages)).setChecked(false);
		d.findViewById(R.id.pref_savesettings).performClick();
		idle();
		assertFalse(d.isShowing());
		assertTrue(Global.prefsPushReel);

		// A new start: the values come back from "GameSettings"
		Global.prefsPushReel = false;
		Global.prefsHideReel = false;
		Global.prefsEasyCasting = false;
		Global.prefsSound = true;
		Global.prefsVibrate = true;
		Global.prefsFightMessages = true;
		Global.init(mCtx, 480, 800);
		assertTrue(Global.prefsPushReel);
		assertTrue(Global.prefsHideReel);
		assertTrue(Global.prefsEasyCasting);
		assertFalse(Global.prefsSound);
		assertFalse(Global.prefsVibrate);
		assertFalse(Global.prefsFightMessages);
	}

	@Test
	public void menuShowsInstructions() {
		start();
		shadowOf(mActivity).clickMenuItem(Menu.FIRST);
		idle();
		Dialog d = latest(InstructionsDialog.class);
		// The instructions are matched on a keyword rather than on the full text.
		assertTrue(text(d, R.id.instructions_text).contains("抛竿"));
	}
}
