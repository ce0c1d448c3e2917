/*
 * Shows the fishing lakes grouped by category, lets the player spend points to unlock a locked
 * lake, and starts play at an unlocked one. populateLakes builds one lake list and one gallery
 * adapter per category. The category spinner swaps the gallery's adapter, and the gallery's
 * selection sets the index pair that getSelectedLake reads. updateLakeView then shows the lake's
 * details, or its unlock conditions, according to Global.profile. The select button either buys
 * the lake or saves its id and launches LakeMainActivity; the database adapter is opened in
 * onCreate and closed in onDestroy.
 */
package com.calvotra.fishin2go;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.calvotra.fishin2go.db.FishDbAdapter;
import com.calvotra.fishin2go.gameobjects.lakes.Lake;
import com.calvotra.fishin2go.gameobjects.lakes.LakeIds;
import com.calvotra.fishin2go.misc.GameState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class LakeSelectorActivity extends Activity {  
	private static final String TAG = "LakeSelectorActivity";
	
	/**
	 * The outer index is the category, matching the spinner position; the inner index is the
	 * position within that category, matching the gallery position.
	 */
	private ArrayList<ArrayList<Lake>> mLakeObjects;
	private int mCatSpinnerPosition;
	private int mLakeGalleryPosition = 0;

	private Gallery mLakeGallery;
	private TextView mLakeNameView;
	private TextView mDescriptionView;
	private TextView mDescriptionOtherView;
	private TextView mChallengesView;
	private Spinner mCategorySpinner;
	private TextView mTitleView;
	private ArrayAdapter<String> mCategorySpinnerAdapter;
	private LakeImageAdapter mLakeImageAdapters[];
	
	Context mContext;
	private int [] mDescriptionIds;
	private ArrayList<Lake> mLakes;
	private int mForceLakePosition;
	private FishDbAdapter mDbHelper;
	
	/**
	 * These are default pixel sizes. onCreate replaces them with density-scaled values before any
	 * thumbnail view is built.
	 */
	private int mThumbnailWidth = 200;
	private int mThumbnailHeight = 100;
	
	private int [] mLakeNameIds;
	private int [] mImageIds;
	private int [] mLakeDepths;
	
	private int mPosition;
	private int [] mLakeIds;

	Button mSelectButton;

	@Override
	protected void onDestroy(){
		mDbHelper.close();
		super.onDestroy();
	}
    
	@Override
	protected void onResume(){
		super.onResume();
		// If an exception occurs while refreshing the header or details, the activity is finished.
		try{
			updateTitle();
			updateLakeView();
		}catch(Exception e){
			finish();
		}
	}
	
	/**
	 * Both indices must be in range; for an empty category the inner get would throw.
	 */
	private Lake getSelectedLake(){
		return mLakeObjects.get(mCatSpinnerPosition).get(mLakeGalleryPosition);
	}
	
	private void updateLakeView(){
		Lake lake = getSelectedLake();
		// Element 0 is used as the completed count and element 1 as the total, as the text below
		// shows them.
		int [] chalDone = lake.getNumChallengesDone(Global.profile);
		if (lake.isAlwaysUnlocked() || Global.profile.isLocationUnlocked(lake.getId())){
			mLakeNameView.setText(lake.getResName());
			mDescriptionView.setText(lake.getResDescription());
			mDescriptionOtherView.setText("深度(英尺):"+lake.getMaxDepth());
			mChallengesView.setText(chalDone[0] +"项挑战已完成，共有" + chalDone[1] +"项挑战。");
			mSelectButton.setVisibility(View.VISIBLE);
			mSelectButton.setText("开始钓鱼");
		}else{
			// A value of -1 means no blocking lake. Otherwise, once the blocking lake's minimum
			// challenges are done, the button offers the purchase; until then it is hidden and the
			// unlock description is shown.
			if (lake.getBlockingLakeId() != -1){
				Lake blake = LakeIds.createLake(lake.getBlockingLakeId());
				int [] blakeChalDone = blake.getNumChallengesDone(Global.profile);
				mLakeNameView.setText(lake.getResName());
				mDescriptionView.setText(lake.getResDescription());
				mDescriptionOtherView.setText("深度(英尺):"+lake.getMaxDepth());
				if (blake.areMinChallengesDone(Global.profile)){
					mChallengesView.setText("");
					mSelectButton.setVisibility(View.VISIBLE);
					mSelectButton.setText("解锁花费"+lake.getPrice()+"分");
				}else{
					mChallengesView.setText(lake.getUnlockDescription(mContext));
					mSelectButton.setVisibility(View.INVISIBLE);
				}
				
			}else{
				
				//no blocking lake
				mSelectButton.setVisibility(View.INVISIBLE);
				mChallengesView.setText("");
				mDescriptionView.setText("此钓鱼地点已锁。");
				mDescriptionOtherView.setText(lake.getUnlockDescription(mContext));
				mLakeNameView.setText(lake.getResName());
				
			}
		}
	}
	
	private void updateTitle(){
		mTitleView.setText("选择钓鱼地点\n" + Global.prefsFisherman +"::" + Global.getSkillLevelText() +"::" + Global.profile.getPoints() +"分");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this.getApplicationContext();
		this.mForceLakePosition = 0;

		mDbHelper = new FishDbAdapter(mContext);
		mDbHelper.open();

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.lake_selector);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		float scaleDensity = mContext.getResources().getDisplayMetrics().density;
		//some phones have default scale 1.5 and some are 1.0
		// but we want thumbs that look a similar size on all, so low-density
		//screens get their thumbnails shrunk a bit further
		if (scaleDensity < 1) scaleDensity = scaleDensity * .75f;
		// Rounds to the nearest pixel. Density 1.5 gives 300x150. Density 0.75 is first cut to
		// 0.5625, giving (int)(112.5+0.5)=113 by (int)(56.25+0.5)=56.
		mThumbnailWidth = (int) (200 * scaleDensity + 0.5f);
		mThumbnailHeight = (int) (100 * scaleDensity + 0.5f);
		
		mLakeObjects = new ArrayList<ArrayList<Lake>>();
		mCategorySpinner = (Spinner) this.findViewById(R.id.lakecat_spinner);
		mLakeNameView = (TextView) this.findViewById(R.id.lake_name);
		mChallengesView =  (TextView) this.findViewById(R.id.lakeselect_challenges);
		mTitleView =  (TextView) this.findViewById(R.id.lake_selector_header);

		// Must follow the lookup of mTitleView, which updateTitle writes to.
		updateTitle();
		mDescriptionView = (TextView) this.findViewById(R.id.lake_description);
		mDescriptionOtherView = (TextView) this.findViewById(R.id.lakedescription_other);

		mLakeGallery = (Gallery) findViewById(R.id.gallery);
		mCategorySpinnerAdapter = new ArrayAdapter<String>(this.mContext, R.layout.luretype_spinner);
		mCategorySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mCategorySpinner.setAdapter(mCategorySpinnerAdapter);
		
		// Must come after the spinner adapter exists, because populateLakes adds category names to
		// it. It must also come before the gallery's setAdapter, because it creates the adapters.
		populateLakes();
		mLakeGallery.setAdapter(mLakeImageAdapters[0]);
		mLakeGallery.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView parent, View v,
					int position, long id) {
				mLakeGalleryPosition = position;
				updateLakeView();
			}

			@Override
			public void onNothingSelected(AdapterView arg0) {
				updateLakeView();
			}
		});

		mCategorySpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView parent,
					View v, int position, long id) {
				mCatSpinnerPosition = position;
				// An empty category hides the gallery and the button, since there is no lake to
				// select.
				if (mLakeObjects.get(position).isEmpty()){
					mDescriptionView.setText("");
					mDescriptionOtherView.setText("");
					mLakeNameView.setText(R.string.no_lures);
					mLakeGallery.setVisibility(View.INVISIBLE);
					mSelectButton.setVisibility(View.INVISIBLE);
				}else{
					mLakeGallery.setVisibility(View.VISIBLE);
					mSelectButton.setVisibility(View.VISIBLE);
					mLakeGallery.setAdapter(mLakeImageAdapters[position]);
				}
			}

			@Override
			public void onNothingSelected(AdapterView arg0) {
				//Does nothing.
			}
		});
		
		mCatSpinnerPosition = 0;
		mLakeGalleryPosition = 0;
		
		// The button listener reads the same index pair as getSelectedLake, so it acts on the lake
		// currently shown.
		mSelectButton = (Button) this.findViewById(R.id.select);
		mSelectButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Lake lake = mLakeObjects.get(mCatSpinnerPosition).get(mLakeGalleryPosition);
				
				// Locked lake: try to buy it.
				if (!lake.isAlwaysUnlocked() && !Global.profile.isLocationUnlocked(lake.getId())){
					// The comparison is strict, so equal points are refused. With 100 points and a
					// price of 100, the not-enough toast is shown.
					if (Global.profile.getPoints() > lake.getPrice()){
						Global.profile.setPoints(Global.profile.getPoints() - lake.getPrice());
						Global.profile.addLake(lake.getId());
						Global.profile.save(mDbHelper);
						Toast.makeText(mContext, "已解锁" + LakeIds.getName(mContext, lake.getId())+"花费了"+lake.getPrice()+"分", Toast.LENGTH_SHORT).show();
						updateLakeView();
						updateTitle();
						// Redraws the gallery so the lake's thumbnail replaces the locked image.
						mLakeImageAdapters[mCatSpinnerPosition].notifyDataSetChanged();
					}else{
						Toast.makeText(mContext, "您没有足够的积分来解锁此钓鱼地点。您首先需要多捕获些鱼儿来赚取积分!", Toast.LENGTH_SHORT).show();
					}
				}else{
					// Unlocked lake: a fresh GameState is created, and the lake id is stored in
					// the shared preferences, in Global.prefsLakeId and in the profile's database
					// row.
					Global.gameState = new GameState();

					SharedPreferences settings =
						mContext.getSharedPreferences(Global.PREFS_NAME, 0);
					SharedPreferences.Editor editor = settings.edit();

					editor.putInt("lakeid", lake.getId());
					Global.prefsLakeId = lake.getId();
					mDbHelper.updateProfileInt(Global.prefsFisherman, "lake_id", lake.getId());
					editor.commit();

					Intent i = new Intent(LakeSelectorActivity.this,
							LakeMainActivity.class);
					startActivity(i);
				}
			}
		});
	}
	
	private void populateLakes(){
		Vector<ArrayList<Lake>> lakes;
		// Exactly four lists are created at indices 0 to 3, so every lake's getCategory() must be
		// one of those indices.
		int numCategories = Lake.CATEGORY_NAMES.length;
		Lake lake;
		Iterator<Lake> itr;
		int count;
		Lake ilake;
		lakes = new Vector<ArrayList<Lake>>(numCategories);
		lakes.add(0, new ArrayList<Lake>());
		lakes.add(1, new ArrayList<Lake>());
		lakes.add(2, new ArrayList<Lake>());
		lakes.add(3, new ArrayList<Lake>());
		
		mLakeImageAdapters = new LakeImageAdapter[numCategories];
		
		// Lakes are added in id order, so the gallery order within a category follows ascending
		// id.
		for (int l = 0; l < LakeIds.NUM_LAKES; l++){
			lake = LakeIds.createLake(l);
			lakes.get(lake.getCategory()).add(lake);
		}
		
		for (int i = 0; i < numCategories; i++){
			ArrayList<Lake> catLakes = lakes.get(i);
			mLakeImageAdapters[i] = new LakeImageAdapter(mContext, i);
			itr = catLakes.iterator();
			count = 0;
			while (itr.hasNext()){
				ilake = itr.next();
				// Stores each lake's index within its category list, which is the same as its
				// gallery position.
				ilake.setSelectorPosition(count);
				count++;
			}
			mCategorySpinnerAdapter.add(mContext.getString(Lake.CATEGORY_NAMES[i]));
			mLakeObjects.add(i, catLakes);
		}
	}
	
	/**
	 * There is one adapter per category. It reads its list from mLakeObjects each time, so
	 * getCount follows that list's current size.
	 */
	public class LakeImageAdapter extends BaseAdapter {
		int mGalleryItemBackground;
		private Context mContext;
		private int mCategoryIndex;

		public LakeImageAdapter(Context c, int typePosition) {
			mContext = c;
			mCategoryIndex = typePosition;
			// Calls the enclosing activity's obtainStyledAttributes. Index 0 supplies the item
			// background resource, with 0 if it is undefined, and recycle releases the TypedArray.
			TypedArray typeArrayAttributes =
				obtainStyledAttributes(R.styleable.Gallery1);

			mGalleryItemBackground = typeArrayAttributes.getResourceId(0, 0);
			typeArrayAttributes.recycle();
		}

		public int getCount() {
			return mLakeObjects.get(mCategoryIndex).size();
		}

		/**
		 * Returns the position itself; getView looks up the lake through mLakeObjects.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Lake lake = mLakeObjects.get(mCategoryIndex).get(position);
			
			ImageView i = new ImageView(mContext);
			// A lake that is neither unlocked in the profile nor always unlocked shows the shared
			// locked image.
			if (!Global.profile.isLocationUnlocked(lake.getId()) && !lake.isAlwaysUnlocked()){
				i.setImageResource(R.drawable.locked);
			}else{
				i.setImageResource(lake.getResThumbnail());
			}

			i.setScaleType(ImageView.ScaleType.FIT_XY);
			// FIT_XY stretches the image to the density-scaled thumbnail size computed in
			// onCreate.
			i.setLayoutParams(new Gallery.LayoutParams(mThumbnailWidth, mThumbnailHeight));

			i.setBackgroundResource(mGalleryItemBackground);

			return i;
		}
	}
}
