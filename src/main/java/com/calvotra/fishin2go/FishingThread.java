package com.calvotra.fishin2go;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.calvotra.fishin2go.gameobjects.Fish;
import com.calvotra.fishin2go.gameobjects.fightbehaviors.FightBehavior;
import com.calvotra.fishin2go.gameobjects.lakes.Lake;
import com.calvotra.fishin2go.gameobjects.lakes.LakeIds;
import com.calvotra.fishin2go.misc.GameState;

/**
 * The fishing game loop. It moves the trip in Global.gameState on by time (cast, lure flight and
 * sinking, reeling, bites, the fight), tells FishingView what to show through its handler, and
 * draws a frame whenever the surface gives a canvas.
 */
public class FishingThread extends Thread {
	// Game states, kept in GameState.state (FishCaughtDialog sets STATE_REELIN there itself).
	public static final int STATE_READY = 0;
	public static final int STATE_REELIN = 1;
	public static final int STATE_CASTING = 2;
	public static final int STATE_FLYING = 3;
	public static final int STATE_INWATER = 4;
	public static final int STATE_NIBBLE = 5;
	public static final int STATE_FIGHT = 6;
	public static final int STATE_LANDED = 7;

	/** Breaking strain in pounds of each line weight id, as R.array.lineweight names them. */
	static final float[] LINE_STRENGTH = { 10f, 4f, 8f, 20f, 50f, 80f };

	private static final int FRAME_MS = 30;
	private static final int CAST_CYCLE_MS = 1200;	// power from none to full
	private static final float MIN_CAST = 10f;		// feet
	private static final float FLY_SPEED = 80f;		// feet a second
	private static final float SINK_SPEED = 2f;
	private static final float AUTO_REEL_SPEED = 20f;
	private static final float PUSH_REEL_SPEED = 12f;	// with the slider at its end
	private static final float FEET_PER_TURN = 3f;	// of the reel image
	private static final float RISE_PER_FOOT = 0.5f;	// reeling lifts the lure
	private static final int BITE_CHECK_MS = 1000;
	private static final float NEAR_DEPTH = 10f;		// a fish this close in depth sees the lure
	private static final float REEL_TENSION = 0.1f;	// reeling adds this share of the pull per ft/s
	private static final float DRAG = 0.8f;			// the drag lets line slip at this share of its strength
	private static final float FISH_SPEED = 5f;		// feet a second a running fish takes
	private static final int BREAK_MS = 250;			// overload the line stands

	private final SurfaceHolder mSurfaceHolder;
	private final Context mContext;
	private final Handler mHandler;
	private final Object mLock = new Object();
	private final String[] mStateTexts;
	private final String[] mFightTexts;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private volatile boolean mRun;
	private volatile boolean mPaused;
	private int mCanvasWidth = 320;
	private int mCanvasHeight = 480;
	private Bitmap mWater;
	private Bitmap mOverlay;
	private long mLastTime;
	private long mCastHeld;
	private float mCastTarget;
	private float mReelPending;
	private float mPushReelSpeed;
	private double mReelAngle;
	private boolean mWasReeling;
	private int mJerk;
	private float mTilt;
	private boolean mSonar;
	private float mLineStrength = LINE_STRENGTH[0];
	private long mNextBiteCheck;
	private long mNibbleEnd;
	private float mTension;
	private long mOverloadMs;
	private long mSlackMs;
	private int mFightStatus;

	public FishingThread(FishingView view, SurfaceHolder holder, Context context, Handler handler) {
		mSurfaceHolder = holder;
		mContext = context;
		mHandler = handler;
		mStateTexts = context.getResources().getStringArray(R.array.fishing_status);
		mFightTexts = context.getResources().getStringArray(R.array.fight_status);
	}

	@Override
	public void run() {
		while (mRun) {
			if (!mPaused) {
				updateGame(SystemClock.uptimeMillis());
				Global.gameState.lake.playDueSounds(System.currentTimeMillis());
				draw();
			}
			try {
				sleep(mPaused ? 100 : FRAME_MS);
			} catch (InterruptedException e) {
				// onResume wakes the loop this way
			}
		}
	}

	Handler getHandler() {
		return mHandler;
	}

	public void setRunning(boolean running) {
		mRun = running;
	}

	public void setPause(boolean paused) {
		synchronized (mLock) {
			mPaused = paused;
			mLastTime = 0;
			sendStatus();
		}
	}

	/** Sets up a new trip from Global: the lake with its fish, the lure, the gear and settings. */
	public void doStart() {
		synchronized (mLock) {
			GameState gs = Global.gameState;
			if (gs.lake == null || gs.lake.getId() != Global.prefsLakeId)
				gs.lake = LakeIds.createLake(Global.prefsLakeId);
			gs.lake.stockFish();
			for (Fish fish : gs.lake.getFish())
				fish.sonarY = fish.getInitialDepth(gs.lake.getMaxDepth(), 0, 0, 0);
			gs.lake.startSounds();
			refreshLure();
			gs.fish = null;
			gs.lureDistance = 0;
			gs.lureDepth = 0;
			refreshGearSettings();
			refreshSonarPref();
			setState(STATE_READY);
		}
	}

	/** Carries on the trip under way in Global.gameState, or starts one if there is none. */
	public void restoreState() {
		synchronized (mLock) {
			GameState gs = Global.gameState;
			if (gs.lake == null) {
				doStart();
				return;
			}
			gs.lake.startSounds();
			refreshGearSettings();
			refreshSonarPref();
			// A cast or a catch dialog does not outlive the activity.
			int state = gs.state;
			if (state == STATE_CASTING)
				state = STATE_READY;
			else if (state == STATE_FLYING)
				state = STATE_INWATER;
			else if (state == STATE_LANDED)
				state = STATE_REELIN;
			setState(state);
		}
	}

	public void setState(int state) {
		synchronized (mLock) {
			Global.gameState.state = state;
			if (state == STATE_READY && Global.gameState.lake.getFish().isEmpty()) {
				sendToast(mContext.getString(R.string.fishing_lake_empty));
				sendMessage(10, 0, null);
			}
			showControls();
		}
	}

	public void refreshLure() {
		Global.gameState.lure = Tacklebox.getLure(Global.prefsLureId);
	}

	public void refreshGearSettings() {
		mLineStrength = LINE_STRENGTH[Global.prefsLineWeight];
	}

	/** The reel control to show may have changed. */
	public void refreshSettings() {
		showControls();
	}

	public void refreshSonarPref() {
		mSonar = Global.prefsFishFinder;
	}

	public void setPushReelDistance(int distance) {
		mPushReelSpeed = distance / 100f * PUSH_REEL_SPEED;
	}

	public void setSurfaceSize(int width, int height) {
		synchronized (mLock) {
			mCanvasWidth = width;
			mCanvasHeight = height;
		}
	}

	/** Holding the button builds the cast's power; letting go casts. */
	public boolean handleCastButtonTouchEvent(FishingActivity activity, Button castButton,
			MotionEvent event) {
		synchronized (mLock) {
			int state = Global.gameState.state;
			if (event.getAction() == MotionEvent.ACTION_DOWN && state == STATE_READY) {
				mCastHeld = 0;
				setState(STATE_CASTING);
				return true;
			}
			if (event.getAction() == MotionEvent.ACTION_UP && state == STATE_CASTING) {
				mCastTarget = Math.max(MIN_CAST, getCastPower() * Global.gameState.lake.getMaxDistance());
				Global.playSound(Global.SOUND_CAST);
				setState(STATE_FLYING);
				return true;
			}
			return state == STATE_CASTING;
		}
	}

	/** Dragging clockwise round the reel image reels in. */
	public boolean handleReelImageTouchEvent(FishingActivity activity, Button reelImage,
			MotionEvent event) {
		double angle = Math.atan2(event.getY() - reelImage.getHeight() / 2f,
				event.getX() - reelImage.getWidth() / 2f);
		synchronized (mLock) {
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				double turn = angle - mReelAngle;
				if (turn > Math.PI)
					turn -= 2 * Math.PI;
				else if (turn < -Math.PI)
					turn += 2 * Math.PI;
				if (turn > 0)
					mReelPending += turn / (2 * Math.PI) * FEET_PER_TURN;
			}
			mReelAngle = angle;
		}
		return true;
	}

	public void handleSensorOrientationChange(float azimuth, float pitch, float roll) {
		mTilt = roll;
	}

	/** A twitch of the phone is a jerk of the lure: 1 for a small one, 2 for a hard one. */
	public void handleSensorAccelerometerChange(float x, float y, float z) {
		float jolt = Math.abs((float) Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH);
		if (jolt > 8)
			mJerk = 2;
		else if (jolt > 4 && mJerk == 0)
			mJerk = 1;
	}

	public void cleanUp() {
		synchronized (mLock) {
			if (mWater != null)
				mWater.recycle();
			if (mOverlay != null)
				mOverlay.recycle();
			mWater = mOverlay = null;
		}
	}

	/** One step of the game at time now (uptime ms). */
	void updateGame(long now) {
		synchronized (mLock) {
			long dt = mLastTime == 0 ? 0 : now - mLastTime;
			mLastTime = now;
			GameState gs = Global.gameState;
			float reel = mReelPending + mPushReelSpeed * dt / 1000f;
			mReelPending = 0;
			if (reel > 0 && !mWasReeling)
				Global.playSound(Global.SOUND_REEL);
			mWasReeling = reel > 0;

			switch (gs.state) {
			case STATE_CASTING:
				mCastHeld += dt;
				break;
			case STATE_FLYING:
				gs.lureDistance = Math.min(mCastTarget, gs.lureDistance + FLY_SPEED * dt / 1000f);
				if (gs.lureDistance >= mCastTarget) {
					Global.playSound(Global.SOUND_PLOP);
					setState(STATE_INWATER);
				}
				break;
			case STATE_REELIN:
				reelLure(AUTO_REEL_SPEED * dt / 1000f);
				break;
			case STATE_INWATER:
				gs.lureDepth = Math.min(gs.lake.getMaxDepth(), gs.lureDepth + SINK_SPEED * dt / 1000f);
				reelLure(reel);
				if (gs.state == STATE_INWATER && now >= mNextBiteCheck) {
					mNextBiteCheck = now + BITE_CHECK_MS;
					checkBites(now);
				}
				break;
			case STATE_NIBBLE:
				if (now >= mNibbleEnd) {
					gs.fish.initFight(now, gs);
					mTension = 0;
					mOverloadMs = mSlackMs = 0;
					Global.playSound(Global.SOUND_SPLASH);
					setState(STATE_FIGHT);
				}
				break;
			case STATE_FIGHT:
				fight(now, dt, reel);
				break;
			}
		}
	}

	/** Full power is 1. The power swings up and down while the button is held, unless casting is easy. */
	float getCastPower() {
		float p = (float) mCastHeld / CAST_CYCLE_MS;
		if (Global.prefsEasyCasting)
			return Math.min(1f, p);
		p %= 2;
		return p <= 1 ? p : 2 - p;
	}

	private void reelLure(float feet) {
		GameState gs = Global.gameState;
		gs.lureDistance -= feet;
		gs.lureDepth = Math.max(0, gs.lureDepth - feet * RISE_PER_FOOT);
		if (gs.lureDistance <= 0) {
			gs.lureDistance = 0;
			gs.lureDepth = 0;
			setState(STATE_READY);
		}
	}

	/** A stocked fish near the lure's depth may nibble; a jerk since the last check counts. */
	private void checkBites(long now) {
		GameState gs = Global.gameState;
		int jerk = mJerk;
		mJerk = 0;
		for (Fish fish : gs.lake.getFish()) {
			if (Math.abs(fish.sonarY - gs.lureDepth) <= NEAR_DEPTH
					&& fish.wantsToBite(gs.lure, gs.lake, jerk)) {
				gs.fish = fish;
				fish.nibble(mContext, gs.lure);
				mNibbleEnd = now + fish.getFightBehavior().getNibbleTime();
				setState(STATE_NIBBLE);
				return;
			}
		}
	}

	/**
	 * Reeling against the fish's pull raises the tension with the reeling speed, and a strong pull
	 * takes back part of what is reeled. Without reeling the drag lets line slip before it breaks,
	 * and a running or diving fish takes line. Too much tension breaks the line; a line left slack
	 * too long, or a fish that takes all the line, lets the fish get away.
	 */
	private void fight(long now, long dt, float reel) {
		GameState gs = Global.gameState;
		FightBehavior fb = gs.fish.getFightBehavior();
		float pull = fb.getPull(now);
		gs.fightTime += dt;
		if (reel > 0) {
			mTension = pull * (1 + REEL_TENSION * reel * 1000f / Math.max(dt, 1));
			gs.lureDistance -= reel * mLineStrength / (mLineStrength + pull);
			mSlackMs = 0;
		} else {
			mTension = Math.min(pull, DRAG * mLineStrength);
			if (fb.isTakingLine())
				gs.lureDistance += FISH_SPEED * pull / fb.getStrength() * dt / 1000f;
			mSlackMs += dt;
		}
		mOverloadMs = mTension > mLineStrength ? mOverloadMs + dt : 0;

		if (mOverloadMs > BREAK_MS) {
			endFight(R.string.fishing_line_broke);
			gs.lureDistance = gs.lureDepth = 0;
			setState(STATE_READY);
		} else if (mSlackMs > fb.getHoldTime() || gs.lureDistance > gs.lake.getMaxDistance()) {
			endFight(R.string.fishing_fish_escaped);
			setState(STATE_REELIN);
		} else if (gs.lureDistance <= 0) {
			gs.lureDistance = gs.lureDepth = 0;
			gs.lake.getFish().remove(gs.fish);
			endFight(0);
			setState(STATE_LANDED);
			sendMessage(5, 0, null);
		} else if (fb.getStatus() != mFightStatus) {
			mFightStatus = fb.getStatus();
			sendStatus();
		}
	}

	/** Tells how the fight ended (and its stats, with fight messages on); a lost fish leaves the line. */
	private void endFight(int textId) {
		GameState gs = Global.gameState;
		String text = textId == 0 ? "" : mContext.getString(textId);
		if (Global.prefsFightMessages)
			text += (text.length() > 0 ? "\n" : "") + gs.fish.getFightStatsString();
		if (text.length() > 0)
			sendToast(text);
		mTension = 0;
		if (textId != 0)
			gs.fish = null;
	}

	/** The controls and the status text for the current state. */
	private void showControls() {
		int state = Global.gameState.state;
		sendMessage(6, 0, null);
		if (state == STATE_READY || state == STATE_CASTING)
			sendMessage(3, View.VISIBLE, null);
		if (state == STATE_INWATER || state == STATE_NIBBLE || state == STATE_FIGHT)
			sendMessage(4, View.VISIBLE, null);
		if (state == STATE_INWATER)
			sendMessage(12, View.VISIBLE, null);
		if (state != STATE_LANDED)
			sendMessage(11, View.VISIBLE, null);
		sendStatus();
	}

	private void sendStatus() {
		GameState gs = Global.gameState;
		String text;
		if (mPaused)
			text = mContext.getString(R.string.fishing_paused);
		else if (gs.state == STATE_FIGHT)
			text = mFightTexts[gs.fish.getFightStatus()];
		else
			text = mStateTexts[gs.state];
		sendMessage(2, text.length() > 0 ? View.VISIBLE : View.INVISIBLE, text);
	}

	private void sendToast(String text) {
		Message msg = mHandler.obtainMessage();
		Bundle b = new Bundle();
		b.putInt("msgtype", 1);
		b.putString("text", text);
		b.putInt("length", Toast.LENGTH_LONG);
		msg.setData(b);
		mHandler.sendMessage(msg);
	}

	private void sendMessage(int type, int viz, String text) {
		Message msg = mHandler.obtainMessage();
		Bundle b = new Bundle();
		b.putInt("msgtype", type);
		b.putInt("viz", viz);
		b.putString("text", text);
		msg.setData(b);
		mHandler.sendMessage(msg);
	}

	private void draw() {
		Canvas canvas = mSurfaceHolder.lockCanvas();
		if (canvas == null)
			return;
		try {
			synchronized (mLock) {
				doDraw(canvas);
			}
		} finally {
			mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	/** The lake, the rod and line, the lure, the cast power or tension meter, and the sonar. */
	void doDraw(Canvas canvas) {
		GameState gs = Global.gameState;
		Lake lake = gs.lake;
		int w = mCanvasWidth, h = mCanvasHeight;
		if (mWater == null) {
			mWater = BitmapFactory.decodeResource(mContext.getResources(), lake.getResWater());
			mOverlay = BitmapFactory.decodeResource(mContext.getResources(), lake.getResOverlay());
		}
		canvas.drawBitmap(mWater, null, new Rect(0, 0, w, h), null);
		float horizon = h * 0.3f, shore = h * 0.7f;
		canvas.drawBitmap(mOverlay, null, new Rect(0, 0, w, (int) horizon), null);

		// The lure, further away higher up the water; the line runs to it from the rod's tip.
		float lureX = w / 2f;
		float lureY = shore - (shore - horizon) * gs.lureDistance / lake.getMaxDistance();
		float load = Math.min(1f, mTension / mLineStrength);
		float tipX = w / 2f - mTilt + load * (lureX - w / 2f + w / 8f);
		float tipY = shore - h * 0.15f + load * h * 0.08f;
		mPaint.setStrokeWidth(6);
		mPaint.setColor(Color.rgb(110, 70, 30));
		canvas.drawLine(w / 2f, h, tipX, tipY, mPaint);
		boolean lureOut = gs.state != STATE_READY && gs.state != STATE_CASTING;
		if (lureOut) {
			mPaint.setStrokeWidth(1);
			mPaint.setColor(Color.WHITE);
			canvas.drawLine(tipX, tipY, lureX, lureY, mPaint);
			mPaint.setColor(Color.rgb(255, 120, 0));
			canvas.drawCircle(lureX, lureY, 5, mPaint);
			if (gs.state == STATE_FIGHT
					&& gs.fish.getFightStatus() == FightBehavior.STATUS_JUMPING) {
				Bitmap fish = gs.fish.getSpecies().getBitmap(mContext);
				if (fish != null)
					canvas.drawBitmap(fish, lureX - fish.getWidth() / 2f, lureY - fish.getHeight(), null);
			}
		}

		// Cast power while the button is held, else the line's tension.
		float meter = gs.state == STATE_CASTING ? getCastPower() : load;
		mPaint.setColor(Color.DKGRAY);
		canvas.drawRect(w - 24, horizon, w - 8, shore, mPaint);
		mPaint.setColor(meter < 0.6f ? Color.GREEN : meter < 0.85f ? Color.YELLOW : Color.RED);
		canvas.drawRect(w - 24, shore - meter * (shore - horizon), w - 8, shore, mPaint);

		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(16);
		if (lureOut)
			canvas.drawText(mContext.getString(R.string.fishing_lure_position,
					(int) gs.lureDistance, (int) gs.lureDepth), 8, shore + 20, mPaint);

		// Sonar: the depth under the lure, with the lure and the fish near it.
		if (mSonar && lureOut) {
			float top = 8, bottom = horizon, left = 8, right = w * 0.3f;
			float scale = (bottom - top) / lake.getMaxDepth();
			mPaint.setColor(Color.rgb(0, 0, lake.getSonarColorValue()));
			canvas.drawRect(left, top, right, bottom, mPaint);
			mPaint.setColor(Color.YELLOW);
			canvas.drawLine(left, top + gs.lureDepth * scale, right, top + gs.lureDepth * scale, mPaint);
			mPaint.setColor(Color.GREEN);
			int i = 0;
			for (Fish fish : lake.getFish())
				if (Math.abs(fish.sonarY - gs.lureDepth) <= NEAR_DEPTH * 3)
					canvas.drawCircle(left + 10 + (i++ * 17) % (right - left - 20),
							top + fish.sonarY * scale, 4, mPaint);
		}
	}
}
