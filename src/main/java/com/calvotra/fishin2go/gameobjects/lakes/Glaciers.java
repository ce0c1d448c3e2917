/*
 * Describes a cold saltwater lake to the Lake base class. Its fields are fixed in the constructor,
 * and its eight challenges are built earlier, by Lake's constructor calling initChallenges.
 * createFish stocks salmon, halibut and others when stockFish runs, adding trophy fish by chance
 * or by the profile's progress. Four ambient sounds are first timed by initSounds through
 * startSounds, and later repeat at delays that getNextSoundTime gives playDueSounds.
 */
package com.calvotra.fishin2go.gameobjects.lakes;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
import com.calvotra.fishin2go.misc.Challenge;

/**
 * Icy northern saltwater of salmon and giant halibut. It is bought for 350 once the Pacific's
 * minimum challenges are done.
 */
public class Glaciers extends Lake {
    private static final String TAG = "Glaciers";

    /**
     * These assignments come after Lake's constructor has already built the challenges.
     */
    public Glaciers() {
        mNameResId = R.string.glaciers_name;
        mDescriptionResId = R.string.glaciers_description;
        mOverlayResId = R.drawable.glaciers_overlay;
        mThumbnailResId = R.drawable.glaciers_overlay;
        mWaterResId = R.drawable.glaciers_water;
        // The deepest of the lakes above; the value is returned by getMaxDepth.
        mMaxDepth = 150;
        isSaltwater = true;
        mMaxDistance = 150;

        // Profile records of this lake's completed challenges are keyed by this id.
        mId = 15;
        // Index 1 in CATEGORY_NAMES, the cold-saltwater entry.
        mCategory = 1;
        // getUnlockDescription builds lake 14 through LakeIds and reports its needed challenge
        // count with the price of 350.
        mBlockingLakeId = 14;
        mPrice = 350;
    }

    protected void initSounds() {
        // Pairs by index with the timers below and the cases in getNextSoundTime.
        mSounds = new int[] { 26, 4, 19, 27 };
        // One clock reading serves as the base of all four first times.
        long curTime = System.currentTimeMillis();
        mSoundTimers = new long[] {
                Global.getRandomSeconds(10, 30) + curTime,
                Global.getRandomSeconds(20, 60) + curTime,
                Global.getRandomSeconds(5, 15) + curTime,
                Global.getRandomSeconds(60, 120) + curTime};
        // Because mSounds is set, the base method leaves the arrays as given.
        super.initSounds();
    }

    protected long getNextSoundTime(int soundIndex) {
        long secsToWait;
        // Index 3 waits longest, 90 to 180 random seconds, between plays. The -1 default would
        // stop a sound permanently in playDueSounds.
        switch(soundIndex) {
            case 0: secsToWait = Global.getRandomSeconds(25, 60); break;
            case 1: secsToWait = Global.getRandomSeconds(50, 100); break;
            case 2: secsToWait = Global.getRandomSeconds(10, 25); break;
            case 3: secsToWait = Global.getRandomSeconds(90, 180); break;
            default: secsToWait = -1;
        }
        return secsToWait;
    }

    protected void createFish() {
        // A null profile makes both read as no progress, leaving bonus fish to the rolls.
        int compChallenges = getNumChallengesDone(Global.profile)[0];
        boolean allMinChallengesDone = areMinChallengesDone(Global.profile);

        // Example: four chinook each weigh 10 plus a random part of 40, clamped to the species
        // limits first.
        stockSpecies(FishSpecies.SALMON_CHINOOK, 4, 10f, 50f);
        // Six completed challenges, equal to mNumChallengesToUnlock, make the big chinook certain.
        if (Global.getChance(10) || compChallenges >= 6)
            stockSpecies(FishSpecies.SALMON_CHINOOK, 1, 50f, 90f);
        stockSpecies(FishSpecies.SALMON_COHO, 4, 5f, 20f);
        stockSpecies(FishSpecies.SALMON_SOCKEYE, 4, 3f, 12f);
        stockSpecies(FishSpecies.SALMON_PINK, 4, 3f, 10f);
        stockSpecies(FishSpecies.HALIBUT, 4, 20f, 200f);
        // The 200 to 460 band is still cut to the species' maximum weight, so the top may be
        // lower.
        if (Global.getChance(15) || allMinChallengesDone)
            stockSpecies(FishSpecies.HALIBUT, 1, 200f, 460f);
        stockSpecies(FishSpecies.LINGCOD, 3, 10f, 60f);
        stockSpecies(FishSpecies.ROCKFISH_TIGER, 3, 1f, 6f);
        stockSpecies(FishSpecies.ROCKFISH_QUILLBACK, 3, 1f, 7f);
        stockSpecies(FishSpecies.DOGFISH, 4, 2f, 14f);
        stockSpecies(FishSpecies.SEVENGILL_SHARK, 2, 20f, 80f);
    }

    protected void initChallenges() {
        // Ids follow the order of adding.
        int id = 0;
        // The ids equal the list positions that getChallenge indexes and the profile records, so
        // append new entries rather than insert them.
        Challenge c = new Challenge(id++);
        c.setType_SpeciesWeight(24, 8f);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGear(25, 6f, 1);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_Species(32);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesTime(23, 15f, 60);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesLureTag(31, 40f, 7);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGearTime(22, 40f, 2, 180);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGear(34, 150f, 0);
        c.setPoints(30);
        mChallenges.add(c);
        // Points total three at 10, three at 20 and two at 30, 150 in all.
        c = new Challenge(id++);
        c.setType_SpeciesWeight(34, 350f);
        c.setPoints(30);
        mChallenges.add(c);
        // Six of these eight completed make areMinChallengesDone true and guarantee the trophy
        // halibut stock.
        mNumChallengesToUnlock = 6;
    }
}
