/*
 * Builds the Lake subclass that LakeIds.createLake returns for id 13. The constructor fixes its
 * resources, size, id, the lake that blocks it and its price; the overridden hooks then fill four
 * ambient sounds with timers, stock fish and add eight challenges. Stocking reads Global.profile,
 * so progress here decides which extra large-fish calls are made.
 */
package com.calvotra.fishin2go.gameobjects.lakes;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
import com.calvotra.fishin2go.misc.Challenge;

/**
 * Night-fished stocked lake of giant Asian catfish, carp and snakeheads. It is bought for 350 once
 * LesserLake's minimum challenges are done.
 */
public class MidnightLake extends Lake {
    private static final String TAG = "MidnightLake";

    /**
     * mId matches case 13 of LakeIds.createLake, and mBlockingLakeId 1 is the id LakeIds maps to
     * LesserLake.
     */
    public MidnightLake() {
        mNameResId = R.string.midnight_name;
        mDescriptionResId = R.string.midnight_description;
        mOverlayResId = R.drawable.midnight_overlay;
        mThumbnailResId = R.drawable.midnight_overlay;
        mWaterResId = R.drawable.midnight_water;
        mMaxDepth = 70;
        mMaxDistance = 150;

        mId = 13;
        mCategory = 0;
        mBlockingLakeId = 1;
        mPrice = 350;
    }

    protected void initSounds() {
        // Pairs by index with the timers below and the cases in getNextSoundTime.
        mSounds = new int[] { 17, 29, 22, 13 };
        // One clock read is the shared base for all four first timers; sound 0 comes soonest,
        // within 3 to 10 from now.
        long curTime = System.currentTimeMillis();
        mSoundTimers = new long[] {
                Global.getRandomSeconds(3, 10) + curTime,
                Global.getRandomSeconds(20, 50) + curTime,
                Global.getRandomSeconds(10, 30) + curTime,
                Global.getRandomSeconds(60, 120) + curTime};
        super.initSounds();
    }

    /**
     * Gives the wait before a sound repeats rather than a timestamp; any index outside 0 to 3
     * yields -1.
     */
    protected long getNextSoundTime(int soundIndex) {
        long secsToWait;
        switch(soundIndex) {
            case 0: secsToWait = Global.getRandomSeconds(10, 25); break;
            case 1: secsToWait = Global.getRandomSeconds(40, 80); break;
            case 2: secsToWait = Global.getRandomSeconds(20, 45); break;
            case 3: secsToWait = Global.getRandomSeconds(90, 180); break;
            default: secsToWait = -1;
        }
        return secsToWait;
    }

    protected void createFish() {
        // Index 0 of getNumChallengesDone is the count done at this lake.
        int compChallenges = getNumChallengesDone(Global.profile)[0];
        boolean allMinChallengesDone = areMinChallengesDone(Global.profile);

        stockSpecies(FishSpecies.CATFISH_MEKONG, 4, 20f, 120f);
        stockSpecies(FishSpecies.CATFISH_MEKONG, 2, 100f, 200f);
        // The third CATFISH_MEKONG call (200f to 300f) follows the Global.getChance(10) roll or,
        // once areMinChallengesDone holds, always runs.
        if (Global.getChance(10) || allMinChallengesDone)
            stockSpecies(FishSpecies.CATFISH_MEKONG, 1, 200f, 300f);
        stockSpecies(FishSpecies.GIANT_SIAMESE_CARP, 4, 10f, 100f);
        // Here the count decides instead: with 5 or more challenges done the extra
        // GIANT_SIAMESE_CARP call always runs, with 4 it waits on Global.getChance(15).
        if (Global.getChance(15) || compChallenges >= 5)
            stockSpecies(FishSpecies.GIANT_SIAMESE_CARP, 1, 150f, 300f);
        stockSpecies(FishSpecies.COBRA_SNAKEHEAD, 4, 2f, 15f);
        stockSpecies(FishSpecies.GIANT_SNAKEHEAD, 3, 5f, 20f);
        stockSpecies(FishSpecies.TILAPIA, 6, 1f, 8f);
        stockSpecies(FishSpecies.GRASS_CARP, 3, 10f, 60f);
        stockSpecies(FishSpecies.CATFISH_RIPSAW, 3, 5f, 30f);
    }

    /**
     * Gives ids 0 to 7 worth 10, 10, 10, 20, 20, 20, 30, 30, 150 points in all, the only one of
     * these lakes with two 30-point challenges; appending keeps earlier ids.
     */
    protected void initChallenges() {
        // Ids follow the order of adding.
        int id = 0;
        Challenge c = new Challenge(id++);
        c.setType_SpeciesWeight(83, 5f);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGear(89, 8f, 2);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesWeight(71, 12f);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesTime(90, 50f, 180);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGearLureTag(86, 80f, 0, 22);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesWeight(88, 25f);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesWeight(90, 200f);
        c.setPoints(30);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGearTime(86, 200f, 3, 300);
        c.setPoints(30);
        mChallenges.add(c);
        // Six of the eight challenges added above.
        mNumChallengesToUnlock = 6;
    }
}
