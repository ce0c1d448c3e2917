/*
 * Shows the result of a catch and applies its rewards: show(Fish) fills the views, compares the
 * weight with the fisherman's stored record for the species, applies the challenges the current
 * lake reports as met, grants their unlocks and points, and saves the profile. onCreate binds the
 * views and creates the database adapter, which onStart opens and onStop closes. The throw-back
 * button asks for confirmation before dismissing. The keep button stores a record, sets the game
 * state to reel-in and dismisses. Every stop of the dialog calls the listener's throwBackFish.
 */
package com.calvotra.fishin2go.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvotra.fishin2go.FishingThread;
import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;
import com.calvotra.fishin2go.Tacklebox;
import com.calvotra.fishin2go.db.FishDbAdapter;
import com.calvotra.fishin2go.gameobjects.Fish;
import com.calvotra.fishin2go.gameobjects.SpeciesIds;
import com.calvotra.fishin2go.gameobjects.lakes.Lake;
import com.calvotra.fishin2go.gameobjects.lakes.LakeIds;
import com.calvotra.fishin2go.misc.Challenge;
import com.calvotra.fishin2go.misc.GameState;

import java.text.DecimalFormat;
import java.util.Vector;

public class FishCaughtDialog extends Dialog {

	// 格式化重量只取小数点后两位
	private static final DecimalFormat DECFMT_WEIGHT = new DecimalFormat("0.00");
	private String[] mCategoryDescriptions;

	private Context mContext;
	private FishCaughtDialogListener readyListener;
	TextView mFishName;
	TextView mFishWeight;
	TextView mIsRecord;
	/**
	 * Reset to false on each show, then set when no stored catch exists for the species or the new
	 * weight is greater than the stored one.
	 */
	boolean mIsNewRecord = false;
	TextView mChallengesDone;
	TextView mPointsView;
	TextView mFightTime;
	Button mSaveButton;
	Button mThrowBackButton;
	ImageView mFishImage;
	private FishDbAdapter mDbHelper;

	public FishCaughtDialog(Context context, FishCaughtDialogListener listener) {
		super(context);
		readyListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mContext = getContext();
		setContentView(R.layout.fishcaught);
		setTitle("");
		// The adapter is only created here; queries work only after onStart has opened it.
		mDbHelper = new FishDbAdapter(mContext);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// The window spans the canvas width and is 40 pixels shorter than the canvas height.
		lp.width = Global.CANVAS_WIDTH;
		lp.height = Global.CANVAS_HEIGHT - 40;
		getWindow().setAttributes(lp);

		Fish newFish = Global.gameState.fish;

		mFishName = (TextView) findViewById(R.id.fishcaught_name);
		mFishWeight = (TextView) findViewById(R.id.fishcaught_weight);
		mFishImage = (ImageView) findViewById(R.id.fishcaught_image);
		mChallengesDone = (TextView) findViewById(R.id.fishcaught_challenges);
		mIsRecord = (TextView) findViewById(R.id.fishcaught_isrecord);
		mFightTime = (TextView) findViewById(R.id.fishcaught_time);
		mPointsView = (TextView) findViewById(R.id.fishcaught_points);
		mThrowBackButton = (Button) findViewById(R.id.fish_throwback);
		mThrowBackButton.setOnClickListener(new BackListener());
		mSaveButton = (Button) findViewById(R.id.fish_keep);
		mSaveButton.setOnClickListener(new SaveFishListener());

	}

	public void show(final Fish newFish) {
		// super.show() runs first so the platform calls onCreate and onStart, binding the views
		// and opening the adapter before they are used below.
		super.show();
		float fw = newFish.getWeight();
		String fishName = newFish.getSpecies().getName(mContext);

		mChallengesDone.setText("");

		mFishName.setText(fishName);
		// The "0.00" pattern keeps two decimals, so a weight of 3.456 shows as 3.46.
		mFishWeight.setText(DECFMT_WEIGHT.format(fw) + "磅");
		mFishImage.setImageResource(newFish.getSpecies().getImageResourceId());
		mFightTime.setText("总共搏斗时间:"
				+ Global
						.formatSeconds(Global.gameState.fightTime));
		String recordText = "";
		mIsNewRecord = false;
		// 检查是否是最新纪录
		Cursor c = mDbHelper.fetchRecordsForSpecies(newFish.getSpecies()
				.getId(), Global.prefsFisherman);
		// An empty cursor means this fisherman has no saved catch of the species, so the catch
		// counts as a new species.
		if (c.getCount() == 0) {
			recordText = "这条鱼儿是您捕获到的新品种!";
			mIsNewRecord = true;
		} else {
			float r = c.getFloat(c.getColumnIndex("weight"));
			// The comparison is strict, so a catch that only equals the stored weight is not a
			// record.
			if (fw > r) {
				recordText = "这条鱼儿是您捕获到的新的重量纪录!";
				mIsNewRecord = true;
			}
		}
		c.close();

		mIsRecord.setText(recordText);

		// 检查最新渔获物可能已经完成的挑战
		Vector<Integer> v = Global.gameState.lake
				.checkChallenges(Global.gameState);

		int numNewChallenges = 0;
		int numUnlockables = 0;
		int vSize = v.size();
		Lake curLake = Global.gameState.lake;
		// These counts are taken before any challenge is added, so later checks can tell whether
		// this catch crossed a threshold.
		int[] numBeforeCompletion = curLake
				.getNumChallengesDone(Global.profile);
		String numNewCText = "";
		String unlockablesText = "";
		int completedChallengesBonus = 0;
		if (vSize > 0) {
			int i, ch;
			for (i = 0; i < vSize; i++) {
				ch = v.get(i);
				// Logs the id of each challenge the lake reports as met.
				Log.v("已完成挑战:", ch + "=");

				// 检查此捕获是否实际完成了挑战
				if (Global.profile.addLakeChallenge(curLake.getId(), ch)) {
					// 获取此挑战的积分值
					Challenge c1 = curLake.getChallenge(ch);
					// Challenges are shown one-based: ids 0 and 2 give "#1,#3".
					numNewCText += (numNewChallenges > 0 ? "," : "") + "#"
							+ (c1.getId() + 1);
					numNewChallenges += 1;

					// 添加到总奖赏如果是的话
					completedChallengesBonus += c1.getPoints();

					// Check if there's a free unlock species or lure
					switch (c1.getRewardType()) {
					// A species or a lure is unlocked. Any other type gives points only. The
					// profile is saved right after each unlock.
					case Challenge.REWARD_SPECIES:
						int speciesId = c1.getRewardSpecies();
						Global.profile.addSpecies(speciesId);
						unlockablesText += "- "
								+ SpeciesIds.getName(mContext, speciesId)
								+ "已被解锁!!\n";
						numUnlockables++;
						Global.profile.save(mDbHelper);
						break;
					case Challenge.REWARD_LURE:
						int rewardLure = c1.getRewardLure();
						Global.profile.addLure(rewardLure);
						unlockablesText += "- "
								+ Tacklebox.getLureName(rewardLure)
								+ "已被解锁!!\n";
						numUnlockables++;
						Global.profile.save(mDbHelper);
						break;
					}
				}
			}

			// When anything was unlocked, the list is prefixed with its count.
			if (numUnlockables == 0)
				unlockablesText = "";
			else
				unlockablesText = numUnlockables + "奖励"
						+ (numUnlockables == 1 ? "" : "s") + "\n"
						+ unlockablesText;

			// Recounted after the new challenges were added, for comparison with
			// numBeforeCompletion.
			int[] numCompleted = curLake.getNumChallengesDone(Global.profile);
			int ncd = numCompleted[0];
			int nc = numCompleted[1];
			int unlockable = curLake.getNumChallengesToComplete();
			String text = "";
			if (numNewChallenges > 0) {
				text = numNewChallenges + "新的挑战"
						+ (numNewChallenges == 1 ? "" : "s") + "已完成\n" + "("
						+ numNewCText + ")";
			}
			if (numUnlockables > 0) {
				text += "\n" + unlockablesText;
			}
			if (numUnlockables > 0) {
				// These notices appear only when this catch granted an unlock. The count at index
				// 0 must reach the total at index 1, having been below it before this catch.
				if (ncd >= nc && numBeforeCompletion[0] < nc) {
					text += "\n*全部的"
							+ LakeIds.getName(mContext,
									Global.gameState.lake.getId())
							+ "挑战已完成*";
				}
				// The next lake is the one this lake blocks; -1, when it blocks none, suppresses the notice.
				int nextLake = -1;
				// Scans every lake. If several lakes name this one as blocking, the last match is
				// used.
				for (i = 0; i < LakeIds.NUM_LAKES; i++)
					if (LakeIds.createLake(i).getBlockingLakeId() == Global.gameState.lake.getId())
						nextLake = i;
				// The notice appears only when the completed count reaches
				// getNumChallengesToComplete with this catch, not when it was already there.
				if (nextLake != -1 && ncd >= unlockable
						&& numBeforeCompletion[0] < unlockable) {
					text += "\n*"
							+ LakeIds.getName(mContext, nextLake)
							+ "需要购买才能解锁*";
				}
			}

			mChallengesDone.setText(text);

		} else {
			// Reached when the lake reports no met challenges at all.
			mChallengesDone.setText("没有已完成的新的挑战");
		}

		// The bonus is scaled by the skill multiplier, floored, then raised to at least 5. With 6
		// points and a multiplier of 0.5, floor(3.0) is 3, which becomes 5.
		if (completedChallengesBonus > 0) {
			float multiplier = Global.getSkillMultiplier(Global.prefsSkillLevel);
			completedChallengesBonus = (int) Math.floor(completedChallengesBonus
					* multiplier);

			if (completedChallengesBonus < 5)
				completedChallengesBonus = 5;
		}

		// Catch points come from the game state's fish, line weight and skill preferences, not
		// from the fish passed to show.
		int catchPoints = Global.profile.calculateCatchPoints(mContext,
				Global.gameState.fish, Global.prefsLineWeight,
				Global.prefsSkillLevel);
		// Set the points text and update the profile
		int totalPoints = catchPoints + completedChallengesBonus;
		mPointsView.setText("您共赚到"
				+ catchPoints
				+ (completedChallengesBonus > 0 ? "分+挑战("
						+ completedChallengesBonus + "分)=" + totalPoints : "")
				+ "分!");
		// Points are added and the profile is saved on every show, before the player keeps or
		// releases the fish.
		Global.profile.addToPoints(totalPoints);
		Global.profile.save(mDbHelper);
	}

	@Override
	protected void onStart() {
		// The adapter stays open from start to stop; show and the keep button rely on this.
		mDbHelper.open();
	}

	@Override
	protected void onStop() {
		// Runs on every stop, whether the fish was kept or released, before the adapter closes.
		readyListener.throwBackFish();
		mDbHelper.close();
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key sets the reel-in state and then falls through to the default handling.
			Global.gameState.state = FishingThread.STATE_REELIN;
		}
		return super.onKeyDown(keyCode, event);
	}

	private class BackListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Only the positive button dismisses. Cancel or a back press just closes the prompt
			// and leaves this dialog open.
			AlertDialog.Builder bld = new AlertDialog.Builder(mContext);
			bld.setCancelable(true).setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle("您确定要释放这条鱼儿吗?")
					.setPositiveButton("释放", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int whichButton) {
							dismiss();
						}
					}).setNegativeButton(R.string.menu_cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
								}
							}).create().show();
		}
	}

	private class SaveFishListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			GameState gs = Global.gameState;
			float weight = gs.fish.getWeight();

			// The record takes its species, lake, lure and fight time from the current game state,
			// and its line weight and fisherman from the preferences.
			mDbHelper.addRecord(gs.fish.getSpecies().getId(), weight, gs.lake
					.getId(), gs.lure.getId(), 0L, Global.prefsLineWeight,
					Global.prefsFisherman, gs.fightTime);

			Toast.makeText(mContext, Global.WEIGHT_FORMAT
					.format(weight)
					+ "磅的"
					+ gs.fish.getSpecies().getName(mContext) + "被添加到"
					+ Global.prefsFisherman + "的保留捕获", Toast.LENGTH_SHORT).show();
			// The state is set before dismiss, which leads to onStop and the listener's
			// throwBackFish.
			Global.gameState.state = FishingThread.STATE_REELIN;
			dismiss();
		}
	}

	/**
	 * Callbacks to the host. Within this class only throwBackFish is called.
	 */
	public interface FishCaughtDialogListener {
		public void ready();

		public void recordAdded(long rowId);

		public void throwBackFish();
	}
}
