/*
 * Runs the fishing game screen. It places the HUD buttons and the push-reel slider over the
 * FishingView, measured from Global.CANVAS_HEIGHT and a density-scaled button height, and routes
 * their touches, slider moves and dialog results to the FishingThread that the view creates. A
 * FishDbAdapter is opened in onCreate and closed in onDestroy, and profile choices are written
 * through it whenever a dialog confirms one. The thread is started not in onCreate but from
 * queueIdle, once the main queue goes idle after onStart. Lifecycle and orientation callbacks only
 * switch its pause flag.
 */
package com.calvotra.fishin2go;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calvotra.fishin2go.db.FishDbAdapter;
import com.calvotra.fishin2go.dialogs.FishCaughtDialog;
import com.calvotra.fishin2go.dialogs.InstructionsDialog;
import com.calvotra.fishin2go.dialogs.SelectGearDialog;
import com.calvotra.fishin2go.dialogs.SelectLureDialog;
import com.calvotra.fishin2go.dialogs.SettingsDialog;
import com.calvotra.fishin2go.gameobjects.Fish;

public class FishingActivity extends Activity implements MessageQueue.IdleHandler {
	private static final String TAG = FishingActivity.class.getSimpleName();
	private static final int GET_LURE = 1;
	private FishingThread mFishingThread;
	private FishingView mFishingView;
	private Button mTackleboxButton;
	private Button mCastButton;
	private Button mReelImage;
	private Button mGearButton;
	private Button mAutoReelButton;
	private Button mSonarButton;
	private SeekBar mPushReel;
	private int mPreviousTouchEventAction;
	SelectLureDialog mSelectLureDialog;
	SettingsDialog mSettingsDialog;
	InstructionsDialog mInstructionsDialog;
	FishCaughtDialog mFishCaughtDialog;
	SelectGearDialog mSelectGearDialog;
	private static final int MENU_INSTRUCTIONS = Menu.FIRST;
	private static final int MENU_TACKLEBOX = Menu.FIRST + 1;
	private static final int MENU_LIVEWELL = Menu.FIRST + 2;
	private static final int MENU_PAUSE = Menu.FIRST + 3;
	private static final int MENU_SETTINGS = Menu.FIRST + 4;
	/**
	 * Raw pixel offset, not density-scaled, of the push-reel slider's top above the HUD button
	 * row.
	 */
	private final int SLIDER_HEIGHT = 80;
	private FishDbAdapter mDbHelper;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key. Back and camera always return true, and other keys get
		// the framework's answer.
		boolean result = true;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Stops the thread loop first, then sleeps 100 ms so the thread can leave its loop
			// before cleanUp releases what it holds. If the sleep is interrupted, both cleanUps
			// are skipped and the activity just finishes.
			mFishingThread.setRunning(false);
			try {
				Global.stopAllSounds();
				Thread.sleep(100);
				mFishingThread.cleanUp();
				Global.cleanUp();
				finish();
			} catch (InterruptedException e) {
				finish();
			}
		} else if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			// camera key is consumed without any action
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final float scale = getResources().getDisplayMetrics().density;
		// 70 dp converted to pixels and rounded to nearest. At density 1.5 this is 70*1.5+0.5 =
		// 105.5, which truncates to 105.
		final int buttonHeight = (int) (70 * scale + 0.5f);
		// Top edge of the HUD button row. With a canvas height of 800 and the 105 above, the row
		// starts at y = 695.
		final int canvasBottom = Global.CANVAS_HEIGHT - buttonHeight;

		mDbHelper = new FishDbAdapter(this.getApplicationContext());
		// The database must be open before the profile writes below and before any dialog listener
		// persists a choice.
		mDbHelper.open();
		// requestWindowFeature has to precede setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fishing_layout);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		mSelectLureDialog = new SelectLureDialog(this,
				new OnReadyListener());
		mSettingsDialog = new SettingsDialog(this,
				new OnSettingsSavedListener());
		mInstructionsDialog = new InstructionsDialog(this);
		mFishCaughtDialog = new FishCaughtDialog(this,
				new OnFishCaughtDialogListener());
		mSelectGearDialog = new SelectGearDialog(this,
				new OnSelectGearDialogListener());
		mFishingView = (FishingView) findViewById(R.id.fishing);
		// The view built this thread in its constructor. The field is swapped for a fresh thread
		// in queueIdle if this one has terminated.
		mFishingThread = mFishingView.getThread();
		// Gives the view's message handler the activity, so it can show the fish-caught dialog and
		// finish the game.
		mFishingView.setActivity(this);

		// Set up the cast button
		mCastButton = (Button) findViewById(R.id.cast_button);
		AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) mCastButton
				.getLayoutParams();
		// The cast button sits 110 raw pixels above the top of the HUD row.
		layoutParams.y = Global.CANVAS_HEIGHT - 110
				- buttonHeight;
		mCastButton.setLayoutParams(layoutParams);
		mCastButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent me) {
				int action = me.getAction();
				if (action == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.glossy_black);
				} else if (action == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.glossy_green);
				}

				// The thread's return value decides whether the gesture is consumed.
				return mFishingThread.handleCastButtonTouchEvent(
						FishingActivity.this, mCastButton, me);
			}
		});
		// Set up the reel image
		mReelImage = (Button) findViewById(R.id.reel);
		mPushReel = (SeekBar) findViewById(R.id.pushreel);
		mPushReel.setOnSeekBarChangeListener(new PushReelSeekListener());
		AbsoluteLayout.LayoutParams layoutParamsReel = (AbsoluteLayout.LayoutParams) mReelImage
				.getLayoutParams();
		AbsoluteLayout.LayoutParams layoutParamsPushReel = (AbsoluteLayout.LayoutParams) mPushReel
				.getLayoutParams();

		// The reel image's bottom edge touches the top of the HUD row.
		layoutParamsReel.y = Global.CANVAS_HEIGHT
				- layoutParamsReel.height - buttonHeight;
		mReelImage.setLayoutParams(layoutParamsReel);
		// The slider is 90% of the canvas width, and an x of half the remaining 10% centres it. A
		// width of 480 gives 432 px at x = 24.
		int pushReelWidth = (int) (Global.CANVAS_WIDTH * 0.9f);
		layoutParamsPushReel.y = Global.CANVAS_HEIGHT
				- SLIDER_HEIGHT - buttonHeight;
		layoutParamsPushReel.width = pushReelWidth;
		layoutParamsPushReel.x = (int) (Global.CANVAS_WIDTH * 0.1f / 2);
		mPushReel.setLayoutParams(layoutParamsPushReel);

		if (Global.prefsHideReel) {
			mReelImage.setBackgroundResource(R.drawable.reelin_hidden);
		}

		if (!Global.prefsPushReel) {
			mPushReel.setVisibility(View.INVISIBLE);
		}

		mReelImage.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent me) {
				boolean result = false;

				// With push-reel mode on, the reel image ignores touches and returns false, so
				// control passes to the slider.
				if (!Global.prefsPushReel) {
					result = mFishingThread.handleReelImageTouchEvent(
							FishingActivity.this, (Button) view, me);
				}
				return result;
			}
		});

		// Tackle box button
		mTackleboxButton = (Button) findViewById(R.id.hudbutton_tacklebox);
		layoutParams = (AbsoluteLayout.LayoutParams) mTackleboxButton.getLayoutParams();
		layoutParams.y = canvasBottom;
		mTackleboxButton.setLayoutParams(layoutParams);
		mTackleboxButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent me) {
				int action = me.getAction();
				if (action == MotionEvent.ACTION_UP) {
					// The release completes the press. The game is paused before the lure dialog
					// opens with the current lure, and the dialog's listener later persists the
					// choice.
					v.setBackgroundResource(R.drawable.hudbutton_tacklebox);

					// pause game
					mFishingThread.setPause(true);
					// display dialog
					mSelectLureDialog.show(Global.gameState.lure,
							mDbHelper);
				} else if (action == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.hudbutton_tacklebox_over);
				}
				return false;
			}
		});
		// Reel in button
		mAutoReelButton = (Button) findViewById(R.id.hudbutton_autoreel);
		layoutParams = (AbsoluteLayout.LayoutParams) mAutoReelButton
				.getLayoutParams();
		layoutParams.y = canvasBottom;
		mAutoReelButton.setLayoutParams(layoutParams);
		mAutoReelButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent me) {
				int action = me.getAction();
				if (action == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.hudbutton_autoreel);
					// Has the same effect as throwing back a caught fish: the thread goes straight
					// to reeling in.
					mFishingThread.setState(FishingThread.STATE_REELIN);
				} else if (action == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.hudbutton_autoreel_over);
				}
				return false;
			}
		});

		// Sonar button
		mSonarButton = (Button) findViewById(R.id.hudbutton_sonar);
		layoutParams = (AbsoluteLayout.LayoutParams) mSonarButton.getLayoutParams();
		layoutParams.y = canvasBottom;
		mSonarButton.setLayoutParams(layoutParams);
		mSonarButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent me) {
				int action = me.getAction();
				if (action == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.hudbutton_sonar);
					// Flips the shared Global flag. The thread only picks up the change through
					// refreshSonarPref.
					Global.prefsFishFinder = !Global.prefsFishFinder;
					mFishingThread.refreshSonarPref();
				} else if (action == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.hudbutton_sonar_over);
				}
				return false;
			}
		});

		// Gear button
		mGearButton = (Button) findViewById(R.id.hudbutton_gear);
		layoutParams = (AbsoluteLayout.LayoutParams) mGearButton.getLayoutParams();
		layoutParams.y = canvasBottom;
		mGearButton.setLayoutParams(layoutParams);
		mGearButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent me) {
				int action = me.getAction();
				if (action == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.hudbutton_gear);
					mFishingThread.setPause(true);
					mSelectGearDialog.show();
				} else if (action == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.hudbutton_gear_over);
				}
				return false;
			}
		});

		// Every control the view's handler may show or hide is handed over here. This happens in
		// onCreate, before queueIdle starts the thread that sends those messages.
		mFishingView.setTextView((TextView) findViewById(R.id.text));
		mFishingView.setSonarButton(mSonarButton);
		mFishingView.setCastButton(mCastButton);
		mFishingView.setReelImage(mReelImage);
		mFishingView.setTackleboxButton(mTackleboxButton);
		mFishingView.setGearButton(mGearButton);
		mFishingView.setAutoReelInButton(mAutoReelButton);
		mFishingView.setPushReel(mPushReel);

		// Save current settings
		mDbHelper.updateProfileInt(Global.prefsFisherman, "lake_id",
				Global.prefsLakeId);
		mDbHelper.updateProfileInt(Global.prefsFisherman, "skill_level",
				Global.prefsSkillLevel);

		// A null bundle means a fresh launch. onSaveInstanceState writes nothing beyond the
		// framework's own state.
		if (savedInstanceState == null) {
			// we were just launched: set up a new game
			mFishingThread.doStart();
		} else {
			// we are being restored: resume a previous game
			mFishingThread.restoreState();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only the instructions and settings entries are added. The other MENU_ constants never
		// reach the menu.
		super.onCreateOptionsMenu(menu);

		menu.add(0, MENU_INSTRUCTIONS, 0, R.string.menu_instructions)
				.setIcon(android.R.drawable.ic_menu_info_details);

		menu.add(0, MENU_SETTINGS, 0, R.string.menu_settings).setIcon(
				android.R.drawable.ic_menu_manage);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;

		// Unknown ids leave result false, so the framework continues its own handling.
		switch (item.getItemId()) {
		case MENU_SETTINGS:
			mSettingsDialog.show();
			result = true;
			break;
		case MENU_INSTRUCTIONS:
			mInstructionsDialog.show();
			result = true;
			break;
		}

		return result;
	}

	/**
	 * Invoked when the Activity loses user focus.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Pausing here stops game time while another activity covers this one.
		mFishingThread.setPause(true);

	}

	/**
	 * Invoked when the Activity gains user focus.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// interrupt wakes the thread from any sleep or wait it is blocked in, then the pause is
		// cleared.
		mFishingThread.interrupt();
		mFishingThread.setPause(false);
	}

	/**
	 * Notification that something is about to happen, to give the Activity a
	 * chance to save state.
	 * 
	 * @param outState
	 *            a Bundle into which this Activity should save its state
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.w(this.getClass().getName(), "SIS called");

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only landscape and portrait change the pause flag; other orientation values leave it as
		// it is.
		if (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation) {
			mFishingThread.setPause(true);
		} else if (Configuration.ORIENTATION_PORTRAIT == newConfig.orientation) {
			mFishingThread.setPause(false);
		}

		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Notification that the activity will be started
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// Re-added on every start because queueIdle returns false, which removes it after one run.
		Looper.myQueue().addIdleHandler(this);
	}

	/**
	 * Runs once the main message queue is idle, after the first layout. Returning false removes
	 * this handler. Because onStart adds it again on every start, start() can be called on a
	 * thread that is already running. The resulting IllegalThreadStateException is ignored, and
	 * the running flag is still set. A thread that ended with its surface is replaced first.
	 */
	public boolean queueIdle() {
		if (mFishingThread.getState() == Thread.State.TERMINATED)
			mFishingThread = mFishingView.newThread();
		mFishingThread.setRunning(true);
		try {
			mFishingThread.start();
		} catch (java.lang.IllegalThreadStateException ignore) {
		}
		return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	private class OnReadyListener implements SelectLureDialog.ReadyListener {
		/**
		 * Persists the lure id the dialog left in Global.prefsLureId, then has the thread reload
		 * its lure.
		 */
		public void ready() {
			// persist to database
			mDbHelper.updateProfileInt(Global.prefsFisherman, "lure_id",
					Global.prefsLureId);
			mFishingThread.refreshLure();
		}
	}

	private class OnSelectGearDialogListener implements
			SelectGearDialog.ReadyListener {
		public void ready() {
			// Line weight and hook size are saved to the profile before the thread re-reads its
			// gear settings from Global.
			mDbHelper.updateProfileInt(Global.prefsFisherman, "lineweight_id",
					Global.prefsLineWeight);
			mDbHelper.updateProfileInt(Global.prefsFisherman, "hook_size",
					Global.prefsHooksize);
			mFishingThread.refreshGearSettings();
		}
	}

	private class OnSettingsSavedListener implements SettingsDialog.ReadyListener {
		/**
		 * The hide-reel preference is applied to the reel image here because onCreate only sets it
		 * once at startup.
		 */
		public void ready() {
			// check for hide reel preference
			if (Global.prefsHideReel) {
				mReelImage.setBackgroundResource(R.drawable.reelin_hidden);
			} else {
				mReelImage.setBackgroundResource(R.drawable.reelin);
			}
			mFishingThread.refreshSettings();
		}
	}

	private class OnFishCaughtDialogListener implements
			FishCaughtDialog.FishCaughtDialogListener {
		public void ready() {

		}

		public void recordAdded(long rowId) {

		}

		/**
		 * Throwing the fish back returns the thread to reeling in, the same state the auto-reel
		 * button sets.
		 */
		public void throwBackFish() {
			// Go back to reeling in the lure, as the auto reel button does
			mFishingThread.setState(FishingThread.STATE_REELIN);
		}
	}

	public void showFishCaughtDialog(Fish fish) {
		// Called from the view's handler on the UI thread for message type 5. The game is paused
		// so it does not advance while the dialog is open.
		mFishingThread.setPause(true);
		mFishCaughtDialog.show(fish);
	}

	@Override
	protected void onDestroy() {
		// Closed before super.onDestroy. Listeners that write to the database must not run after
		// this.
		mDbHelper.close();
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	private class PushReelSeekListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Each slider position is passed straight to the thread as the reel-in distance.
			mFishingThread.setPushReelDistance(progress);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Releasing the slider resets the distance to 0 even though the thumb stays where it
			// was left.
			mFishingThread.setPushReelDistance(0);
		}
	}
}
