package com.calvotra.fishin2go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calvotra.fishin2go.db.FishDbAdapter;
import com.calvotra.fishin2go.dialogs.FishCaughtDialog;
import com.calvotra.fishin2go.gameobjects.Fish;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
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
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** A fishing trip with the game's clock driven by the test: the game thread itself is stopped. */
@RunWith(RobolectricTestRunner.class)
public class FishingTripTest {
	private FishDbAdapter mDb;
	private ActivityController<FishingActivity> mController;
	private FishingActivity mActivity;
	private FishingThread mThread;
	private GameState mGs;
	private long mNow;
	private int mReelQuarter;

	@Before
	public void setUp() throws InterruptedException {
		Context ctx = RuntimeEnvironment.getApplication();
		Tacklebox.createAndStock();
		Global.init(ctx, 320, 480);
		mDb = new FishDbAdapter(ctx).open();
		mDb.addProfile("Tester");
		Global.prefsFisherman = "Tester";
		Global.profile = new ProfileState("Tester", 100);
		Global.profile.save(mDb);
		Global.gameState = mGs = new GameState();
		Global.prefsLakeId = 3;
		Global.prefsSkillLevel = 1;
		Global.prefsLineWeight = 3;
		mController = Robolectric.buildActivity(FishingActivity.class).setup();
		mActivity = mController.get();
		idle();
		mThread = ((FishingView) mActivity.findViewById(R.id.fishing)).getThread();
		mThread.setRunning(false);
		mThread.join();
		mThread.setPause(false);
		mNow = SystemClock.uptimeMillis();
	}

	@After
	public void tearDown() {
		mDb.close();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void step(long ms) {
		for (long t = 0; t < ms; t += 100)
			mThread.updateGame(mNow += 100);
		idle();
	}

	private static MotionEvent event(int action, float x, float y) {
		return MotionEvent.obtain(0, 0, action, x, y, 0);
	}

	/** A quarter turn of the reel image each 100 ms: 7.5 feet a second. */
	private void reel(long ms) {
		Button reel = (Button) mActivity.findViewById(R.id.reel);
		float cx = reel.getWidth() / 2f, cy = reel.getHeight() / 2f;
		for (long t = 0; t < ms; t += 100) {
			double a = ++mReelQuarter * Math.PI / 2;
			reel.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE,
					cx + 40 * (float) Math.cos(a), cy + 40 * (float) Math.sin(a)));
			mThread.updateGame(mNow += 100);
		}
		idle();
	}

	private Fish hook(FishSpecies species, float weight, float distance) {
		Fish fish = new Fish(species, weight);
		mGs.lake.getFish().add(fish);
		mGs.fish = fish;
		mGs.lureDistance = distance;
		mThread.setState(FishingThread.STATE_NIBBLE);
		step(100);
		assertEquals(FishingThread.STATE_FIGHT, mGs.state);
		return fish;
	}

	@Test
	public void castBiteFightLandAndKeep() {
		assertEquals(View.VISIBLE, mActivity.findViewById(R.id.cast_button).getVisibility());
		// Only this bass swims where the lure comes to rest, on the bottom.
		for (Fish f : mGs.lake.getFish())
			f.sonarY = 10000;
		Fish bass = new Fish(FishSpecies.LARGEMOUTH_BASS, 4f);
		bass.sonarY = mGs.lake.getMaxDepth() - 5;
		mGs.lake.getFish().add(bass);

		Button cast = (Button) mActivity.findViewById(R.id.cast_button);
		cast.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 5, 5));
		step(1000);
		cast.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 5, 5));
		step(3000);
		assertEquals(FishingThread.STATE_INWATER, mGs.state);
		assertTrue(mGs.lureDistance > 100);
		assertEquals(View.VISIBLE, mActivity.findViewById(R.id.reel).getVisibility());

		for (int i = 0; i < 2000 && mGs.state == FishingThread.STATE_INWATER; i++)
			step(100);
		assertEquals(FishingThread.STATE_NIBBLE, mGs.state);
		assertSame(bass, mGs.fish);
		step(3000);
		assertEquals(FishingThread.STATE_FIGHT, mGs.state);

		// The sonar button shows the fish near the lure: more dots on the frame.
		View sonar = mActivity.findViewById(R.id.hudbutton_sonar);
		int[] circles = new int[2];
		for (int i = 0; i < 2; i++) {
			Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
			mThread.doDraw(canvas);
			circles[i] = shadowOf(canvas).getCirclePaintHistoryCount();
			sonar.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 5, 5));
			sonar.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 5, 5));
		}
		assertTrue(circles[1] > circles[0]);

		for (int i = 0; i < 600 && mGs.state == FishingThread.STATE_FIGHT; i++)
			reel(100);
		assertEquals(FishingThread.STATE_LANDED, mGs.state);
		assertTrue(mGs.fightTime > 0);
		assertTrue(!mGs.lake.getFish().contains(bass));

		FishCaughtDialog dialog = (FishCaughtDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.fish_keep).performClick();
		idle();
		Cursor records = mDb.fetchRecordsForSpecies(bass.getSpecies().getId(), "Tester");
		assertEquals(1, records.getCount());
		records.close();
		assertTrue(Global.profile.getPoints() > 100);
		step(100);
		assertEquals(FishingThread.STATE_READY, mGs.state);
		assertEquals(View.VISIBLE, cast.getVisibility());
	}

	@Test
	public void leavingTheGameAndComingBackKeepsTheSensorsAndTheTripGoing() throws InterruptedException {
		SensorManager sensors = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
		FishingView view = (FishingView) mActivity.findViewById(R.id.fishing);
		view.surfaceCreated(view.getHolder());
		assertEquals(2, shadowOf(sensors).getListeners().size());

		// Leaving takes the surface, and with it the sensors and the thread (ended in setUp).
		mController.pause().stop();
		view.surfaceDestroyed(view.getHolder());
		assertEquals(0, shadowOf(sensors).getListeners().size());
		mController.restart().start().resume();
		view.surfaceCreated(view.getHolder());
		idle();
		assertEquals(2, shadowOf(sensors).getListeners().size());
		mThread = view.getThread();
		assertTrue(mThread.isAlive());
		mThread.setRunning(false);
		mThread.join();

		// The reel image drives the new thread.
		mGs.lureDistance = 50;
		mThread.setState(FishingThread.STATE_INWATER);
		reel(1000);
		assertTrue(mGs.lureDistance < 50);
	}

	@Test
	public void theCatchCrossingTheUnlockCountNamesTheLakeItOpens() {
		// Sunset Lake blocks Spring Lake; challenge 8 (a 20+ lb rainbow trout on a cricket and
		// line 1 or lighter) is the seventh done.
		for (int ch = 0; ch < 6; ch++)
			Global.profile.addLakeChallenge(3, ch);
		Global.prefsLineWeight = 1;
		Global.prefsLureId = 23;
		mThread.refreshLure();
		hook(FishSpecies.RAINBOW_TROUT, 21f, 0.5f);
		for (int i = 0; i < 100 && mGs.state == FishingThread.STATE_FIGHT; i++)
			reel(100);
		FishCaughtDialog dialog = (FishCaughtDialog) ShadowDialog.getLatestDialog();
		String text = ((TextView) dialog.findViewById(R.id.fishcaught_challenges)).getText().toString();
		assertTrue(text, text.contains("*" + mActivity.getString(R.string.spring_name) + "需要购买才能解锁*"));
	}

	@Test
	public void reelingAgainstARunBreaksLighterLineSooner() {
		Global.prefsLineWeight = 5;
		mThread.refreshGearSettings();
		hook(FishSpecies.LARGEMOUTH_BASS, 20f, 60f);
		reel(2000);
		assertEquals(FishingThread.STATE_FIGHT, mGs.state);

		Global.prefsLineWeight = 1;
		mThread.refreshGearSettings();
		Fish fish = hook(FishSpecies.LARGEMOUTH_BASS, 20f, 60f);
		reel(2000);
		assertEquals(FishingThread.STATE_READY, mGs.state);
		assertNull(mGs.fish);
		assertTrue(mGs.lake.getFish().contains(fish));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(mActivity.getString(R.string.fishing_line_broke)));
	}

	@Test
	public void aSlackLineLetsTheFishGetAway() {
		hook(FishSpecies.LARGEMOUTH_BASS, 3f, 60f);
		step(4000);
		assertEquals(FishingThread.STATE_FIGHT, mGs.state);
		step(2000);
		assertEquals(FishingThread.STATE_REELIN, mGs.state);
		assertNull(mGs.fish);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(mActivity.getString(R.string.fishing_fish_escaped)));
		step(10000);
		assertEquals(FishingThread.STATE_READY, mGs.state);
	}
}
