package com.calvotra.fishin2go;

import android.content.Context;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Surface view for the fishing game. Owns the game thread, forwards sensor
 * readings to it and applies the thread's UI messages to the HUD controls.
 */
public class FishingView extends SurfaceView implements
		SurfaceHolder.Callback {
	private static final String TAG = FishingView.class.getSimpleName();

	private SensorManager mSensorManager;

	/** Handle to the application context, used to e.g. fetch Drawables. */
	private Context mContext;

	/** Pointer to the text view to display "Paused.." etc. */
	private TextView mStatusText;
	private Button mTackleboxButton;
	private Button mSonarButton;
	private Button mAutoReelInButton;
	private Button mCastButton;
	private Button mGearButton;
	private Button mReelImage;
	private SeekBar mPushReel;
	private MenuItem mTackleboxMenuItem;
	private FishingActivity mFishingActivity;

	/** The thread that actually draws the animation */
	private FishingThread thread;

	private final SensorListener mSensorOrientation = new SensorListener() {
		public void onSensorChanged(int sensor, float[] values) {
			thread.handleSensorOrientationChange(values[0], values[1], values[2]);
		}

		public void onAccuracyChanged(int sensor, int accuracy) {
			// This method is just part of the boiler-plate code needed
			// to properly implement the SensorListener interface
		}
	};

	private final SensorListener mSensorAccelerometer = new SensorListener() {
		public void onSensorChanged(int sensor, float[] values) {
			thread.handleSensorAccelerometerChange(values[0], values[1], values[2]);
		}

		public void onAccuracyChanged(int sensor, int accuracy) {
			// This method is just part of the boiler-plate code needed
			// to properly implement the SensorListener interface
		}
	};

	public FishingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;

		// register our interest in hearing about changes to our surface
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);

		// create thread only; it's started once the message queue is idle
		thread = new FishingThread(this, holder, context, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				int msgType = msg.getData().getInt("msgtype");

				switch (msgType) {
				case 2: // status text
					mStatusText
							.setVisibility(msg.getData().getInt("viz"));
					mStatusText.setText(msg.getData().getString("text"));
					break;
				case 3: // game screen buttons
					int viz = msg.getData().getInt("viz");
					mCastButton.setVisibility(viz);
					mTackleboxButton.setVisibility(viz);
					mGearButton.setVisibility(viz);
					break;
				case 4: // reel control
					// Which reel control is shown depends on the preference at the time the
					// message arrives.
					if (Global.prefsPushReel) {
						mPushReel.setVisibility(msg.getData().getInt("viz"));
					} else {
						mReelImage.setVisibility(msg.getData().getInt("viz"));
					}
					break;
				case 5: // fish caught
					mFishingActivity
							.showFishCaughtDialog(Global.gameState.fish);
					break;
				case 6: // hide all controls
					mCastButton.setVisibility(View.INVISIBLE);
					mReelImage.setVisibility(View.INVISIBLE);
					mTackleboxButton.setVisibility(View.INVISIBLE);
					mGearButton.setVisibility(View.INVISIBLE);
					mSonarButton.setVisibility(View.INVISIBLE);
					mAutoReelInButton.setVisibility(View.INVISIBLE);
					mPushReel.setVisibility(View.INVISIBLE);
					break;

				case 1: // toast
					Toast.makeText(mFishingActivity, msg.getData()
							.getString("text"), msg.getData().getInt("length"))
							.show();
					break;
				case 10: // game over
					mFishingActivity.finish();
					break;
				case 8: // hide tacklebox menu item
					// If no menu item has been set, the failure is swallowed and nothing is
					// hidden.
					try {
						mTackleboxMenuItem.setVisible(false);
					} catch (Exception ignore) {

					}
					break;
				case 9: // show tacklebox menu item
					try {
						mTackleboxMenuItem.setVisible(true);
					} catch (Exception ignore) {

					}
					break;

				case 11: // sonar button
					mSonarButton.setVisibility(msg.getData().getInt("viz"));
					break;

				case 12: // auto reel button
					mAutoReelInButton
							.setVisibility(msg.getData().getInt("viz"));
					break;
				}
			}
		});

		// The listeners are registered in surfaceCreated and unregistered in surfaceDestroyed.
		// Each reading passes its first three values to the thread.
		mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

		setFocusable(true); // make sure we get key events
	}

	/**
	 * Fetches the animation thread corresponding to this FishingView.
	 * 
	 * @return the animation thread.
	 */
	public FishingThread getThread() {
		return thread;
	}

	/**
	 * Replaces the thread that surfaceDestroyed ended with a new one, not yet started, that
	 * carries on the trip under way.
	 */
	public FishingThread newThread() {
		thread = new FishingThread(this, getHolder(), mContext, thread.getHandler());
		thread.setSurfaceSize(getWidth(), getHeight());
		thread.refreshGearSettings();
		thread.refreshSonarPref();
		return thread;
	}

	public FishingActivity getFishingActivity() {
		return mFishingActivity;
	}

	/**
	 * Standard window-focus override. Notice focus lost so we can pause on
	 * focus lost. e.g. user switches to take a call.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		// Losing window focus pauses the game, and regaining focus resumes it.
		if (!hasWindowFocus) {
			thread.setPause(true);
		} else {
			thread.setPause(false);
		}

	}

	/**
	 * Installs a pointer to the text view used for messages.
	 */
	public void setTextView(TextView textView) {
		mStatusText = textView;
	}

	public void setCastButton(Button castButton) {
		mCastButton = castButton;
	}

	public void setAutoReelInButton(Button autoReelInButton) {
		mAutoReelInButton = autoReelInButton;
	}

	public void setSonarButton(Button sonarButton) {
		mSonarButton = sonarButton;
	}

	public void setReelImage(Button reelImage) {
		mReelImage = reelImage;
	}

	public void setTackleboxMenuItem(MenuItem menuItem) {
		mTackleboxMenuItem = menuItem;
	}

	public void setPushReel(SeekBar pushReel) {
		mPushReel = pushReel;
	}

	public void setActivity(FishingActivity activity) {
		mFishingActivity = activity;
	}

	public void setTackleboxButton(Button tackleboxButton) {
		this.mTackleboxButton = tackleboxButton;
	}

	public void setGearButton(Button gearButton) {
		this.mGearButton = gearButton;
	}

	/* Callback invoked when the surface dimensions change. */
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Forwards the surface size so the thread can draw to the new dimensions.
		thread.setSurfaceSize(width, height);
	}

	/*
	 * Callback invoked when the Surface has been created and is ready to be
	 * used.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		mSensorManager.registerListener(mSensorAccelerometer, //
				SensorManager.SENSOR_ACCELEROMETER, //
				SensorManager.SENSOR_DELAY_GAME);
		mSensorManager.registerListener(mSensorOrientation,//
				SensorManager.SENSOR_ORIENTATION,//
				SensorManager.SENSOR_DELAY_GAME);
	}

	/*
	 * Callback invoked when the Surface has been destroyed and must no longer
	 * be touched. WARNING: after this method returns, the Surface/Canvas must
	 * never be touched again!
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		// we have to tell thread to shut down & wait for it to finish, or else
		// it might touch the Surface after we return and explode
		boolean retry = true;
		// Sensor listeners are removed before the join so their callbacks stop calling into the
		// thread. The loop retries the join on every interrupt. It only returns once the thread
		// ends, so the thread must stop after setRunning(false).
		thread.setRunning(false);
		mSensorManager.unregisterListener(mSensorAccelerometer);
		mSensorManager.unregisterListener(mSensorOrientation);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}

	}

}
