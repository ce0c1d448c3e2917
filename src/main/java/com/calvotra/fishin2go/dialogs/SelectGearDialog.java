/*
 * Lets the player pick line weight and hook size from two spinners filled from string arrays, and
 * writes the chosen positions into shared Global fields when the select button is pressed.
 * onCreate builds the views once, while onStart reselects the stored positions on every showing,
 * so spinner moves that were never confirmed are dropped when the dialog reopens. The caller's
 * ReadyListener is called after the values are stored and the dialog is dismissed.
 */
package com.calvotra.fishin2go.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;

/**
 * Line weight and hook size. The spinner positions are the ids stored in Global.prefsLineWeight
 * and Global.prefsHooksize; the listener saves them.
 */
public class SelectGearDialog extends Dialog {

	/**
	 * Called once the new gear is in Global and the dialog has closed.
	 */
	public interface ReadyListener {
		public void ready();
	}

	private ReadyListener mReadyListener;
	private Spinner mLineWeightSpinner;
	private Spinner mHooksizeSpinner;

	public SelectGearDialog(Context context, ReadyListener listener) {
		super(context);
		mReadyListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gear);
		setTitle(R.string.gear_title);
		mLineWeightSpinner = (Spinner) findViewById(R.id.lineweight_spinner);
		mLineWeightSpinner.setAdapter(createAdapter(getContext(), R.array.lineweight));
		mHooksizeSpinner = (Spinner) findViewById(R.id.hooksize_spinner);
		mHooksizeSpinner.setAdapter(createAdapter(getContext(), R.array.hooksize));

		Button select = (Button) findViewById(R.id.gear_select);
		select.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The position itself is the stored id, so reordering the entries of
				// R.array.lineweight or R.array.hooksize changes which id each choice saves.
				Global.prefsLineWeight = mLineWeightSpinner.getSelectedItemPosition();
				Global.prefsHooksize = mHooksizeSpinner.getSelectedItemPosition();
				dismiss();
				// Global is updated first, so the listener already reads the new gear.
				mReadyListener.ready();
			}
		});
	}

	/** Each showing starts from the current gear. */
	@Override
	protected void onStart() {
		super.onStart();
		// Dialog.show runs onCreate before onStart, so the spinners exist here even on the first
		// showing.
		mLineWeightSpinner.setSelection(Global.prefsLineWeight);
		mHooksizeSpinner.setSelection(Global.prefsHooksize);
	}

	/**
	 * Package-visible so SettingsDialog can reuse it; the closed spinner uses the luretype_spinner
	 * layout and the open list uses the platform dropdown item.
	 */
	static ArrayAdapter<CharSequence> createAdapter(Context context, int arrayResId) {
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context,
				arrayResId, R.layout.luretype_spinner);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}
}
