/*
 * Edits the reel display, casting, sound, vibration and fight-message flags kept in Global.
 * onStart copies the current flags onto the reel spinner and check boxes on every showing, and the
 * save button copies them back, persists them through Global.saveSettings, dismisses the dialog
 * and then calls the listener. The reel spinner holds two booleans as three positions, so the
 * mapping in onStart and the one in the save handler have to stay inverse to each other.
 */
package com.calvotra.fishin2go.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;

/**
 * Reel display, easy casting, sound, vibration and fight messages. Saving writes them to Global
 * and to the "GameSettings" preferences, then tells the listener.
 */
public class SettingsDialog extends Dialog {

	/**
	 * Called after the settings are stored in Global and saved.
	 */
	public interface ReadyListener {
		public void ready();
	}

	// Positions of the reeldisplay array
	private static final int REEL_IMAGE = 0;
	private static final int REEL_HIDDEN = 1;
	private static final int REEL_PUSH = 2;

	private ReadyListener mReadyListener;
	private Spinner mReelDisplay;
	private CheckBox mEasyCasting;
	private CheckBox mSound;
	private CheckBox mVibrate;
	private CheckBox mFightMessages;

	public SettingsDialog(Context context, ReadyListener listener) {
		super(context);
		mReadyListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		setTitle(R.string.menu_settings);
		mReelDisplay = (Spinner) findViewById(R.id.reeldisplay_spinner);
		mReelDisplay.setAdapter(SelectGearDialog.createAdapter(getContext(), R.array.reeldisplay));
		mEasyCasting = (CheckBox) findViewById(R.id.pref_easycasting);
		mSound = (CheckBox) findViewById(R.id.pref_soundfx);
		mVibrate = (CheckBox) findViewById(R.id.pref_vibration);
		mFightMessages = (CheckBox) findViewById(R.id.pref_fightmessages);

		Button save = (Button) findViewById(R.id.pref_savesettings);
		save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int reel = mReelDisplay.getSelectedItemPosition();
				// The push-reel slider takes the place of the reel image.
				Global.prefsHideReel = reel != REEL_IMAGE;
				// Position 2 sets both flags, position 1 sets only prefsHideReel, and position 0
				// clears both.
				Global.prefsPushReel = reel == REEL_PUSH;
				Global.prefsEasyCasting = mEasyCasting.isChecked();
				Global.prefsSound = mSound.isChecked();
				Global.prefsVibrate = mVibrate.isChecked();
				Global.prefsFightMessages = mFightMessages.isChecked();
				// Called before the listener, so the listener already finds the settings saved.
				Global.saveSettings(getContext());
				dismiss();
				mReadyListener.ready();
			}
		});
	}

	/** Each showing starts from the current settings. */
	@Override
	protected void onStart() {
		super.onStart();
		// Push is tested first because push mode also sets prefsHideReel; testing hide first would
		// show a push setup as merely hidden.
		if (Global.prefsPushReel) {
			mReelDisplay.setSelection(REEL_PUSH);
		} else if (Global.prefsHideReel) {
			mReelDisplay.setSelection(REEL_HIDDEN);
		} else {
			mReelDisplay.setSelection(REEL_IMAGE);
		}
		// The check boxes are set on each showing, so ticks that were never saved are reset.
		mEasyCasting.setChecked(Global.prefsEasyCasting);
		mSound.setChecked(Global.prefsSound);
		mVibrate.setChecked(Global.prefsVibrate);
		mFightMessages.setChecked(Global.prefsFightMessages);
	}
}
