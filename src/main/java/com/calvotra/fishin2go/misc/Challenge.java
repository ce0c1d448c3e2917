/*
 * Holds one fishing challenge: a goal kind set by a setType_ method (or a listener for custom
 * goals), a points level and an optional lure or species reward. mType is the shared switch that
 * decides which target fields checkComplete tests against a GameState and which of them
 * getDescription puts into the player text. A caller creates it with an id, sets its kind with a
 * setType_ method, adds any reward, then checks and describes it.
 */
package com.calvotra.fishin2go.misc;

import android.content.Context;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.Tacklebox;
import com.calvotra.fishin2go.gameobjects.SpeciesIds;
import com.calvotra.fishin2go.gameobjects.lures.LureObject;

import java.text.DecimalFormat;

public class Challenge {
	/**
	 * Used only for TYPE_CUSTOM, where checkComplete hands the whole decision to it; the
	 * one-argument constructor leaves it unset.
	 */
	private ChallengeListener listener;
	/**
	 * Shown as-is only for TYPE_CUSTOM; every other kind builds its text from the target fields
	 * instead.
	 */
	private String mDescription = "";
	private int id = 0; // unique identifier of this
	
	/**
	 * getOtherDescription names a level only for exactly POINTS_SMALL, POINTS_MEDIUM or
	 * POINTS_LARGE; any other value gives an empty level.
	 */
	private int mPoints = 0; // skill level from 10-30
	
	/**
	 * Weights always print with one decimal, so a target of 5 shows as 5.0.
	 */
	private static final DecimalFormat DECFMT_WEIGHT = new DecimalFormat("0.0");
	
	public static final int TYPE_SPECIES_TIME = 1;
	public static final int TYPE_SPECIES_GEAR_TIME = 2;
	public static final int TYPE_SPECIES_GEAR = 3;
	public static final int TYPE_SPECIES = 4;
	public static final int TYPE_SPECIES_WEIGHT = 5;
	public static final int TYPE_SPECIES_FISHTAG = 6;
	public static final int TYPE_SPECIES_GEAR_FISHTAG = 7;
	/**
	 * Both constructors start this at TYPE_CUSTOM, and each setType_ method replaces it.
	 */
	private int mType;
	public static final int TYPE_CUSTOM = 0;
	
	public static final int POINTS_SMALL = 10;
	public static final int POINTS_MEDIUM = 20;
	public static final int POINTS_LARGE = 30;
	
	public static final int REWARD_NONE = 0;
	public static final int REWARD_SPECIES = 1;
	public static final int REWARD_LURE = 2;
	public static final int REWARD_LOCATION = 3;
	/**
	 * Stays REWARD_NONE until addSpeciesReward or addLureReward runs; a later call replaces the
	 * earlier reward type.
	 */
	private int mRewardType;
	
	/**
	 * Targets read by checkComplete and getDescription. Each setType_ method writes only the ones
	 * its kind uses, so values left by an earlier setType_ call stay but are ignored.
	 */
	private int mSpeciesId;
	/**
	 * Stored in milliseconds; the setters multiply the seconds they receive by 1000, so 90 becomes
	 * 90000.
	 */
	private int mFightTimeMs;
	private float mWeight;
	/**
	 * Line weight id; when compared, 0 is treated as 2.5, so it ranks between ids 2 and 3.
	 */
	private int mLineWeightId;
	private int mFishTag;
	
	private int mRewardSpeciesId;
	private int mRewardLureId;
	
	/**
	 * Returns true when the given gear id is at most this challenge's line weight id, after
	 * mapping 0 to 2.5 on either side. Example: target 0 with gear 2 compares 2.0 <= 2.5, true;
	 * gear 3 gives 3.0 <= 2.5, false; equal ids pass.
	 */
	private boolean isGearLighterThan(int gear) {
		float mine = gear;
		float theirs = mLineWeightId;
		
		if (mLineWeightId == 0) {
			theirs = 2.5f;
		}
		if (gear == 0) {
			mine = 2.5f;
		}
		
		if (mine <= theirs) { //lower number is lighter gear
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Leaves the listener and description unset and the kind custom; checkComplete's custom branch
	 * calls the listener, so this form relies on a setType_ call to pick another kind.
	 */
	public Challenge(int challengeId) {
		id = challengeId;
		mType = TYPE_CUSTOM;
		mRewardType = REWARD_NONE;
	}
	
	public Challenge(int challengeId, String desc, ChallengeListener challengeListener) {
		id = challengeId;
		mDescription = desc;
		listener = challengeListener; 
		mType = TYPE_CUSTOM;
		mRewardType = REWARD_NONE;
	}

	public void setPoints(int p) { //pre-condition: valid points amount
		mPoints = p;
	}
	
	public int getPoints() {
		return mPoints;
	}
	
	/**
	 * Tests each condition of the current kind in turn and returns true only if all hold; a
	 * species mismatch or any failed condition falls out of the switch to false. Weight is
	 * inclusive, fight time strict, and gear is the player's line weight preference from Global,
	 * compared by isGearLighterThan.
	 */
	public boolean checkComplete(GameState state) { //pre-condition: lure must be receiver of a fight to be true
		
		switch(mType) {
		case TYPE_CUSTOM:
			return listener.check(state);
		case TYPE_SPECIES_GEAR_TIME:
			if (state.fish.getSpecies().getId() == mSpeciesId) {
				if (state.fish.getWeight() >= mWeight) {
					if (isGearLighterThan(Global.prefsLineWeight)) {
						// A fight of exactly the limit fails: with a limit of 60000, a 59999 ms
						// fight passes and a 60000 ms fight does not.
						if (state.fightTime < mFightTimeMs) {
							return true;
						}
					}
				}
			}
			break;
		case TYPE_SPECIES_TIME:
			if (state.fish.getSpecies().getId() == mSpeciesId) {
				if (state.fish.getWeight() >= mWeight) {								
					if (state.fightTime < mFightTimeMs) {
						return true;
					}
				}
			}
			break;
		case TYPE_SPECIES_GEAR:
			if (state.fish.getSpecies().getId() == mSpeciesId) {
				if (state.fish.getWeight() >= mWeight) {
					if (isGearLighterThan(Global.prefsLineWeight)) {
						return true;
					}
				}
			}
			break;
		case TYPE_SPECIES_FISHTAG:
			if (state.fish.getSpecies().getId() == mSpeciesId) {
				if (state.fish.getWeight() >= mWeight) {
					// The lure in the state must carry the same fish tag index as the challenge.
					if (state.lure.FISH_TAG == mFishTag) {
						return true;
					}
				}
			}
			break;
		case TYPE_SPECIES:
			if (state.fish.getSpecies().getId() == mSpeciesId) {
				return true;
			}
			break;
		case TYPE_SPECIES_WEIGHT:
			if (state.fish.getSpecies().getId() == mSpeciesId) {
				if (state.fish.getWeight() >= mWeight) {
					return true;
				}
			}
			break;
		case TYPE_SPECIES_GEAR_FISHTAG:
			if (state.fish.getSpecies().getId() == mSpeciesId) {
				if (state.fish.getWeight() >= mWeight) {
					if (isGearLighterThan(Global.prefsLineWeight)) {
						if (state.lure.FISH_TAG == mFishTag) {
							return true;
						}
					}
				}
			}
			break;
		}
		return false;
	}
	
	public int getRewardType() {
		return mRewardType;
	}
	
	public int getRewardLure() {
		return mRewardLureId;
	}
	
	public int getRewardSpecies() {
		return mRewardSpeciesId;
	}
	
	/**
	 * Builds the player text from the same target fields that checkComplete tests, then prefixes
	 * the id counted from one, so id 0 appears as (#1).
	 */
	public String getDescription(Context context) {
		String desc = "";
		
		switch (mType) {
			case TYPE_CUSTOM:
				desc = mDescription;
				break;
			case TYPE_SPECIES_TIME:
				desc = DECFMT_WEIGHT.format(mWeight) + "+磅的" + SpeciesIds.getName(context, mSpeciesId) +
						"请在" + Global.formatSeconds(mFightTimeMs) + "时间内完成挑战";
				break;
			case TYPE_SPECIES_GEAR_TIME:
				desc = DECFMT_WEIGHT.format(mWeight) + "+磅的" + SpeciesIds.getName(context, mSpeciesId) +
					"请在" + Global.formatSeconds(mFightTimeMs) + "时间内并使用" + Global.getLineWeightText(mLineWeightId) + "或更轻的齿轮来完成挑战";
				break;
			case TYPE_SPECIES_GEAR:
				desc = DECFMT_WEIGHT.format(mWeight) + "+磅的" + SpeciesIds.getName(context, mSpeciesId) +
					"并使用" + Global.getLineWeightText(mLineWeightId) + "或更轻的齿轮来完成挑战";
				break;
			case TYPE_SPECIES_FISHTAG:
				// The fish tag also serves as an index into LureObject.FISHTAG_NAMES, whose
				// entries are string resource ids passed to getString.
				desc = DECFMT_WEIGHT.format(mWeight) + "+磅的" + SpeciesIds.getName(context, mSpeciesId) +
						"，要求使用一种" + context.getString(LureObject.FISHTAG_NAMES[mFishTag]) +
					"来完成挑战";
				break;
			case TYPE_SPECIES_GEAR_FISHTAG:
				desc = DECFMT_WEIGHT.format(mWeight) + "+磅的" + SpeciesIds.getName(context, mSpeciesId) +
						"，要求使用一种" + context.getString(LureObject.FISHTAG_NAMES[mFishTag]) +
					"并使用" + Global.getLineWeightText(mLineWeightId) + "或更轻的齿轮来完成挑战";
				break;
			case TYPE_SPECIES: 
				desc = "捕获一条" + SpeciesIds.getName(context, mSpeciesId);
				break;
			case TYPE_SPECIES_WEIGHT:
				desc = DECFMT_WEIGHT.format(mWeight) + "+磅的" + SpeciesIds.getName(context, mSpeciesId);
				break;
		}
		
		return "(#" + (getId()+1) + ") " + desc;		
	}
	
	/**
	 * Joins a difficulty label, chosen by the exact points value, with a lure unlock note; species
	 * rewards add no text here, and unmatched points give an empty label.
	 */
	public String getOtherDescription(Context context) {
		String level = ""; // level of difficulty
		String reward = "";
		
		if (mRewardType == REWARD_LURE) {
			reward = "(解锁" + Tacklebox.getLureName(mRewardLureId) + ")";
		}
		
		switch(mPoints) {
			case POINTS_SMALL: level = "容易"; break;
			case POINTS_MEDIUM: level = "标准"; break;
			case POINTS_LARGE: level = "困难"; break;
		}
		
		return level + reward;
	}
	
	public int getId() {
		return id;
	}
	
	public void setType_SpeciesTime(int speciesId, float weight, int maxTimeSeconds) {
		mType = TYPE_SPECIES_TIME;
		mSpeciesId = speciesId;
		mFightTimeMs = maxTimeSeconds*1000;
		mWeight = weight;
	}
	
	public void setType_SpeciesGearTime(int speciesId, float weight, int maxWeightId, int maxTimeSeconds) {
		mType = TYPE_SPECIES_GEAR_TIME;
		mSpeciesId = speciesId;
		mFightTimeMs = maxTimeSeconds*1000;
		mWeight = weight;
		mLineWeightId = maxWeightId;
	}

	public void setType_SpeciesGear(int speciesId, float weight, int maxWeightId) {
		mType = TYPE_SPECIES_GEAR;
		mSpeciesId = speciesId;
		mWeight = weight;
		mLineWeightId = maxWeightId;
	}

	public void setType_Species(int speciesId) {
		mType = TYPE_SPECIES;
		mSpeciesId = speciesId;
	}

	public void setType_SpeciesWeight(int speciesId, float weight) {
		mType = TYPE_SPECIES_WEIGHT;
		mSpeciesId = speciesId;
		mWeight = weight;
	}
	
	public void setType_SpeciesGearLureTag(int speciesId, float weight, int maxWeightId, int fishTag) {
		mType = TYPE_SPECIES_GEAR_FISHTAG;
		mSpeciesId = speciesId;
		mWeight = weight;
		mFishTag = fishTag;
		mLineWeightId = maxWeightId;
	}
	
	public void setType_SpeciesLureTag(int speciesId, float weight, int fishTag) {
		mType = TYPE_SPECIES_FISHTAG;
		mSpeciesId = speciesId;
		mWeight = weight;
		mFishTag = fishTag;
	}

	/**
	 * Returns null for REWARD_NONE and REWARD_LOCATION, so a caller must check for null before
	 * showing it; only lure and species rewards produce text.
	 */
	public String getRewardMessage(Context ctx) {
		String reward = null;
		
		switch (mRewardType) {
			case REWARD_LOCATION:			
				break;
			case REWARD_LURE:
				reward = "已解锁一种新的鱼饵:" + Tacklebox.getLureName(mRewardLureId);
				break;
			case REWARD_SPECIES:
				reward = "已解锁一种新的鱼类:" + SpeciesIds.getName(ctx, mRewardSpeciesId);
				break;
		}
		
		return reward;
	}
	
	/**
	 * Replaces the reward type even if a lure reward was set; mRewardLureId keeps its old value
	 * but is no longer reported.
	 */
	public void addSpeciesReward(int speciesId) {
		mRewardType = REWARD_SPECIES;
		mRewardSpeciesId = speciesId;
	}

	public void addLureReward(int lureId) {
		mRewardType = REWARD_LURE;
		mRewardLureId = lureId;
	}
	
}
