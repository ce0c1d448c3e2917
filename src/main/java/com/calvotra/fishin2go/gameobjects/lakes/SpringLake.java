/*
 * Builds the Lake subclass that LakeIds.createLake returns for id 6. The constructor fixes its
 * resources, size, id, blocking lake and price; the overridden hooks fill four ambient sounds with
 * timers, stock fish and add eight challenges. Stocking reads Global.profile, so this lake's
 * completed challenges decide whether two extra calls are made.
 */
package com.calvotra.fishin2go.gameobjects.lakes;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
import com.calvotra.fishin2go.misc.Challenge;

/**
 * Warm spring-fed lake of bass, panfish and carp. It is bought for 350 once SunsetLake's minimum
 * challenges are done.
 */
public class SpringLake extends Lake {
    private static final String TAG = "SpringLake";

    /**
     * mId matches case 6 of LakeIds.createLake, and mBlockingLakeId 3 is the id LakeIds maps to
     * SunsetLake.
     */
    public SpringLake() {
        mNameResId = R.string.spring_name;
        mDescriptionResId = R.string.spring_description;
        mOverlayResId = R.drawable.spring_overlay;
        mThumbnailResId = R.drawable.spring_overlay;
        mWaterResId = R.drawable.spring_water;
        mMaxDepth = 45;
        mMaxDistance = 150;

        mId = 6;
        mCategory = 0;
        mBlockingLakeId = 3;
        mPrice = 350;
    }

    protected void initSounds() {
        // Pairs by index with the timers below and the cases in getNextSoundTime.
        mSounds = new int[] { 15, 20, 21, 23 };
        // One clock read serves as the base for all four first timers, each offset by
        // Global.getRandomSeconds over its range.
        long curTime = System.currentTimeMillis();
        mSoundTimers = new long[] {
                Global.getRandomSeconds(5, 20) + curTime,
                Global.getRandomSeconds(15, 40) + curTime,
                Global.getRandomSeconds(25, 60) + curTime,
                Global.getRandomSeconds(10, 30) + curTime};
        super.initSounds();
    }

    /**
     * Gives the wait before a sound repeats rather than a timestamp; an index other than 0 to 3
     * gets -1.
     */
    protected long getNextSoundTime(int soundIndex) {
        long secsToWait;
        switch(soundIndex) {
            case 0: secsToWait = Global.getRandomSeconds(15, 45); break;
            case 1: secsToWait = Global.getRandomSeconds(30, 70); break;
            case 2: secsToWait = Global.getRandomSeconds(40, 90); break;
            case 3: secsToWait = Global.getRandomSeconds(20, 40); break;
            default: secsToWait = -1;
        }
        return secsToWait;
    }

    protected void createFish() {
        // Index 0 of getNumChallengesDone is the count done at this lake.
        int compChallenges = getNumChallengesDone(Global.profile)[0];
        boolean allMinChallengesDone = areMinChallengesDone(Global.profile);

        stockSpecies(FishSpecies.LARGEMOUTH_BASS, 5, 3f, 14f);
        // The roll here is Global.getChance(8), lower than the 10 the other lakes use, but 5 or
        // more challenges done makes the extra LARGEMOUTH_BASS call certain.
        if (Global.getChance(8) || compChallenges >= 5)
            stockSpecies(FishSpecies.LARGEMOUTH_BASS, 1, 14f, 22f);
        stockSpecies(FishSpecies.SPOTTED_BASS, 4, 1f, 7f);
        stockSpecies(FishSpecies.WHITE_BASS, 4, 1f, 5f);
        stockSpecies(FishSpecies.HYBRID_BASS, 3, 5f, 20f);
        stockSpecies(FishSpecies.BLUEGILL, 4, 0.5f, 3f);
        stockSpecies(FishSpecies.REDEAR_SUNFISH, 4, 1f, 3f);
        stockSpecies(FishSpecies.WHITE_CRAPPIE, 3, 1f, 4f);
        stockSpecies(FishSpecies.GRASS_CARP, 4, 5f, 40f);
        // The extra GRASS_CARP call (40f to 80f) runs only once areMinChallengesDone holds.
        if (allMinChallengesDone)
            stockSpecies(FishSpecies.GRASS_CARP, 1, 40f, 80f);
        stockSpecies(FishSpecies.AMERICAN_EEL, 3, 2f, 6f);
        stockSpecies(FishSpecies.CATFISH_BLUE, 3, 10f, 50f);
    }

    /**
     * Gives ids 0 to 7 worth 10, 10, 10, 10, 20, 20, 20, 30, 130 points in all; appending keeps
     * earlier ids, inserting shifts them.
     */
    protected void initChallenges() {
        // Ids follow the order of adding.
        int id = 0;
        Challenge c = new Challenge(id++);
        c.setType_SpeciesWeight(12, 2f);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGear(2, 5f, 1);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesWeight(92, 20f);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesTime(9, 12f, 60);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesLureTag(72, 4f, 16);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGearTime(19, 40f, 0, 120);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGear(0, 15f, 1);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGear(92, 60f, 2);
        c.setPoints(30);
        mChallenges.add(c);
        // Six of the eight challenges added above.
        mNumChallengesToUnlock = 6;
    }
}
