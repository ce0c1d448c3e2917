/*
 * Lets the player pick or create a fisherman profile, shows that profile's points and challenge
 * completion, and offers delete, backup and restore of the game database. onCreate fills the
 * spinner from the database with a create-new placeholder at position 0. Picking a name saves it
 * to shared preferences and Global, then loadProfile copies the profile's settings into Global and
 * fills the summary views. The entry dialog adds a profile and refills the spinner, and onResume
 * reloads whatever name Global holds. Backup and restore close the database, copy its file to or
 * from the backup location, and reopen it.
 */
package com.calvotra.fishin2go;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.calvotra.fishin2go.misc.FileManager;
import com.calvotra.fishin2go.misc.ProfileState;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Sets the fisherman's name and profile options
 */
public class ProfileActivity extends Activity {
	private static final String TAG = ProfileActivity.class.getSimpleName();

	/** 菜单项id */
	private static final int MENU_DELETEFISHERMAN = Menu.FIRST;
	private static final int MENU_BACKUP_ALL = Menu.FIRST + 1;
	private static final int MENU_RESTORE_ALL = Menu.FIRST + 2;
	/**
	 * Dialog ids for showDialog; onCreateDialog builds each one on first request and the framework
	 * reuses it until removeDialog is called for that id.
	 */
	private static final int DIALOG_FISHERMAN_ENTRY = 1;
	private static final int DIALOG_CONFIRM_RESTORE = 2;
	private static final int DIALOG_CONFIRM_DELETE = 3;

	/**
	 * Name of the backup copy, turned into a full path by FileManager; backupAll keeps one earlier
	 * copy beside it with an .old suffix.
	 */
	private static final String BACKUP_FILENAME = "backupdata.db";

	private TextView mFishermanView; // 显示目前选中的垂钓者
	private TextView mProfileSummaryHeading;
	private TextView mProfilePtsLabel, mPercentLabel;
	private TextView mProfilePtsView, mPercentView;
	private Spinner mFishermanSpinner;
	private ArrayAdapter<String> mFishermanSpinnerAdapter;
	/**
	 * Spinner index of the name matching the current or stored fisherman, found by
	 * populateFishermanSpinner; it stays 0, the placeholder, when nothing matches.
	 */
	private int mLastFishermanPos = 0;
	/**
	 * Last real name position the user picked; the entry dialog goes back to it when cancelled, so
	 * the spinner does not stay on the placeholder.
	 */
	private int mFishermanSpinnerPos = 0;
	/**
	 * Static, so one cursor is shared by every instance of this activity; each populate call
	 * replaces it.
	 */
	private static Cursor mCursor; // 通用的游标
	private FishDbAdapter mDbHelper;
	Context mContext;
	/**
	 * Empty means no fisherman is chosen; the go-fishing button and onNothingSelected then open
	 * the entry dialog instead.
	 */
	private String mCurrentFishermanName = ""; // 目前的垂钓者


//	每次显示窗口都重新读取配置
	@Override
	protected void onResume() {
		super.onResume();
		// Also runs right after onCreate, so the stored fisherman's summary appears without a
		// spinner pick; any failure while loading is swallowed and the summary stays as it was.
		if (Global.prefsFisherman != null && Global.prefsFisherman.length() != 0) {
			try {
				loadProfile(Global.prefsFisherman);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getApplicationContext();
		mDbHelper = new FishDbAdapter(mContext);
		// Opened here and closed in onDestroy; backup and restore close it and reopen it around
		// their file copy.
		mDbHelper.open();

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.profile);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		mProfileSummaryHeading = (TextView) findViewById(R.id.profile_summary_heading);
		mProfilePtsView = (TextView) findViewById(R.id.profile_summary_points);
		mProfilePtsLabel = (TextView) findViewById(R.id.profile_summary_pointslabel);
		mPercentLabel = (TextView) findViewById(R.id.profile_summary_pctlabel);
		mPercentView = (TextView) findViewById(R.id.profile_summary_pctcomplete);

		mProfileSummaryHeading.setText("");

		// 获取界面元素
		mFishermanSpinner = (Spinner) findViewById(R.id.profile_fishermanspinner);
		mFishermanSpinnerAdapter = new ArrayAdapter<String>(mContext,
				R.layout.app_spinner);
		mFishermanSpinnerAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Filled before the adapter is attached, so mLastFishermanPos is known when the selection
		// is set below.
		populateFishermanSpinner();
		mFishermanSpinner.setAdapter(mFishermanSpinnerAdapter);

		// 显示上次启动时选中的垂钓者
		if (mLastFishermanPos <= mFishermanSpinnerAdapter.getCount()) {
			mFishermanSpinner.setSelection(mLastFishermanPos);
		}
		mFishermanSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView parent, View v,
					int position, long id) {

				// The spinner also reports its starting selection here, so a start with no
				// matching stored name lands on the placeholder, opens the entry dialog and blanks
				// the summary.
				if (position == 0) { // 第一项为新建 别的为历史名字
					showDialog(DIALOG_FISHERMAN_ENTRY);
					mProfilePtsView.setText("");
					mProfileSummaryHeading.setText("");
					mProfilePtsLabel.setText("");
					mPercentLabel.setText("");
					mPercentView.setText("");
				} else {
					mFishermanSpinnerPos = position;
					String name = mFishermanSpinnerAdapter.getItem(position);
					mCurrentFishermanName = name;

					// 写入共享参数
					SharedPreferences settings = mContext
							.getSharedPreferences(Global.PREFS_NAME,
									Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("fisherman", name);
					// Global is updated along with the preferences, so onResume finds the new name
					// there.
					Global.prefsFisherman = name;
					editor.commit();

					loadProfile(name);
				}
			}

			@Override
			public void onNothingSelected(AdapterView parent) {
				if (mCurrentFishermanName.equals("")) {
					showDialog(DIALOG_FISHERMAN_ENTRY);
				}
			}
		});

		// 按钮事件
		Button selectLocationButton = (Button) findViewById(R.id.profile_main_gofishing);
		selectLocationButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
//				没有选定垂钓者
				if (mCurrentFishermanName.equals("")) {
					showDialog(DIALOG_FISHERMAN_ENTRY);
				} else {
					selectLocation();
				}
			}
		});
	}

	/**
	 * Reads one profile row, uses the cursor as fetchProfile returns it without moving it, and
	 * turns the stored progress string into a ProfileState for the points and completion lines; a
	 * null cursor leaves views and Global untouched.
	 */
	private void loadProfile(String fisherman) {
		Cursor cur = mDbHelper.fetchProfile(fisherman);
		startManagingCursor(cur);
		if (cur != null) {
			String profile = cur.getString(cur.getColumnIndex("profile"));
			int hookSize = cur.getInt(cur.getColumnIndex("hook_size"));
			int skillLevel = cur.getInt(cur.getColumnIndex("skill_level"));
			int lineweight = cur.getInt(cur.getColumnIndex("lineweight_id"));
			int lureId = cur.getInt(cur.getColumnIndex("lure_id"));
			ProfileState ps = new ProfileState(fisherman, profile);

			mProfileSummaryHeading
					.setText("进度和资料 - " + fisherman + ":");
			mProfilePtsView.setText(String.valueOf(ps.getPoints()));
			mProfilePtsLabel.setText("分");
			// Indices are completed count, total count and percent: {6, 24, 25} shows 6 completed
			// of 24 challenges and 25%.
			int[] pct = ps.getCompletionPercent();
			mPercentLabel.setText(pct[0] + "项挑战已完成，" + "共有" + pct[1] + "项挑战");
			mPercentView.setText(pct[2] + "%");

			Global.prefsFisherman = fisherman;
			Global.prefsHooksize = hookSize;
			Global.prefsSkillLevel = skillLevel;
			Global.prefsLineWeight = lineweight;
			Global.prefsLureId = lureId;
			// Only ever switches easy casting on; a profile with any other skill level leaves the
			// earlier value in Global.
			if (skillLevel == 1) {
				Global.prefsEasyCasting = true;
			}
			Global.profile = ps;
		}
	}

	@Override
	protected void onDestroy() {
		mDbHelper.close();
		super.onDestroy();
	}


//	进入下一个界面 选择鱼塘
	private void selectLocation() {
		Intent i = new Intent(this, LakeSelectorActivity.class);
		startActivity(i);
	}

	
	/**
	 * Rebuilds the items: the create-new placeholder, then each non-empty name in cursor order.
	 * With names A, B, C and a stored fisherman B, mLastFishermanPos ends at 2, because the
	 * placeholder holds 0.
	 */
	private void populateFishermanSpinner() {
		mFishermanSpinnerAdapter.clear();
		mFishermanSpinnerAdapter.add("输入新的姓名"); // 第一项用于新建垂钓者
		mLastFishermanPos = 0;

		mCursor = mDbHelper.fetchAllFishermen();
		startManagingCursor(mCursor);

		int fishermanColumn = mCursor.getColumnIndex("fisherman");

		int spinnerPos = 0;

		if (mCursor != null && mCursor.moveToFirst()) {
			int row_id = 0;
			do {
				row_id = row_id + 1;
				String fisherman = mCursor.getString(fishermanColumn);
				if (fisherman.length() > 0) {
					mFishermanSpinnerAdapter.add(fisherman);
					spinnerPos++;
					if (row_id > 0
							&& (fisherman.equals(mCurrentFishermanName) || fisherman
									.equals(Global.prefsFisherman))) {
						// A later match overwrites an earlier one, so when the current and stored
						// names differ, whichever appears further down wins.
						mLastFishermanPos = spinnerPos;
					}
				}
			} while (mCursor.moveToNext());
		}
	}


	/**
	 * The entry dialog and the views it captures are reused on later shows, so the typed text and
	 * skill choice remain from the previous time.
	 */
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DIALOG_FISHERMAN_ENTRY:
			final View textEntryView = LayoutInflater.from(this).inflate(
					R.layout.fisherman_text_entry, null);
			final Spinner skillSpinner = (Spinner) textEntryView
					.findViewById(R.id.profile_skillspinner);

			ArrayAdapter<CharSequence> adapter = ArrayAdapter
					.createFromResource(mContext, R.array.skill_level,
							android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			skillSpinner.setAdapter(adapter);

			return new AlertDialog.Builder(this).setTitle("输入新渔民姓名").setView(
					textEntryView).setOnCancelListener(
					new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							// With only the placeholder there is no name to go back to; otherwise
							// the last real pick is selected again.
							if (mFishermanSpinnerAdapter.getCount() == 1) {
								mFishermanSpinnerPos = 0;
								mFishermanSpinner.setSelection(0);
							} else {
								mFishermanSpinner
										.setSelection(mFishermanSpinnerPos);
							}
						}
					}).setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							TextView t = (TextView) textEntryView
									.findViewById(R.id.fisherman_name_new);
							// Line breaks are removed so a multi-line entry becomes one name; an
							// empty result closes the dialog without creating anything.
							String name = t.getText().toString().replaceAll(
									"\n", "");
							// Zero-based index in the skill_level array, stored unchanged in the
							// profile's skill_level column.
							int skill = skillSpinner
									.getSelectedItemPosition();

							if (name.length() > 0) {
								// A false result is reported to the player as a possible duplicate
								// profile.
								if (mDbHelper.addProfile(name)) {
									mCurrentFishermanName = name;
									// The new profile gets a ProfileState built from the number
									// 100, saved through the adapter, and then the chosen skill
									// level.
									ProfileState ps = new ProfileState(name,
											100);
									ps.save(mDbHelper);
									mDbHelper.updateProfileInt(name,
											"skill_level",
											skill);
									populateFishermanSpinner();
									Toast.makeText(mContext,
											"新的" + name + "资料创建成功。",
											Toast.LENGTH_SHORT).show();
									// Selects the last entry, which runs the selection listener to
									// store the name and load its profile when the position
									// changes.
									mFishermanSpinner
											.setSelection(mFishermanSpinnerAdapter
													.getCount() - 1);
								} else {
									Toast.makeText(mContext,
											"创建资料出现问题。此资料是否已经存在?",
											Toast.LENGTH_SHORT).show();
								}
							}
						}
					}).setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							if (mFishermanSpinnerAdapter.getCount() == 1) {
								mFishermanSpinnerPos = 0;
								mFishermanSpinner.setSelection(0);
							} else {
								mFishermanSpinner
										.setSelection(mFishermanSpinnerPos);
							}
						}
					}).create();

		case DIALOG_CONFIRM_RESTORE:
			// The title shows the resolved backup path, so the player sees which file will replace
			// the current data.
			return new AlertDialog.Builder(this).setIcon(
					android.R.drawable.ic_dialog_alert).setTitle(
					"从" + FileManager.getAbsFilePath(BACKUP_FILENAME)
							+ "恢复游戏数据?目前的数据将会被删除。").setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							restoreAll();
						}

					}).setNegativeButton(R.string.menu_cancel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
						}
					}).create();
		case DIALOG_CONFIRM_DELETE:
			return new AlertDialog.Builder(this).setIcon(
					android.R.drawable.ic_dialog_alert).setTitle(
					"您确定要删除" + mCurrentFishermanName
							+ "的资料?游戏进度及此渔民保留的全部捕获将会被永久删除。").setPositiveButton(
					"确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							mDbHelper.deleteProfile(mCurrentFishermanName);
							Toast.makeText(mContext, " "
									+ mCurrentFishermanName + "的资料已被删除。",
									Toast.LENGTH_SHORT).show();
							// Nobody is chosen now: the placeholder is selected, so going fishing
							// asks for a fisherman first. Refreshed so the deleted name disappears
							// from the spinner.
							mCurrentFishermanName = "";
							Global.prefsFisherman = "";
							populateFishermanSpinner();
							mFishermanSpinner.setSelection(0);
						}

					}).setNegativeButton(R.string.menu_cancel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
						}
					}).create();

		}
		return null;
	}

//	备份数据库
	private void backupAll() {
		// The database is closed before its file is copied and reopened in finally, even when the
		// copy throws. An existing backup is renamed to .old first, then the database file named
		// data is copied to the backup location.
		try {
			mDbHelper.close();
			File dst = FileManager.createSDFile(BACKUP_FILENAME);
			if (dst.exists()) {
				// There is already a backup; rename to backupdata.db.old before
				// overwriting
				dst.renameTo(new File(FileManager
						.getAbsFilePath(BACKUP_FILENAME)
						+ ".old"));
			}
			File src = mContext.getDatabasePath("data");
			boolean success = FileManager.copyFile(src, dst);

			if (success) {
				Toast.makeText(this, "游戏数据已存储到"
						+ FileManager.getAbsFilePath(BACKUP_FILENAME),
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "由于某种原因无法备份数据",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "由于某种原因无法备份数据:" + e.getMessage(),
					Toast.LENGTH_SHORT).show();
		} finally {
			mDbHelper.open();
		}
	}

	/*
	 * 恢复备份
	 */
	private void restoreAll() {
		// Copies the backup over the database file while the adapter is closed, and finishes the
		// activity on success. On every path the database is reopened and the spinner is refilled
		// from whatever data is now present. A missing backup arrives as FileNotFoundException
		// with its own message.
		try {
			mDbHelper.close();
			File src = FileManager.createSDFile(BACKUP_FILENAME);
			File dst = mContext.getDatabasePath("data");
			boolean success = FileManager.copyFile(src, dst);

			if (success) {
				Toast.makeText(this, "游戏数据已恢复从"
						+ FileManager.getAbsFilePath(BACKUP_FILENAME),
						Toast.LENGTH_SHORT).show();
				this.finish();
			} else {
				Toast.makeText(this, "无法从备份恢复游戏数据",
						Toast.LENGTH_SHORT).show();
			}
		} catch (FileNotFoundException e) {
			Toast.makeText(this, "没有从文件中找到备份数据。您是否已经删除了?",
					Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "无法从备份恢复游戏数据:" + e.getMessage(),
					Toast.LENGTH_SHORT).show();
		} finally {
			mDbHelper.open();
			populateFishermanSpinner();
		}
	}


//	添加选项菜单
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The items use different groups, and each has order 0.
		super.onCreateOptionsMenu(menu);
		menu.add(2, MENU_DELETEFISHERMAN, 0, R.string.menu_deletefisherman)
				.setIcon(android.R.drawable.ic_delete);
		menu.add(0, MENU_BACKUP_ALL, 0, R.string.menu_backup_all).setIcon(
				R.drawable.ic_menu_backup);
		menu.add(1, MENU_RESTORE_ALL, 0, R.string.menu_restore_all).setIcon(
				R.drawable.ic_menu_restore);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case MENU_DELETEFISHERMAN:
			removeDialog(DIALOG_CONFIRM_DELETE); // its title names the current fisherman
			showDialog(DIALOG_CONFIRM_DELETE);
			break;
		case MENU_BACKUP_ALL:
			backupAll();
			break;
		case MENU_RESTORE_ALL:
			showDialog(DIALOG_CONFIRM_RESTORE);
			break;
		default:
			result = false;
		}
		return result;
	}

}
