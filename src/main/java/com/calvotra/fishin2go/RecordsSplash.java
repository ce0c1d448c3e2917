/*
 * Starting screen for viewing catch records: a spinner picks whose records to show, and the
 * species and location buttons open SpeciesRecordsActivity with that choice and the viewing mode
 * as extras. The spinner lists a view-all entry first, then each stored fisherman, with empty
 * names shown under an unknown-fisherman label. The selection listener maps these back to "**", an
 * empty string or the name. The options menu opens a dialog that renames the unknown fisherman in
 * the database.
 */
package com.calvotra.fishin2go;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.calvotra.fishin2go.db.FishDbAdapter;

/**
 * Records viewing screen - presents the user with several ways to view their
 * records history.
 */
public class RecordsSplash extends Activity {
	private static final String TAG = RecordsSplash.class.getSimpleName();
	
	private static final int DIALOG_FISHERMAN_ENTRY = 1;
	private static final int DIALOG_CONFIRM_RESTORE = 2;
	
	/**
	 * Sent as the viewRecordsBy extra; the buttons here send only the species and location values.
	 */
	protected static final int VIEWBY_ALL = 1;
	protected static final int VIEWBY_SPECIES = 2;
	protected static final int VIEWBY_LOCATION = 3;
	
	private static final int MENU_EDITFISHERMAN = 1;
	private static final int MENU_BACKUP = 2; 
	private static final int MENU_RESTORE = 3;
	
	private static final String BACKUP_FILENAME = "backup.dat";
	private static final String BAKROW_DELIM = "~~";
	private static final String BAKFIELD_DELIM = ";;";
	private static final int NUM_BAKFIELDS_V1 = 7;
	private static final int NUM_BAKFIELDS_V2 = 8;

	private static final int BAKINDEX_LAKEID = 0;
	private static final int BAKINDEX_CAUGHTDATE = 1;
	private static final int BAKINDEX_FISHERMAN = 2;
	private static final int BAKINDEX_LINEWEIGHT = 3;
	private static final int BAKINDEX_LUREID = 4;
	private static final int BAKINDEX_SPECIESID = 5;
	private static final int BAKINDEX_WEIGHT = 6;
	private static final int BAKINDEX_FIGHTTIME = 7;
	
	/**
	 * Position of the view-all entry, which populateFishermanSpinner always adds first.
	 */
	private final int VIEW_ALL_INDEX = 0;
	
	/**
	 * Fisherman filter passed with each records request: "**" for all, "" for unknown, otherwise a
	 * name; null until the spinner reports a selection.
	 */
	private String mFisherman;

	private ArrayAdapter<String> mFishermanArrayAdapter;
    private Spinner mFishermanSpinner;

	private FishDbAdapter mDbHelper;
	private static Cursor mCursor;

	
	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); //remove the title bar
		setContentView(R.layout.recordssplash);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		mDbHelper = new FishDbAdapter(this);
		// Stays open for the life of the activity and is closed in onDestroy.
		mDbHelper.open();

        // 按钮事件
        Button speciesButton = (Button) findViewById(R.id.records_species);
        speciesButton.setOnClickListener(new View.OnClickListener() {
            	public void onClick(View view) {
            		Intent i = new Intent(RecordsSplash.this,
            				SpeciesRecordsActivity.class);
            		i.putExtra("com.calvotra.fishin2go_full.viewRecordsBy", VIEWBY_SPECIES);
            		i.putExtra("com.calvotra.fishin2go_full.viewFisherman", mFisherman);
            		startActivity(i);
            	}
        });
        
        Button locationButton = (Button) findViewById(R.id.records_location);
        locationButton.setOnClickListener(new View.OnClickListener() {
            	public void onClick(View view) {
            		Intent i = new Intent(RecordsSplash.this, SpeciesRecordsActivity.class);
            		i.putExtra("com.calvotra.fishin2go_full.viewRecordsBy", VIEWBY_LOCATION);
            		i.putExtra("com.calvotra.fishin2go_full.viewFisherman", mFisherman);
            		startActivity(i);
            	}
        });
        
        Button webButton = (Button) findViewById(R.id.records_web);
        webButton.setOnClickListener(new View.OnClickListener() {
            	public void onClick(View view) {
            		Global.visitWebRecords(RecordsSplash.this, "/", false);
            	}
        });

        mFishermanSpinner = (Spinner) findViewById(R.id.recordssplash_fisherman);
		mFishermanArrayAdapter =
            new ArrayAdapter<String>(this, R.layout.app_spinner);
		mFishermanArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Filled before the adapter is attached, and the spinner then starts on view all.
        populateFishermanSpinner();
        mFishermanSpinner.setAdapter(mFishermanArrayAdapter);
        mFishermanSpinner.setSelection(VIEW_ALL_INDEX);
        mFishermanSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView parent, View v, int position, long id) {
				String name = mFishermanArrayAdapter.getItem(position);
				// the unknown fisherman entry stands for an empty name
				mFisherman = "未知渔民".equals(name) ? "" : name;
				// Checked after the mapping, so position 0 yields "**" whatever its label says.
				if (position == VIEW_ALL_INDEX) mFisherman = "**";
			}

			@Override
			public void onNothingSelected(AdapterView parent) {
			}
        	
        });
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(0, MENU_EDITFISHERMAN, 0, R.string.menu_editfisherman);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == MENU_EDITFISHERMAN) {
			showDialog(DIALOG_FISHERMAN_ENTRY);
			return true;
		}
		return false;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case DIALOG_FISHERMAN_ENTRY:
				// Built once and reused, so the text box keeps what was typed last time. The typed
				// name goes unchanged to modifyUnknownFisherman, with no trimming and no empty
				// check.
				final View textEntryView = LayoutInflater.from(this)
						.inflate(R.layout.fisherman_text_entry, null);
				return new AlertDialog.Builder(this)
						.setTitle("更改未知渔民")
						.setView(textEntryView)
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										TextView t = (TextView) textEntryView
												.findViewById(R.id.fisherman_name_new);
										String name = t.getText().toString();
										mDbHelper.modifyUnknownFisherman(name);
										Toast.makeText(
												RecordsSplash.this,
												"Unknown fisherman changed to " + name,
												Toast.LENGTH_SHORT).show();
									}
								})
						.setNegativeButton(R.string.menu_cancel,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
									}
								}).create();
		}
		return null;
	}

	/**
	 * Rebuilds the spinner: view all first, then one entry per row in cursor order. Rows with an
	 * empty name show the unknown label, so several such rows give several identical entries.
	 */
	private void populateFishermanSpinner() {
		mFishermanArrayAdapter.clear();
		mFishermanArrayAdapter.add("查看全部"); //appears as the first item in the spinner
		
 		Cursor c = mDbHelper.fetchAllFishermen();
		int valueColumn = c.getColumnIndex("fisherman");
		startManagingCursor(c);
		if (c.moveToFirst()) { //rows exist in database
			int row_id = 0;
			do {
				row_id = row_id + 1;
				String value = c.getString(valueColumn);
				try{
					int len = value.length();
					if (len > 0)
						mFishermanArrayAdapter.add(value);
					else
						mFishermanArrayAdapter.add("未知渔民");
				} catch (NullPointerException err) {
						// In a do-while, continue jumps to the moveToNext test, so a null name
						// skips only that row and the loop goes on.
						continue;
				}
			} while (c.moveToNext());
		}
	}

}
