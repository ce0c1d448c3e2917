/*
 * Builds the Lake subclass that LakeIds.createLake returns for id 1. The constructor fixes its
 * resources, size, id, blocking lake and price, and the overridden hooks fill four ambient sounds
 * with timers, stock fish and add eight challenges. Stocking reads Global.profile, so progress at
 * this lake decides which extra calls are made.
 */
package com.calvotra.fishin2go.gameobjects.lakes;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
import com.calvotra.fishin2go.misc.Challenge;

/**
 * Cold, clear trout lake. It is bought for 350 once TalonLake's minimum challenges are done.
 */
public class LesserLake extends Lake {
    private static final String TAG = "LesserLake";

    /**
     * mId must equal the LakeIds.createLake case that builds this class (1), and mBlockingLakeId 0
     * is the id LakeIds maps to TalonLake.
     */
    public LesserLake() {
        mNameResId = R.string.lesserlake_name;
        mDescriptionResId = R.string.lesserlake_description;
        mOverlayResId = R.drawable.lake_lesser_overlay;
        mThumbnailResId = R.drawable.lake_lesser_overlay;
        mWaterResId = R.drawable.lake_lesser_water;
        mMaxDepth = 60;
        mMaxDistance = 150;

        mId = 1;
        mCategory = 0;
        mBlockingLakeId = 0;
        mPrice = 350;
    }

    protected void initSounds() {
        // Pairs by index with the timers below and the cases in getNextSoundTime.
        mSounds = new int[] { 8, 5, 24, 16 };
        // The clock is read once so the four first timers share one base, each pushed on by
        // Global.getRandomSeconds over its own range.
        long curTime = System.currentTimeMillis();
        mSoundTimers = new long[] {
                Global.getRandomSeconds(10, 30) + curTime,
                Global.getRandomSeconds(5, 20) + curTime,
                Global.getRandomSeconds(30, 60) + curTime,
                Global.getRandomSeconds(10, 40) + curTime};
        super.initSounds();
    }

    /**
     * Returns a wait to add, not a timestamp like those initSounds stores; an index other than 0
     * to 3 gets -1.
     */
    protected long getNextSoundTime(int soundIndex) {
        long secsToWait;
        switch(soundIndex) {
            case 0: secsToWait = Global.getRandomSeconds(30, 80); break;
            case 1: secsToWait = Global.getRandomSeconds(15, 40); break;
            case 2: secsToWait = Global.getRandomSeconds(45, 90); break;
            case 3: secsToWait = Global.getRandomSeconds(20, 50); break;
            default: secsToWait = -1;
        }
        return secsToWait;
    }

    protected void createFish() {
        // Index 0 of getNumChallengesDone is the count done at this lake, as
        // ProfileState.getCompletionPercent also reads it.
        int compChallenges = getNumChallengesDone(Global.profile)[0];
        boolean allMinChallengesDone = areMinChallengesDone(Global.profile);

        stockSpecies(FishSpecies.BROOK_TROUT, 5, 2f, 7f);
        stockSpecies(FishSpecies.RAINBOW_TROUT, 5, 2f, 12f);
        stockSpecies(FishSpecies.BROWN_TROUT, 4, 3f, 15f);
        stockSpecies(FishSpecies.TIGER_TROUT, 2, 2f, 10f);
        // The extra TIGER_TROUT call with the higher pair 10f to 18f runs when the
        // Global.getChance(10) roll succeeds or at least 4 challenges here are done; with 3 done
        // it rests on the roll alone.
        if (Global.getChance(10) || compChallenges >= 4)
            stockSpecies(FishSpecies.TIGER_TROUT, 1, 10f, 18f);
        stockSpecies(FishSpecies.LAKE_TROUT, 3, 8f, 30f);
        // This extra LAKE_TROUT call (30f to 50f) needs areMinChallengesDone, with no random roll.
        if (allMinChallengesDone)
            stockSpecies(FishSpecies.LAKE_TROUT, 1, 30f, 50f);
        stockSpecies(FishSpecies.SMALLMOUTH_BASS, 4, 2f, 8f);
        stockSpecies(FishSpecies.WALLEYE, 3, 3f, 12f);
        stockSpecies(FishSpecies.PICKEREL, 3, 2f, 6f);
        stockSpecies(FishSpecies.MUSKELLUNGE, 2, 10f, 35f);
        stockSpecies(FishSpecies.WHITE_CRAPPIE, 3, 1f, 3f);
    }

    /**
     * Gives ids 0 to 7 worth 10, 10, 10, 10, 20, 20, 20, 30, 130 points in all; appending keeps
     * earlier ids, inserting or reordering shifts them.
     */
    protected void initChallenges() {
        // Ids follow the order of adding.
        int id = 0;
        Challenge c = new Challenge(id++);
        c.setType_Species(85);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesWeight(20, 6f);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGear(84, 10f, 1);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesWeight(16, 5f);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGearLureTag(11, 8f, 1, 16);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesTime(33, 25f, 120);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGear(17, 30f, 2);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesWeight(85, 15f);
        c.setPoints(30);
        mChallenges.add(c);
        // Six of the eight challenges added above.
        mNumChallengesToUnlock = 6;
    }
}
