package com.calvotra.fishin2go.misc;

import android.content.Context;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.db.FishDbAdapter;
import com.calvotra.fishin2go.gameobjects.Fish;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
import com.calvotra.fishin2go.gameobjects.lakes.LakeIds;

import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * A fisherman's progress: points, bought lakes, unlocked lures and species and the challenges
 * done per lake. It is kept in the profile column as plain text, one "key=value" a line:
 * points=120, lakes=10,14, lures=36, species=4 and one challenges=lakeId:id,id line per lake.
 */
public class ProfileState {
	private final String mFisherman;
	private int mPoints;
	private final TreeSet<Integer> mLakes = new TreeSet<Integer>();
	private final TreeSet<Integer> mLures = new TreeSet<Integer>();
	private final TreeSet<Integer> mSpecies = new TreeSet<Integer>();
	private final TreeMap<Integer, TreeSet<Integer>> mChallenges = new TreeMap<Integer, TreeSet<Integer>>();

	public ProfileState(String fisherman, int startingPoints) {
		mFisherman = fisherman;
		mPoints = startingPoints;
	}

	/** Reads the profile column; null or an empty text gives an empty profile. */
	public ProfileState(String fisherman, String serializedProfile) {
		mFisherman = fisherman;
		if (serializedProfile == null) {
			return;
		}
		for (String line : serializedProfile.split("\n")) {
			int eq = line.indexOf('=');
			if (eq < 0) {
				continue;
			}
			String key = line.substring(0, eq);
			String value = line.substring(eq + 1);
			if (key.equals("points")) {
				mPoints = Integer.parseInt(value);
			} else if (key.equals("lakes")) {
				readIds(value, mLakes);
			} else if (key.equals("lures")) {
				readIds(value, mLures);
			} else if (key.equals("species")) {
				readIds(value, mSpecies);
			} else if (key.equals("challenges")) {
				int colon = value.indexOf(':');
				TreeSet<Integer> done = new TreeSet<Integer>();
				readIds(value.substring(colon + 1), done);
				mChallenges.put(Integer.parseInt(value.substring(0, colon)), done);
			}
		}
	}

	private static void readIds(String text, TreeSet<Integer> ids) {
		for (String id : text.split(",")) {
			if (id.length() > 0) {
				ids.add(Integer.parseInt(id));
			}
		}
	}

	private static String writeIds(TreeSet<Integer> ids) {
		StringBuilder sb = new StringBuilder();
		for (Integer id : ids) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(id);
		}
		return sb.toString();
	}

	/** The text kept in the profile column. */
	public String serialize() {
		StringBuilder sb = new StringBuilder();
		sb.append("points=").append(mPoints).append('\n');
		sb.append("lakes=").append(writeIds(mLakes)).append('\n');
		sb.append("lures=").append(writeIds(mLures)).append('\n');
		sb.append("species=").append(writeIds(mSpecies)).append('\n');
		for (Map.Entry<Integer, TreeSet<Integer>> e : mChallenges.entrySet()) {
			sb.append("challenges=").append(e.getKey()).append(':')
					.append(writeIds(e.getValue())).append('\n');
		}
		return sb.toString();
	}

	public void save(FishDbAdapter db) {
		db.updateProfile(mFisherman, serialize());
	}

	public int getPoints() {
		return mPoints;
	}

	public void setPoints(int points) {
		mPoints = points;
	}

	public void addToPoints(int delta) {
		mPoints += delta;
	}

	public boolean isLocationUnlocked(int lakeId) {
		return mLakes.contains(lakeId);
	}

	public void addLake(int lakeId) {
		mLakes.add(lakeId);
	}

	public boolean isLureUnlocked(int lureId) {
		return mLures.contains(lureId);
	}

	public void addLure(int lureId) {
		mLures.add(lureId);
	}

	public void addSpecies(int speciesId) {
		mSpecies.add(speciesId);
	}

	public boolean isLakeChallengeDone(int lakeId, int challengeId) {
		TreeSet<Integer> done = mChallenges.get(lakeId);
		return done != null && done.contains(challengeId);
	}

	/** Marks a challenge done; true only the first time. */
	public boolean addLakeChallenge(int lakeId, int challengeId) {
		TreeSet<Integer> done = mChallenges.get(lakeId);
		if (done == null) {
			done = new TreeSet<Integer>();
			mChallenges.put(lakeId, done);
		}
		return done.add(challengeId);
	}

	/** {challenges done, challenges in all lakes, percent done}. */
	public int[] getCompletionPercent() {
		int done = 0;
		int total = 0;
		for (int i = 0; i < LakeIds.NUM_LAKES; i++) {
			int[] lakeDone = LakeIds.createLake(i).getNumChallengesDone(this);
			done += lakeDone[0];
			total += lakeDone[1];
		}
		return new int[] { done, total, total > 0 ? done * 100 / total : 0 };
	}

	/**
	 * 5 to 25 points as the fish stands from the lightest to the heaviest of its species, scaled
	 * up on lighter line (1 lightest, then 2, 0, 3 and up) and by Global.getSkillMultiplier, as
	 * the challenge bonus is; at least 1.
	 */
	public int calculateCatchPoints(Context ctx, Fish fish, int lineWeightId, int skillLevel) {
		FishSpecies species = fish.getSpecies();
		float range = species.getMaxWeight() - species.getMinWeight();
		float share = range > 0 ? (fish.getWeight() - species.getMinWeight()) / range : 1f;
		float points = 5 + 20 * Math.max(0f, Math.min(1f, share));
		switch (lineWeightId) {
		case 1:
			points *= 1.5f;
			break;
		case 2:
			points *= 1.25f;
			break;
		case 0:
			break;
		default:
			points *= 0.75f;
			break;
		}
		points *= Global.getSkillMultiplier(skillLevel);
		return Math.max(1, Math.round(points));
	}
}
