package com.calvotra.fishin2go.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.calvotra.fishin2go.R;

/**
 * Shows how to play. Opened from the main screen and from the fishing screen's menu.
 */
public class InstructionsDialog extends Dialog {

	public InstructionsDialog(Context context) {
		super(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.instructions);
		setTitle(R.string.menu_instructions);
	}
}
