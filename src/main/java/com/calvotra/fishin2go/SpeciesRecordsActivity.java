/*
 * Lists stored catch records from FishDbAdapter for the fisherman passed in the intent, optionally
 * filtered by species or lake through a spinner. Each record can be rendered into a framed PNG on
 * the SD card, shared, deleted, or submitted to a web records server. The static RecordAdapter
 * reads the static mCursor for every row, so changing a filter means replacing mCursor and
 * notifying the adapter. Row clicks open FishDisplayDialog, whose callbacks come back through
 * FishDisplayActionListener into the same photo and submit paths the context menu uses. Submission
 * runs from the terms prompt to the entry dialog (prefilled in onPrepareDialog) to sendCatchToWeb,
 * which signs the record and shows the server's JSON reply.
 */
package com.calvotra.fishin2go;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.calvotra.fishin2go.db.FishDbAdapter;
import com.calvotra.fishin2go.dialogs.FishDisplayDialog;
import com.calvotra.fishin2go.gameobjects.SpeciesIds;
import com.calvotra.fishin2go.gameobjects.lakes.LakeIds;
import com.calvotra.fishin2go.misc.AsyncHttpRequest;
import com.calvotra.fishin2go.misc.FileManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeciesRecordsActivity extends ListActivity implements MediaScannerConnection.MediaScannerConnectionClient {
	private static final String TAG = "SpeciesRecordsActivity";  
	private static final int MENU_DELETEALL = Menu.FIRST;  
	private static final int MENU_EDITFISHERMAN = Menu.FIRST+1;  
	private static final int MENU_ADDFISH = Menu.FIRST+2;  
	/**
	 * Context-menu ids. Menu.FIRST is 1, so delete (0), take photo (1), send photo (2) and submit
	 * (3) never collide in the switch in onContextItemSelected.
	 */
	public static final int MENU_ITEM_DELETE = 0;  
	public static final int MENU_ITEM_TAKEPHOTO = Menu.FIRST;  
	public static final int MENU_ITEM_SENDPHOTO = Menu.FIRST + 1;  
	public static final int MENU_ITEM_SUBMITCATCH = Menu.FIRST + 2;
	private static final int DIALOG_CONFIRM_DELETEALL = 1;
	private static final int DIALOG_CONFIRM_DELETEFISH = 2;
	private static final int DIALOG_WEB_ENTRY = 3;
	private FishDbAdapter mDbHelper;
	/**
	 * Static, so the static RecordAdapter can bind rows from it. refreshList and onCreate replace
	 * it, and every row access moves it to the needed position first.
	 */
	private static Cursor mCursor; 
	/**
	 * Application context, also static for the adapter's name lookups and for toasts that must not
	 * hold the activity.
	 */
	private static Context mContext;
	private RecordAdapter mListAdapter;
	private MediaScannerConnection mMediaScannerConn;
	private String mScannedFilePath;
    private static final int FISHFRAME_WIDTH  = 366;
    private static final int FISHFRAME_HEIGHT = 228;
	/**
	 * Position of the row the context menu was opened on. The delete-confirm dialog's button reads
	 * it later, because managed dialogs get no row argument.
	 */
	private int mCurrentRecordPosition;
	private Bitmap mFrameBitmap;
	private Bitmap mFrameOverlayBitmap;
	private FishDisplayDialog mFishDisplayDialog;
	Button mChangeButton;
	private Spinner mChangeViewSpinner;
	private ArrayAdapter<String> mChangeViewArrayAdapter;
	/**
	 * Spinner value meaning "no filter". refreshList stops early when the selected entry maps to
	 * it.
	 */
	private static final String VIEW_ALL = "**";
	private String mViewSelected;
	private int mViewRecordsType;
	private String mViewFisherman;
	private final int VIEW_ALL_SPINNER_INDEX = 0; 
	private int mChangeViewSpinnerIndex;
	/**
	 * Maps the spinner's display text back to the id string stored in the database. Because it is
	 * keyed by display text, two ids with the same name keep only the later id.
	 */
	Map<String, String> mChangeViewMap;

	private final String USER_GAME_ID_FILENAME = "fishin2go.id";
	private static final DecimalFormat DECFMT_WEIGHT = new DecimalFormat("0.00");
	private RequestSigner mSigner;
	private final String SUBMIT_SCORE_URL = "/ac?";
	private final int MAX_WEBCOMMENT_LENGTH = 30;
	private final int MAX_WEBNAME_LENGTH = 16;
	/**
	 * Cursor position of the record chosen for web submission. It is set before the entry dialog
	 * opens and read by sendCatchToWeb after the user confirms.
	 */
	private int mTempCursorPos;
	static final String KEY_NAME = "name";
	static final String KEY_TITLE = "title";
	static final String KEY_NEW_SCORE = "newscore";
	static final String KEY_NEW_PLACE = "newplace";
	/**
	 * Bundle key under which the handler in sendCatchToWeb expects the server's response text.
	 */
	static final String KEY_RESPONSE = "response";
	static final String KEY_COMMENTS = "comments";
	static final String KEY_SHOWED_DIALOG = "showeddialog";
	static final String KEY_APP_ID = "appid";
	static final String KEY_ORIENTATION = "orientation";
	static final String KEY_SIGNATURE = "signature";
	static final String KEY_LOCATION = "location";
	static final String KEY_SUB_BOARD = "subboard";
	private ProgressDialog mSendingDialog;
	private int mPosition;
	/**
	 * Name prefilled into the web-entry dialog's name field by onPrepareDialog each time the
	 * dialog is shown.
	 */
	private String mTempFisherman = "";

	@Override
	protected void onDestroy() {  
		// The frame bitmaps are decoded lazily by the first takePhoto call and cached, so they may
		// still be null here.
		if (mFrameBitmap != null) {
			mFrameBitmap.recycle();
		}
		if (mFrameOverlayBitmap != null) {
			mFrameOverlayBitmap.recycle();
		}
		mDbHelper.close();
		super.onDestroy();  
	}  	
	
	/**
	 * Rebuilds the spinner entries and mChangeViewMap from the distinct lakes (type 3) or species
	 * (any other type) in this fisherman's records. It needs mChangeViewArrayAdapter, which
	 * onCreate only creates when the type is not 1.
	 */
	private void populateViewSpinner() {
		mChangeViewArrayAdapter.clear();
		Cursor c;
		int valueColumn;
		switch(mViewRecordsType) {
		case 3:
			c = mDbHelper.fetchAllLocations(mViewFisherman);
			valueColumn = c.getColumnIndex("lake_id");
			break;
		default:
			c = mDbHelper.fetchAllSpecies(mViewFisherman);
			valueColumn = c.getColumnIndex("species_id");
			break;
		}
		startManagingCursor(c);
		mChangeViewMap.clear();
		// The first entry is always the view-all choice, which keeps index 0 equal to
		// VIEW_ALL_SPINNER_INDEX. Selection is reset to match.
		String filterName = "查看全部";
		mChangeViewArrayAdapter.add(filterName);
		mChangeViewMap.put(filterName,VIEW_ALL);
		mViewSelected = VIEW_ALL;
		if(c.moveToFirst()) {
			String value,displayName;
			switch(mViewRecordsType) {
			case 3:
				do {
					value = c.getString(valueColumn);
					// Records with no lake id get a single "none" entry whose mapped id is empty.
					// refreshList turns that into -1.
					if (value.length() > 0) {
						displayName = LakeIds.getName(mContext, Integer.parseInt(value));
						mChangeViewArrayAdapter.add(displayName);
						mChangeViewMap.put(displayName,value);
					} else {
						displayName = "无";
						mChangeViewArrayAdapter.add(displayName);
						mChangeViewMap.put(displayName, "");
					}
				} while (c.moveToNext());
				break;
			default:
				do {
					value = c.getString(valueColumn);
					// Species ids are parsed as integers with no empty-value branch, unlike the
					// lake branch above.
					displayName = SpeciesIds.getName(mContext, Integer.parseInt(value));
					mChangeViewArrayAdapter.add(displayName);
					mChangeViewMap.put(displayName,value);
				} while (c.moveToNext());
				break;
			}
		}
	}
	
	/**
	 * Returns the skill_level of the named profile, or 0 when the name is null or empty or no
	 * profile row exists.
	 */
	private int getSkillLevel(String fisherman) {
		int skillLevel = 0;
		if (fisherman != null && fisherman.length() > 0) {  
			Cursor cur = mDbHelper.fetchProfile(fisherman);
			startManagingCursor(cur);
			if (!cur.equals(null) && cur.getCount() > 0) {
				skillLevel = cur.getInt(cur.getColumnIndex("skill_level"));
			}
		}
		return skillLevel;
	}
	
	/**
	 * Reads the record at mTempCursorPos, checks the skill level and the device, then builds a
	 * signed GET request and sends it asynchronously. Every early exit dismisses the progress
	 * dialog it opened first.
	 */
	private void sendCatchToWeb(String webName, String webComment) {
		mSendingDialog = ProgressDialog.show(this, "", "正在发送到网页...请稍候...", true, true);
		mCursor.moveToPosition(mTempCursorPos);
		int lakeId = mCursor.getInt(mCursor.getColumnIndex("lake_id"));
		int fishId = mCursor.getInt(mCursor.getColumnIndex("species_id"));
		int lureId = mCursor.getInt(mCursor.getColumnIndex("lure_id"));
		int lineWeightId = mCursor.getInt(mCursor.getColumnIndex("lineweight_id"));
		int caughtDate = mCursor.getInt(mCursor.getColumnIndex("fightlength_id"));
		String fisherman = mCursor.getString(mCursor.getColumnIndex("fisherman"));
		// The skill level comes from the profile of the record's fisherman. Only levels 0 and 3
		// may be submitted.
		int skillLevel = getSkillLevel(fisherman);
		if (skillLevel != 0 && skillLevel != 3) {
			Toast.makeText(mContext, "仅标准和专业级熟练程度捕获的鱼儿能提交到网站记录", Toast.LENGTH_SHORT).show();
			mSendingDialog.dismiss();
		} else {
			float weight = mCursor.getFloat(mCursor.getColumnIndex("weight"));
			// An empty nickname falls back to the stored fisherman before that value gets its
			// default. The default name below therefore only reaches nid and the signed string.
			if (webName.length() == 0) {
				webName = fisherman;
			}
			if (fisherman == null || fisherman.length() == 0) {
				fisherman = "碧湖垂钓用户";
			}
			TelephonyManager mTelephonyMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			String deviceId = mTelephonyMgr.getDeviceId();
			String model = android.os.Build.MODEL;
			String brand = android.os.Build.BRAND;
			String androidVersion = android.os.Build.VERSION.RELEASE;
			if (deviceId == null) {
				Toast.makeText(mContext, mContext.getText(R.string.invalid_device_msg), Toast.LENGTH_SHORT).show();
				mSendingDialog.dismiss();
			} else {
				// The emulator model names "sdk" and "google_sdk" are refused the same way as a
				// missing device id.
				if (model.equalsIgnoreCase("sdk") || model.equalsIgnoreCase("google_sdk")) {
					Toast.makeText(mContext, mContext.getText(R.string.invalid_device_msg), Toast.LENGTH_SHORT).show();
					mSendingDialog.dismiss();
				} else {
					// The user id is the signer's output for the device id. nid joins it to the
					// fisherman with "~" so the server can tell fishermen on one device apart.
					String userId = mSigner.getSignature(deviceId);
					String userIdFisherman = userId + "~" + fisherman;
					String rawString = userIdFisherman
							+ ":" + Integer.toString(lakeId) + ":" + Integer.toString(lureId) + ":" + Integer.toString(fishId)+ ":" + Integer.toString(skillLevel) + ":" + Integer.toString(lineWeightId) + ":"
							+ DECFMT_WEIGHT.format(weight) + ":" + Integer.toString(caughtDate);
					String signature = mSigner.getSignature(rawString);
					// Free-text and device values are URI-encoded. The numeric ids are appended as
					// plain integers.
					String requestUrl = Global.prefsRecordsServer
							+ SUBMIT_SCORE_URL
							+ "l=" + Uri.encode(DECFMT_WEIGHT.format(weight)) + "&n=" + Uri.encode(webName) + "&nid=" + Uri.encode(userIdFisherman) 
							+ "&id=" + Uri.encode(userId)
							+ "&c=" + Uri.encode(webComment)
							+ "&i2=" + Integer.toString(fishId)
							+ "&i0=" + Integer.toString(lakeId)
							+ "&i1=" + Integer.toString(lureId)
							+ "&i3=" + Integer.toString(lineWeightId)
							+ "&v=" + Integer.toString(58)
							+ "&d=" + Integer.toString(caughtDate)
							+ "&q=" + Integer.toString(skillLevel)
							+ "&a=" + Uri.encode(signature)
							+ "&m=" + Uri.encode(model)
							+ "&b=" + Uri.encode(brand)
							+ "&av=" + Uri.encode(androidVersion);
					// The handler runs on the main thread with the response text under
					// KEY_RESPONSE, so it can dismiss the progress dialog and show result dialogs
					// directly.
					new AsyncHttpRequest(requestUrl, new Handler() {
						private JSONObject mTempJson;
						public void handleMessage(Message message) {
							try {
								mSendingDialog.dismiss();
								final AlertDialog adlg = new AlertDialog.Builder(SpeciesRecordsActivity.this)
										.setPositiveButton("确定", new DialogInterface.OnClickListener() {
										    public void onClick(DialogInterface dialog, int whichButton) {
										    }
									    })
									    .create();
								String response = message.getData().getString(KEY_RESPONSE);
								Log.v("RESPONSE", "ASDASD" + response);
								// An empty response is treated as a failed connection. Otherwise
								// the JSON must carry "success" (with a "url" to view), "error",
								// or it is reported as unrecognized.
								if (response.length() > 0) {
									try {
										JSONObject json = new JSONObject(response);
										if (json.has("success")) {
											final String viewUrl = json.getString("url");
											// The success dialog offers to open the returned
											// records page through Global.visitWebRecords.
											final AlertDialog adlgSuccess = new AlertDialog.Builder(SpeciesRecordsActivity.this)
													.setPositiveButton("查看记录", new DialogInterface.OnClickListener() {
												        public void onClick(DialogInterface dialog, int whichButton) {
												        	Global.visitWebRecords(SpeciesRecordsActivity.this, viewUrl, true);
												        }
												    })
												    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
														public void onClick(DialogInterface dialog, int whichButton) {
														}
												   })
											 		.setMessage(json.getString("success"))
												    .create();
											adlgSuccess.show();
										} else if (json.has("error")){
											adlg.setMessage(json.getString("error"));
											adlg.show();
										} else {
											adlg.setTitle("错误");
											adlg.setMessage("无法识别响应:"+response);
											adlg.show();
										}
									} catch (JSONException ex) {
										adlg.setTitle("错误");
										adlg.setMessage("无法解析响应:" + response);
										adlg.show();
										ex.printStackTrace();
									} catch (Exception ex) {
										ex.printStackTrace();
									}
								} else {
									adlg.setTitle("哎呀!");
									adlg.setMessage("该网站记录服务器没有响应成功。这可能是因为您没有连接到互联网，或者服务器太忙或失败。\n\n 请稍后再试。");
									adlg.show();
								}
							} catch (Exception ex) {
							}
						}
					});
				}
			}
		}
	}
	
	/**
	 * Reads the view type (default 1, meaning no filter spinner) and the fisherman from the
	 * intent, opens the database, and builds the spinner before loading all records for the list.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
		mContext = getApplicationContext();
		Intent intent = getIntent();
		mViewRecordsType = intent.getIntExtra("com.calvotra.fishin2go_full.viewRecordsBy", 1);
		mViewFisherman = intent.getStringExtra("com.calvotra.fishin2go_full.viewFisherman");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.records);  
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
		mDbHelper = new FishDbAdapter(mContext);
		mDbHelper.open();
		mFrameBitmap = null;
		mFrameOverlayBitmap = null;
		mChangeViewMap = new HashMap<String, String>();
		mFishDisplayDialog =  new FishDisplayDialog(this, new FishDisplayActionListener());
		
		mChangeViewSpinner = (Spinner)findViewById(R.id.records_changeview);
		// Type 1 hides the spinner and never creates its adapter. populateViewSpinner and the
		// spinner listener therefore only exist for other types.
		if (mViewRecordsType == 1) {
			mChangeViewSpinner.setVisibility(View.INVISIBLE);
		} else {
			mChangeViewArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.luretype_spinner);
			mChangeViewArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			populateViewSpinner();
			mChangeViewSpinner.setAdapter(mChangeViewArrayAdapter);
			mChangeViewSpinner.setSelection(VIEW_ALL_SPINNER_INDEX);
			mChangeViewSpinner.setOnItemSelectedListener(
				new AdapterView.OnItemSelectedListener()
	            {
		            public void onItemSelected(AdapterView parent, View v, int position, long id) {
		             	mChangeViewSpinnerIndex = position;
		             	// Stores the display text, not an id. refreshList converts it through
		             	// mChangeViewMap.
		             	mViewSelected = mChangeViewArrayAdapter.getItem(position);
		            	Log.v(TAG,"changed on itemSelected:" + mViewSelected);
		             	refreshList();
		            }
	
		            public void onNothingSelected(AdapterView arg0)	{
		            }
	            }
			);
		}
		getListView().setOnCreateContextMenuListener(this);
		// The initial cursor is unfiltered, matching the spinner's view-all entry at index 0.
		mCursor = mDbHelper.fetchAllRecords(mViewFisherman);
		startManagingCursor(mCursor);
		mListAdapter = new RecordAdapter(this);
		setListAdapter(mListAdapter);
		// Signer used by sendCatchToWeb for both the user id and the request signature.
		mSigner = new RequestSigner();
	}  
	
    /**
     * Binds rows straight from the static mCursor. Its count always tracks whichever cursor is
     * current, so notifyDataSetChanged after swapping mCursor is enough to redraw the list.
     */
    private static class RecordAdapter extends BaseAdapter {  
		private LayoutInflater mInflater;  
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    	public RecordAdapter(Context context) {  
    		mInflater = LayoutInflater.from(context);  
    	}
    	public int getCount() {  
    		return mCursor.getCount();
    	}  
    	public Object getItem(int position) {  
    		// Items and ids are just positions. Callers get row data by moving mCursor to that
    		// position.
    		return position;  
    	}  
    	public long getItemId(int position) {  
    		return position;  
    	}  
    	public View getView(int position, View convertView, ViewGroup parent) {
    		ViewHolder holder;  
    		// Reuses recycled row views and their cached TextViews via the ViewHolder tag. A new
    		// row is only inflated when convertView is null.
    		if (convertView == null) {  
    			convertView = mInflater.inflate(R.layout.record_row, null);  
    			holder = new ViewHolder();  
    			holder.speciesName = (TextView) convertView.findViewById(R.id.record_speciesname);
    			holder.lakeName = (TextView) convertView.findViewById(R.id.record_lakename);
    			holder.weight = (TextView) convertView.findViewById(R.id.record_weight);
    			convertView.setTag(holder);  
    		} else {  
    			holder = (ViewHolder) convertView.getTag();  
    		}  
    		mCursor.moveToPosition(position);
    		int speciesId = mCursor.getInt(mCursor.getColumnIndex("species_id"));
    		holder.speciesName.setText(SpeciesIds.getName(mContext, speciesId));  
    		String fisherman = mCursor.getString(mCursor.getColumnIndex("fisherman"));
    		int lakeId = mCursor.getInt(mCursor.getColumnIndex("lake_id"));
    		// The second line shows "fisherman/lake name". The weight line appends the pound unit
    		// to Global.WEIGHT_FORMAT's output.
    		holder.lakeName.setText(fisherman+"/"+LakeIds.getName(mContext, lakeId));
    		float weight = mCursor.getFloat(mCursor.getColumnIndex("weight"));
    		holder.weight.setText(Global.WEIGHT_FORMAT.format(weight)+"磅");
    		return convertView;
    	}  
    	static class ViewHolder {  
    		TextView lakeName;  
    		TextView speciesName;
    		TextView weight;
    	}  
    }  	
	
	
	/**
	 * Replaces mCursor according to the spinner: all records at index 0, otherwise records for the
	 * mapped lake (type 3) or species id, always limited to mViewFisherman.
	 */
	private void refreshList() {
		if (mChangeViewSpinnerIndex == VIEW_ALL_SPINNER_INDEX) {
    		mCursor = mDbHelper.fetchAllRecords(mViewFisherman);
    	} else {
	    	// mViewSelected holds the spinner's display text, and this maps it back to the stored
	    	// id string. The VIEW_ALL value returns early without swapping the cursor or notifying
	    	// the adapter. The empty id of the "none" entry is passed on as -1.
	    	String selectedView = mChangeViewMap.get(mViewSelected);
	    	if (selectedView.equals(VIEW_ALL)) {
	    		return;
	    	} else {
		    	int id = selectedView.length() > 0 ? Integer.parseInt(selectedView) : -1;
		    	switch(mViewRecordsType) {
		    	case 3:
			    	mCursor = mDbHelper.fetchRecordsForLake(id, mViewFisherman);	    	
			    	break;
		    	default:
			    	mCursor = mDbHelper.fetchRecordsForSpecies(id, mViewFisherman);
			    	break;			    	
		    	}
	    	}
    	}
    	// The new cursor is handed to the activity to manage, then the adapter is told to re-read
    	// its count and rows.
    	startManagingCursor(mCursor);
        mListAdapter.notifyDataSetChanged();
	}
	
    /**
     * Gathers every field of the clicked record, plus its lure name and the fisherman's skill
     * level, and opens FishDisplayDialog. The dialog's actions return through
     * FishDisplayActionListener with the same position.
     */
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	mCursor.moveToPosition(position);
    	int lakeId = mCursor.getInt(mCursor.getColumnIndex("lake_id"));
    	int speciesId = mCursor.getInt(mCursor.getColumnIndex("species_id"));
    	int lureId = mCursor.getInt(mCursor.getColumnIndex("lure_id"));
    	int lineWeightId = mCursor.getInt(mCursor.getColumnIndex("lineweight_id"));
    	int caughtDate = mCursor.getInt(mCursor.getColumnIndex("fightlength_id"));
    	int fightTime = mCursor.getInt(mCursor.getColumnIndex("fighttime"));
		String fisherman = mCursor.getString(mCursor.getColumnIndex("fisherman"));
    	float weight = mCursor.getFloat(mCursor.getColumnIndex("weight"));
    	String fishName = SpeciesIds.getName(mContext, speciesId);
    	int fishImageId = SpeciesIds.getThumbnailId(speciesId);
    	String lakeName = LakeIds.getName(mContext, lakeId);
    	String lineWeight = Global.getLineWeightText(lineWeightId);
    	String lureName = "";
    	// A lure id outside Tacklebox's table yields an empty lure name instead of failing the
    	// click.
    	try {
    		lureName = Tacklebox.getLureName(lureId);
    	} catch (ArrayIndexOutOfBoundsException ex) {
        	lureName = "";
    	}
		int skillLevel = 0;
		if (fisherman != null && fisherman.length() > 0) {  
			Cursor cur = mDbHelper.fetchProfile(fisherman);
			startManagingCursor(cur);
			if (!cur.equals(null)) {
				if (cur.getCount() > 0) {
					skillLevel = cur.getInt(cur.getColumnIndex("skill_level"));
				}
			} else {
				Toast.makeText(mContext, "无法从资料读取熟练程度", Toast.LENGTH_SHORT).show();
			}
		}
    	mFishDisplayDialog.show(position, fishName, lakeName, weight, fishImageId, lureName, 
    			lineWeight, caughtDate, fisherman,fightTime, skillLevel);
    }

    /**
     * Context-menu path: the fisherman is read from the record itself. Both overloads set the temp
     * fields before showDialog, because onPrepareDialog and sendCatchToWeb read them later.
     */
    private void showWebRecordsEntryDialog(int position) {
    	mCursor.moveToPosition(position);
		mTempCursorPos = position;
		mTempFisherman = mCursor.getString(mCursor.getColumnIndex("fisherman"));
		showDialog(DIALOG_WEB_ENTRY);
    }

    /**
     * Dialog path: FishDisplayDialog already supplies the fisherman, so the cursor is not moved
     * here.
     */
    private void showWebRecordsEntryDialog(int position, String fisherman) {
		mTempCursorPos = position;
		mTempFisherman = fisherman;
		showDialog(DIALOG_WEB_ENTRY);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) { 
    	final int position;
    	AdapterView.AdapterContextMenuInfo info;  
    	try {  
    		info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();  
    	} catch (ClassCastException e) {  
    		return false;  
    	}  
    	// Stored before the switch so the delete confirmation, shown later, knows which row to
    	// remove.
    	mCurrentRecordPosition = info.position;
    	switch (item.getItemId()) {  
    		case MENU_ITEM_DELETE:
    			position = info.position;
    			showDialog(DIALOG_CONFIRM_DELETEFISH);
    			return true;
    		case MENU_ITEM_TAKEPHOTO: {
    			position = info.position;
    			mCursor.moveToPosition(position);
    		  	int speciesId = mCursor.getInt(mCursor.getColumnIndex("species_id"));
    		  	String fishName = SpeciesIds.getName(mContext, speciesId);
    		  	float weight = mCursor.getFloat(mCursor.getColumnIndex("weight"));
    		  	int lakeId = mCursor.getInt(mCursor.getColumnIndex("lake_id"));
    		  	int lineWeightId = mCursor.getInt(mCursor.getColumnIndex("lineweight_id"));
    		  	String weightDesc= Global.getLineWeightText(lineWeightId);
    		  	long caughtDate = mCursor.getInt(mCursor.getColumnIndex("fightlength_id"));
    		  	long fightTime = mCursor.getInt(mCursor.getColumnIndex("fighttime"));
    		  	String fisherman = mCursor.getString(mCursor.getColumnIndex("fisherman"));
    		  	try {
    		  		int fishImageId = SpeciesIds.getThumbnailId(speciesId);
    		  		String lakeName = LakeIds.getName(mContext, lakeId);
    		  		takePhotoOnly(fishName, lakeName, weight, fishImageId, weightDesc, caughtDate, fisherman, fightTime);
    		  	} catch (Exception ex) {
    		  		ex.printStackTrace();
    		  	}
    			return true;
    		}
    		case MENU_ITEM_SENDPHOTO: {
    			position = info.position;
    			mCursor.moveToPosition(position);
    		  	int speciesId = mCursor.getInt(mCursor.getColumnIndex("species_id"));
    		  	String fishName = SpeciesIds.getName(mContext, speciesId);
    		  	float weight = mCursor.getFloat(mCursor.getColumnIndex("weight"));
    		  	int lakeId = mCursor.getInt(mCursor.getColumnIndex("lake_id"));
    		  	int lineWeightId = mCursor.getInt(mCursor.getColumnIndex("lineweight_id"));
    		  	String weightDesc= Global.getLineWeightText(lineWeightId);
    		  	long fightTime = mCursor.getInt(mCursor.getColumnIndex("fighttime"));
		  		long caughtDate = mCursor.getInt(mCursor.getColumnIndex("fightlength_id"));
    		  	String fisherman = mCursor.getString(mCursor.getColumnIndex("fisherman"));
    		  	try {
    		  		int fishImageId = SpeciesIds.getThumbnailId(speciesId);
    		  		String lakeName = LakeIds.getName(mContext, lakeId);
    		  		sendPhoto(fishName, lakeName, weight, fishImageId, weightDesc, caughtDate, 
    		  				fisherman, fightTime);
    		  	} catch (Exception ex) {
    		  		ex.printStackTrace();
    		  	}
    			return true;
    		}
    		
    		case MENU_ITEM_SUBMITCATCH: {
    			position = info.position;
    			// While the terms nag is on, the entry dialog only opens from the terms dialog's
    			// accept button, which also clears the nag.
    			if (Global.prefsTermsNag) {
    				Global.showWebRecordsTerms(SpeciesRecordsActivity.this, new DialogInterface.OnClickListener() {
    		    	    public void onClick(DialogInterface dialog, int whichButton) {
    		    	    	Global.removeTermsNag(getApplicationContext());
    		        		showWebRecordsEntryDialog(position);
    		    	    }		    					
    				});
    			} else {
    				showWebRecordsEntryDialog(position);
    			}
    			return true;
    		}
    	}  
    	return false;  
    }

    /**
     * Renders and saves the image without the media scan and viewer, then offers it through a
     * chooser as a PNG stream. The filename is rebuilt from the same arguments so the path matches
     * the file takePhoto wrote. Returns false without sending if saving failed.
     */
    private boolean sendPhoto(String fishName, String lakeName, float weight, 
    		int imageResourceId, String weightDesc, long caughtDate, String fisherman, long fightTime) {
    	boolean bRet = false;
    	if (takePhoto(false, fishName, lakeName, weight, imageResourceId, weightDesc, caughtDate, 
    			fisherman, fightTime)) {
    		String filename = buildPhotoFileName(fishName,caughtDate, weight);
			String absFilePath = FileManager.getAbsFilePath(filename);
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			int skillLevel = 0;
			if (fisherman != null && fisherman.length() > 0) {  
				Cursor cur = mDbHelper.fetchProfile(fisherman);
				startManagingCursor(cur);
				if (cur != null && cur.getCount() > 0) {
					skillLevel = cur.getInt(cur.getColumnIndex("skill_level"));
				}
			}
			sendIntent.putExtra("sms_body", "捕获一条"+DECFMT_WEIGHT.format(weight)+"磅的"+fishName+"在碧湖垂钓游戏中。");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, DECFMT_WEIGHT.format(weight)+"磅的"+fishName+"在碧湖垂钓游戏中。");
			sendIntent.putExtra(Intent.EXTRA_TEXT, "..."+"在" + lakeName
					+"使用"+weightDesc+":日期:"+Global.getSkillLevelText(skillLevel)+"熟练程度");
			sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + absFilePath));
			sendIntent.setType("image/png");
			startActivity(Intent.createChooser(sendIntent, "发送捕获方式:"));
			bRet = true;
    	} else {
    		bRet = false;
    	}
    	return bRet;
    }

    
    /**
     * Joins date value, species name without spaces, and the raw float weight. For example date
     * value D, "Big Fish" and 3.5f give "D_BigFish_3.5.png". Unlike the drawn label, the weight is
     * not rounded here, so 3.456f stays "3.456".
     */
    private String buildPhotoFileName(String fishName, long caughtDate, float weight) {
		return caughtDate + "_" + fishName.replace(" ","") + "_" + weight + ".png";
    }
    
    private boolean takePhotoOnly(String fishName, String lakeName, float weight, 
    		int imageResourceId, String weightDesc, long caughtDate, String fisherman, long fightTime) {
    	return takePhoto(true, fishName, lakeName, weight, imageResourceId, weightDesc, caughtDate, 
    			fisherman, fightTime);
    }
    
    /**
     * Draws a 366x228 image, layering the frame, the fish scaled to 330 wide at its own height,
     * the species name, the overlay, weight, fight time, lake and line, fisherman and date, and
     * skill level. It then writes the image as a PNG. With showImageAfter it also has the media
     * scanner index the file so onScanCompleted can open it. Returns false if the file cannot be
     * created or any step throws.
     */
    private boolean takePhoto(boolean showImageAfter, String fishName, String lakeName, float weight, 
    		int imageResourceId, String weightDesc, long caughtDate, String fisherman, long fightTime) {
    	boolean bRet = true;
    	Bitmap fishBitmap = BitmapFactory.decodeResource(mContext.getResources(), imageResourceId);
		// Both frame bitmaps are decoded once and kept for later calls. onDestroy recycles them.
		if (mFrameBitmap == null) {
	    	mFrameBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.fish_frame);
	    	mFrameOverlayBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.fish_frame_overlay);
		}
    	Bitmap bmp = Bitmap.createBitmap(FISHFRAME_WIDTH, FISHFRAME_HEIGHT, Bitmap.Config.RGB_565);  
    	Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    	p.setFakeBoldText(true);
    	final int FRAME_WIDTH_PADDING = 15;
    	final int FRAME_HEIGHT_PADDING = FRAME_WIDTH_PADDING;
    	final int FISH_WIDTH = 330;
    	final int FISH_X = FRAME_WIDTH_PADDING;
    	final int FISH_Y = FRAME_HEIGHT_PADDING;
    	// Positions are written as fractions of the 366x228 frame, so they equal their numerators
    	// at this size. For example TEXT_Y_1 = 183*228/228 = 183.
    	final int TEXT_X = 18*FISHFRAME_WIDTH/366;
    	final int TEXT_Y_1 = 183*FISHFRAME_HEIGHT/228;
    	final int TEXT_Y_2 = 197*FISHFRAME_HEIGHT/228;
    	final int TEXT_Y_3 = 210*FISHFRAME_HEIGHT/228;
    	Canvas c = new Canvas(bmp);
    	c.drawBitmap(mFrameBitmap, 0, 0, null);
    	c.drawBitmap(fishBitmap, null, new Rect(FISH_X, FISH_Y, FISH_X+FISH_WIDTH, FISH_Y+fishBitmap.getHeight()), null);
    	p.setTextSize(15*FISHFRAME_WIDTH/366);
    	p.setARGB(255, 38, 36, 2);
    	c.drawText(fishName, TEXT_X, TEXT_Y_1, p);
    	// The overlay is drawn after the species name so it sits above it, at x 15 and y 10 at its
    	// natural size.
    	c.drawBitmap(mFrameOverlayBitmap, null, new Rect(FISH_X, 10, 
    			FISH_X + mFrameOverlayBitmap.getWidth(),  mFrameOverlayBitmap.getHeight() + 10), null);
    	p.setTextSize(13*FISHFRAME_WIDTH/366);
    	p.setTextAlign(Paint.Align.RIGHT);
    	// Weight and fight time are right-aligned to x 284. The fight-time line sits 14 pixels
    	// below at y 197.
    	c.drawText(DECFMT_WEIGHT.format(weight)+"磅", 284, TEXT_Y_1, p);
    	p.setTextSize(10*FISHFRAME_WIDTH/366);
    	p.setARGB(255, 44, 26, 7);
    	p.setTextAlign(Paint.Align.RIGHT);
    	// A fightTime of -1 means none was recorded, so nothing is drawn.
    	c.drawText(fightTime==-1?"":"时间"+Global.formatSeconds(fightTime), 284, TEXT_Y_1+14*FISHFRAME_HEIGHT/228, p);
    	p.setTextSize(10*FISHFRAME_WIDTH/366); 
    	p.setARGB(255, 44, 26, 7);
    	p.setTextAlign(Paint.Align.LEFT);
		String sFisherman = "";
		int skillLevel = 0;
		if (fisherman != null && fisherman.length() > 0) {
			sFisherman = "捕获者:" + fisherman + " ";
			Cursor cur = mDbHelper.fetchProfile(fisherman);
			startManagingCursor(cur);
			if (cur != null && cur.getCount() > 0) {
				skillLevel = cur.getInt(cur.getColumnIndex("skill_level"));
			}
		}
		String sDate = "";
		// Only an eight-digit date value is shown, split 4/2/2 into year, month and day and
		// printed as month/day/year. Zero, negative and other lengths print no date.
		if (caughtDate > 0) {
			String tmp = caughtDate + "";
			if (tmp.length() == 8) {
				String year = tmp.substring(0, 4);
				String month = tmp.substring(4, 6);
				String day = tmp.substring(6, 8);
				sDate = ":日期:"+month+"/"+day+"/"+year;
			}
		}
    	c.drawText(lakeName+"使用"+weightDesc, TEXT_X, TEXT_Y_2, p);
    	c.drawText(sFisherman+sDate, TEXT_X, TEXT_Y_3, p);
    	// The skill text goes at x 300, y 150. Its y also uses the width ratio, which is 1 at this
    	// size.
    	c.drawText(Global.getSkillLevelText(skillLevel), 300*FISHFRAME_WIDTH/366, 150*FISHFRAME_WIDTH/366, p);
    	try {
    		String filename = buildPhotoFileName(fishName,caughtDate, weight);
			File file = FileManager.createSDFile(filename);
			if (file == null) {
				Toast.makeText(mContext, "无法在SD卡创建文件", Toast.LENGTH_SHORT).show();
				bRet = false;
			} else {
				try (FileOutputStream fos = new FileOutputStream(file)) {
					bmp.compress(Bitmap.CompressFormat.PNG, 50, fos);
				}
				String absFilePath = FileManager.getAbsFilePath(filename);
				if (showImageAfter) {
					Toast.makeText(mContext, "已保存到SD卡:"+absFilePath, Toast.LENGTH_SHORT).show();		    
					// Any earlier scanner connection is disconnected first. The path is stored
					// before connect because onMediaScannerConnected reads it.
					if (mMediaScannerConn != null) {
						mMediaScannerConn.disconnect();
					}
					mMediaScannerConn = new MediaScannerConnection(this, this);
					mScannedFilePath = absFilePath;
					mMediaScannerConn.connect();
				}
	    		bRet = true;
			}
    	} catch(Exception ex) {
    		Log.v(TAG,ex.toString());
    		bRet = false;
    	}
    	return bRet;
    }

	/**
	 * Called once the connection from takePhoto is up. Scans the saved file so it gets a content
	 * URI.
	 */
	public void onMediaScannerConnected() {
		mMediaScannerConn.scanFile(mScannedFilePath, "image/png");
	}
	
	/**
	 * Opens the scanned image in a viewer when the scan produced a URI, then releases the
	 * connection. If starting the viewer throws, the connection is still released before the error
	 * is rethrown.
	 */
	public void onScanCompleted(String path, Uri uri) {
    	if (uri != null) {
			try {
				Intent viewPhotoIntent = new Intent(Intent.ACTION_VIEW); 
				viewPhotoIntent.setDataAndType(uri, "image/png");
				startActivity(viewPhotoIntent);  
		    } catch (Throwable e) {
		    	mMediaScannerConn.disconnect();
		    	mMediaScannerConn = null;
		    	throw e;
		    }
    	}
    	mMediaScannerConn.disconnect();
    	mMediaScannerConn = null;
	}
	
	public void onCreateContextMenu(ContextMenu menu, View view,  
			ContextMenu.ContextMenuInfo menuInfo) {  
		menu.setHeaderTitle("选项");  
		menu.add(0, MENU_ITEM_TAKEPHOTO, 0, R.string.menu_takephoto);    
		menu.add(0, MENU_ITEM_SENDPHOTO, 1, R.string.menu_sendphoto);    
		menu.add(0, MENU_ITEM_SUBMITCATCH, 2, R.string.menu_submitcatch);    
		// Delete is listed last; the order values 0 to 3 set the menu order, not the item ids.
		menu.add(0, MENU_ITEM_DELETE, 3, R.string.menu_delete);    
	}  
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {  
    	super.onCreateOptionsMenu(menu);  
    	menu.add(0,MENU_DELETEALL,0,R.string.menu_removeall).setIcon(android.R.drawable.ic_menu_delete);  
    	return true;  
    }  

	/**
	 * Runs on every showDialog, unlike onCreateDialog, so the name field is refilled with the
	 * current record's fisherman each time.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch(id) {
			case DIALOG_WEB_ENTRY:
				final TextView webName = (TextView) dialog.findViewById(R.id.web_name_new);
				webName.setText(mTempFisherman);
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) { 
		AlertDialog dialog;
		switch(id) {
			case DIALOG_CONFIRM_DELETEALL:
				dialog = new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
		 			.setTitle("此渔民的所有记录将被删除。是否继续?")
		 			.setPositiveButton("删除", new DialogInterface.OnClickListener() {
		 			    public void onClick(DialogInterface dialog, int whichButton) {
		 			    	// The list is refreshed before the spinner is rebuilt. The spinner
		 			    	// rebuild resets mViewSelected to VIEW_ALL; type 1 has no spinner.
		 			    	mDbHelper.deleteAllRecords(mViewFisherman);
		 			    	refreshList();
		 			    	if (mViewRecordsType != 1)
		 			    		populateViewSpinner();
		 			    }
		 			 })
		 			.setNegativeButton(R.string.menu_cancel, new DialogInterface.OnClickListener() {
		 			    public void onClick(DialogInterface dialog, int whichButton) {
		 			    }
		 			  })
		 			.create();
				break;
			case DIALOG_CONFIRM_DELETEFISH:
				// The confirm button reads the row id, name and weight before deleting, because
				// refreshList swaps the cursor and the toast still needs them.
				dialog = new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
		 			.setTitle("您确定要删除这条鱼儿?")
		 			.setPositiveButton("删除", new DialogInterface.OnClickListener() {
		 			    public void onClick(DialogInterface dialog, int whichButton) {
		 			    	int position = mCurrentRecordPosition;
		  			    	mCursor.moveToPosition(position);
		 		    		int rowIdx = mCursor.getColumnIndex("_id");
		 		    		int speciesId = mCursor.getInt(mCursor.getColumnIndex("species_id"));
		 		    		String fishName = SpeciesIds.getName(mContext, speciesId);
		 		    		float weight = mCursor.getFloat(mCursor.getColumnIndex("weight"));
		 		    		long rowId = mCursor.getLong(rowIdx);
		 					mDbHelper.deleteRecord(rowId);
		 			    	refreshList();
		 			    	Toast.makeText(SpeciesRecordsActivity.this, Global.WEIGHT_FORMAT.format(weight)+ 
		 			    			"磅的"+fishName+"已被删除", Toast.LENGTH_SHORT).show();
		 			    }
		 			 })
		 			.setNegativeButton(R.string.menu_cancel, new DialogInterface.OnClickListener() {
		 			    public void onClick(DialogInterface dialog, int whichButton) {
		 			    }
		 			  })
		 			.create();
				break;
			// The entry view is inflated once per created dialog. The button handler finds its
			// fields through that captured view.
			case DIALOG_WEB_ENTRY:
				LayoutInflater factory = LayoutInflater.from(SpeciesRecordsActivity.this);
		        final View textEntryView = factory.inflate(R.layout.web_record_entry, null); 
				dialog = new AlertDialog.Builder(SpeciesRecordsActivity.this)
					.setTitle("提交捕获到网页记录")
					.setView(textEntryView)
		        	.setPositiveButton("提交",
		                new DialogInterface.OnClickListener() {
		                	public void onClick(DialogInterface dialog, int whichButton) {
		    					TextView webNameText = (TextView) textEntryView.findViewById(R.id.web_name_new);  			
		    					TextView webCommentText = (TextView) textEntryView.findViewById(R.id.web_comment_new);
		    					// Both inputs pass through Global.safeString, and the cleaned text
		    					// is written back into the fields. Over-length input gets a toast
		    					// and is not submitted.
		    					String webName = Global.safeString(webNameText.getText().toString());
		    					String webComment = Global.safeString(webCommentText.getText().toString());
		    					webNameText.setText(webName);
		    					webCommentText.setText(webComment);
		    					if (webName.length() > MAX_WEBNAME_LENGTH) {
		    						Toast.makeText(SpeciesRecordsActivity.this, "昵称最多"+MAX_WEBNAME_LENGTH+"个字符", Toast.LENGTH_SHORT).show();
		    					} else if (webComment.length() > MAX_WEBCOMMENT_LENGTH) {
		    						Toast.makeText(SpeciesRecordsActivity.this, "评论最多"+MAX_WEBCOMMENT_LENGTH+"个字符", Toast.LENGTH_SHORT).show();
		    					} else {
			        				sendCatchToWeb(webName, webComment);
		        				}
		                    }
		                }
		            )
		        	.setNegativeButton("取消",
		        		new DialogInterface.OnClickListener() {
		                    public void onClick(DialogInterface dialog, int whichButton) {
		                    	// Cancel Clicked
		                    }
		                }
		            )
		        	.create();
				break;
			default:
				dialog = null;
				break;
		}
		return dialog;
    }
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {  
    	switch (item.getItemId()) {  
    		case MENU_DELETEALL:  
        		showDialog(DIALOG_CONFIRM_DELETEALL);
    			return true;  
    	}  
    	return false;  
    } 
	
    
    /**
     * Back finishes the activity directly. All other keys use the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean bRet = false;
    	switch(keyCode) {
    	case KeyEvent.KEYCODE_BACK:  
    		finish();
    		bRet = true;
    		break;
    	default:
    		bRet = super.onKeyDown(keyCode, event);
    		break;
    	}
    	return bRet;
    }
    
    /**
     * Connects FishDisplayDialog's buttons to the same photo, send and submit paths as the context
     * menu. Submission uses the dialog's fisherman and cursor position.
     */
    private class FishDisplayActionListener implements FishDisplayDialog.FishDisplayActionListener {
		public void onTakePhotoOnly(String fishName, String lakeName, float weight,
				int fishImageId, String strLineWeight, long caughtDate, String fisherman, long fightTime) {
	  		takePhotoOnly(fishName, lakeName, weight, fishImageId, strLineWeight, caughtDate, fisherman,fightTime);				
		}
		public void onSendPhoto(String fishName, String lakeName, float weight,
			int fishImageId, String strLineWeight, long caughtDate, String fisherman, long fightTime) {
	  		sendPhoto(fishName, lakeName, weight, fishImageId, strLineWeight, caughtDate, fisherman,fightTime);
		}

		public void submitCatch(final String fisherman, final int cursorPos) {
			if (Global.prefsTermsNag) {
				Global.showWebRecordsTerms(SpeciesRecordsActivity.this, new DialogInterface.OnClickListener() {
		    	    public void onClick(DialogInterface dialog, int whichButton) {
		    	    	Global.removeTermsNag(getApplicationContext());
		        		showWebRecordsEntryDialog(cursorPos, fisherman);
		    	    }		    					
				});
			} else {
				showWebRecordsEntryDialog(cursorPos, fisherman);
			}
		}
    }
}
