/*
 * Builds the Lake subclass that LakeIds.createLake returns for id 0, always unlocked and with no
 * price. The constructor fixes its resources, size and id; the overridden hooks fill four ambient
 * sounds with timers, stock fish and add eight challenges. Its stocking reads only the count of
 * challenges done at this lake, not areMinChallengesDone.
 */
package com.calvotra.fishin2go.gameobjects.lakes;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
import com.calvotra.fishin2go.misc.Challenge;

/**
 * Small freshwater lake that needs no unlock. Its challenges open LesserLake for purchase.
 */
public class TalonLake extends Lake {
    private static final String TAG = "TalonLake";

    /**
     * No price or blocking lake is set; LesserLake's mBlockingLakeId 0 points back at this lake.
     */
    public TalonLake() {
        mAlwaysUnlocked = true;
        mNameResId = R.string.lake1_name;
        mDescriptionResId = R.string.lake1_description;
        mOverlayResId = R.drawable.laketalon_overlay;
        mThumbnailResId = R.drawable.laketalon_overlay;
        mWaterResId = R.drawable.laketalon_water;
        mMaxDepth = 35;
        mMaxDistance = 150;

        // mId matches case 0 of LakeIds.createLake.
        mId = 0;
        mCategory = 0;
    }

    protected void initSounds() {
        // Pairs by index with the timers below and the cases in getNextSoundTime.
        mSounds = new int[] { 2, 3, 14, 17 };
        // All four first timers count from this one clock read; sound 3 starts soonest, within 5
        // to 15.
        long curTime = System.currentTimeMillis();
        mSoundTimers = new long[] {
                Global.getRandomSeconds(5, 25) + curTime,
                Global.getRandomSeconds(10, 30) + curTime,
                Global.getRandomSeconds(20, 50) + curTime,
                Global.getRandomSeconds(5, 15) + curTime};
        super.initSounds();
    }

    /**
     * Gives the wait before a sound repeats rather than a timestamp; -1 for an index outside 0 to
     * 3.
     */
    protected long getNextSoundTime(int soundIndex) {
        long secsToWait;
        switch(soundIndex) {
            case 0: secsToWait = Global.getRandomSeconds(20, 60); break;
            case 1: secsToWait = Global.getRandomSeconds(30, 70); break;
            case 2: secsToWait = Global.getRandomSeconds(40, 90); break;
            case 3: secsToWait = Global.getRandomSeconds(10, 25); break;
            default: secsToWait = -1;
        }
        return secsToWait;
    }

    protected void createFish() {
        // Index 0 of getNumChallengesDone is the count done at this lake.
        int compChallenges = getNumChallengesDone(Global.profile)[0];

        stockSpecies(FishSpecies.LARGEMOUTH_BASS, 5, 2f, 10f);
        // The only conditional stocking here: the extra LARGEMOUTH_BASS call (10f to 16f) runs if
        // Global.getChance(10) succeeds or 5 or more challenges are done, so with 5 done it always
        // runs.
        if (Global.getChance(10) || compChallenges >= 5)
            stockSpecies(FishSpecies.LARGEMOUTH_BASS, 1, 10f, 16f);
        stockSpecies(FishSpecies.SMALLMOUTH_BASS, 4, 1f, 6f);
        stockSpecies(FishSpecies.BLUEGILL, 6, 0.5f, 2f);
        stockSpecies(FishSpecies.GREEN_SUNFISH, 4, 0.5f, 1.5f);
        stockSpecies(FishSpecies.BLACK_CRAPPIE, 4, 1f, 3f);
        stockSpecies(FishSpecies.WALLEYE, 3, 2f, 8f);
        stockSpecies(FishSpecies.NORTHERN_PIKE, 2, 5f, 18f);
        stockSpecies(FishSpecies.RAINBOW_TROUT, 3, 1f, 8f);
        stockSpecies(FishSpecies.BULLHEAD_CATFISH, 4, 1f, 5f);
        stockSpecies(FishSpecies.CHANNEL_CATFISH, 3, 3f, 20f);
    }

    /**
     * Gives ids 0 to 7 worth 10, 10, 10, 10, 20, 20, 20, 30, 130 points in all; appending keeps
     * earlier ids.
     */
    protected void initChallenges() {
        // Ids follow the order of adding.
        int id = 0;
        Challenge c = new Challenge(id++);
        c.setType_SpeciesWeight(6, 1f);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGear(0, 5f, 1);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesTime(13, 5f, 60);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesWeight(5, 2f);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGearLureTag(0, 8f, 2, 1);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesWeight(10, 15f);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGearTime(7, 15f, 2, 90);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGear(0, 12f, 1);
        c.setPoints(30);
        mChallenges.add(c);
        // Six of the eight challenges added above.
        mNumChallengesToUnlock = 6;
    }
}
