package com.calvotra.fishin2go.gameobjects.lakes;

import android.content.Context;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;
import com.calvotra.fishin2go.gameobjects.Fish;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
import com.calvotra.fishin2go.misc.Challenge;
import com.calvotra.fishin2go.misc.GameState;
import com.calvotra.fishin2go.misc.ProfileState;

import java.util.Vector;

/**
 * A fishing location. Subclasses set the protected fields in their constructors and fill the four
 * hooks. The challenges are built here, when the lake is created, so a fresh lake can report its
 * counts; the fish are stocked only by stockFish and the sounds timed only by startSounds.
 */
public abstract class Lake {

   /** Category names, indexed by mCategory. */
   public static final int[] CATEGORY_NAMES = {
           R.string.lakecat_freshwater,
           R.string.lakecat_saltwatercold,
           R.string.lakecat_river,
           R.string.lakecat_saltwaterhot,
   };

   protected boolean mAlwaysUnlocked = false;
   protected int mNameResId;
   protected int mDescriptionResId;
   protected int mOverlayResId;
   protected int mThumbnailResId;
   protected int mWaterResId;
   protected int mMaxDepth;
   protected boolean isSaltwater = false;
   protected int mMaxDistance;
   protected int mId;
   protected int mSonarColorValue = 255;
   protected int mCategory;
   protected int mBlockingLakeId = -1;
   protected int mPrice;

   /** Sound ids and the absolute time each plays next (-1: never again), index by index. */
   protected int[] mSounds;
   protected long[] mSoundTimers;

   protected Vector<Challenge> mChallenges;
   protected int mNumChallengesToUnlock;

   private Vector<Fish> mFish = new Vector<Fish>();
   private int mSelectorPosition;

   public Lake() {
      mChallenges = new Vector<Challenge>();
      initChallenges();
   }

   /** Fills mSounds and mSoundTimers; subclasses call this after setting both. */
   protected void initSounds() {
      if (mSounds == null) {
         mSounds = new int[0];
         mSoundTimers = new long[0];
      }
   }

   /** Delay in ms before sound soundIndex plays again, or -1 for never. */
   protected abstract long getNextSoundTime(int soundIndex);

   /** Stocks the lake through stockSpecies. */
   protected abstract void createFish();

   /** Fills mChallenges, ids in order from 0, and sets mNumChallengesToUnlock. */
   protected abstract void initChallenges();

   /**
    * Adds count fish of the species, each with a random weight in the band, which is first kept
    * within the species' own minimum and maximum weight.
    */
   protected void stockSpecies(FishSpecies species, int count, float minWeight, float maxWeight) {
      stockSpecies(species, count, minWeight, maxWeight, true);
   }

   /** With keepInSpeciesLimits false the band is used as given, even past the species maximum. */
   protected void stockSpecies(FishSpecies species, int count, float minWeight, float maxWeight,
                               boolean keepInSpeciesLimits) {
      if (keepInSpeciesLimits) {
         maxWeight = Math.min(maxWeight, species.getMaxWeight());
         minWeight = Math.min(Math.max(minWeight, species.getMinWeight()), maxWeight);
      }
      for (int i = 0; i < count; i++) {
         float weight = minWeight + (float) Math.random() * (maxWeight - minWeight);
         mFish.add(new Fish(species, weight));
      }
   }

   /** Restocks the lake: the fish in getFish are the ones the game fishes for. */
   public void stockFish() {
      mFish.clear();
      createFish();
   }

   public Vector<Fish> getFish() {
      return mFish;
   }

   public void startSounds() {
      initSounds();
   }

   /** Plays every sound whose time has come and sets its next time from getNextSoundTime. */
   public void playDueSounds(long now) {
      if (mSounds == null)
         return;
      for (int i = 0; i < mSounds.length; i++) {
         if (mSoundTimers[i] != -1 && mSoundTimers[i] <= now) {
            Global.playSound(mSounds[i]);
            long next = getNextSoundTime(i);
            mSoundTimers[i] = (next == -1) ? -1 : now + next;
         }
      }
   }

   /** {challenges done, total challenges}; no profile counts none done. */
   public int[] getNumChallengesDone(ProfileState profile) {
      int done = 0;
      if (profile != null) {
         for (Challenge c : mChallenges) {
            if (profile.isLakeChallengeDone(mId, c.getId()))
               done++;
         }
      }
      return new int[] { done, mChallenges.size() };
   }

   public boolean areMinChallengesDone(ProfileState profile) {
      return getNumChallengesDone(profile)[0] >= mNumChallengesToUnlock;
   }

   /** Ids of the challenges that the catch in state completes. */
   public Vector<Integer> checkChallenges(GameState state) {
      Vector<Integer> done = new Vector<Integer>();
      for (Challenge c : mChallenges) {
         if (c.checkComplete(state))
            done.add(c.getId());
      }
      return done;
   }

   public String getUnlockDescription(Context ctx) {
      if (mBlockingLakeId == -1)
         return ctx.getString(R.string.lake_unlock_none);
      Lake blocking = LakeIds.createLake(mBlockingLakeId);
      return ctx.getString(R.string.lake_unlock_blocked, ctx.getString(blocking.getResName()),
              blocking.getNumChallengesToComplete(), mPrice);
   }

   public Challenge getChallenge(int challengeId) {
      return mChallenges.get(challengeId);
   }

   public Vector<Challenge> getChallenges() {
      return mChallenges;
   }

   public int getNumChallengesToComplete() {
      return mNumChallengesToUnlock;
   }

   public void setSelectorPosition(int position) {
      mSelectorPosition = position;
   }

   public boolean isAlwaysUnlocked() { return mAlwaysUnlocked; }
   public int getId() { return mId; }
   public int getResName() { return mNameResId; }
   public int getResDescription() { return mDescriptionResId; }
   public int getResThumbnail() { return mThumbnailResId; }
   public int getResOverlay() { return mOverlayResId; }
   public int getResWater() { return mWaterResId; }
   public int getMaxDepth() { return mMaxDepth; }
   public int getMaxDistance() { return mMaxDistance; }
   public int getSonarColorValue() { return mSonarColorValue; }
   public int getCategory() { return mCategory; }
   public int getBlockingLakeId() { return mBlockingLakeId; }
   public int getPrice() { return mPrice; }
}
