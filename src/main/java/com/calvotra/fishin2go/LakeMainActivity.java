package com.calvotra.fishin2go;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvotra.fishin2go.gameobjects.lakes.Lake;
import com.calvotra.fishin2go.gameobjects.lakes.LakeIds;
import com.calvotra.fishin2go.misc.Challenge;

/**
 * The chosen lake, its fisherman and its challenges, with the way on to the fishing screen. The
 * selector has already stored the lake id in Global.prefsLakeId and started a fresh GameState.
 */
public class LakeMainActivity extends Activity {
	private static final String TAG = "LakeMainActivity";

	private Lake mLake;
	private ChallengeAdapter mChallengeAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lake_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		if (Global.gameState.lake == null || Global.gameState.lake.getId() != Global.prefsLakeId)
			Global.gameState.lake = LakeIds.createLake(Global.prefsLakeId);
		mLake = Global.gameState.lake;

		TextView location = (TextView) findViewById(R.id.lake_main_location);
		location.setText(mLake.getResName());
		location.setCompoundDrawablesWithIntrinsicBounds(0, mLake.getResThumbnail(), 0, 0);
		((TextView) findViewById(R.id.lake_main_fisherman))
				.setText(getString(R.string.lakemain_fisherman, Global.prefsFisherman));

		mChallengeAdapter = new ChallengeAdapter();
		((ListView) findViewById(R.id.lakemain_listchallenges)).setAdapter(mChallengeAdapter);

		findViewById(R.id.lake_main_gofishing).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(LakeMainActivity.this, FishingActivity.class));
			}
		});
		findViewById(R.id.lake_main_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Challenges completed while fishing are marked on the way back.
		mChallengeAdapter.notifyDataSetChanged();
	}

	private class ChallengeAdapter extends BaseAdapter {
		public int getCount() {
			return mLake.getChallenges().size();
		}

		public Object getItem(int position) {
			return mLake.getChallenge(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView = getLayoutInflater().inflate(R.layout.list_item_icon_text, parent, false);
			Challenge c = mLake.getChallenge(position);
			boolean done = Global.profile != null
					&& Global.profile.isLakeChallengeDone(mLake.getId(), c.getId());

			((ImageView) convertView.findViewById(R.id.icon))
					.setImageResource(done ? R.drawable.check_mark : R.drawable.check_mark_off);
			((TextView) convertView.findViewById(R.id.text)).setText(c.getDescription(LakeMainActivity.this));
			((TextView) convertView.findViewById(R.id.challenge_row_other)).setText(
					c.getOtherDescription(LakeMainActivity.this) + " "
					+ getString(done ? R.string.lakemain_challenge_done : R.string.lakemain_challenge_open));
			return convertView;
		}
	}
}
