/*
 * Builds the Lake subclass that LakeIds.createLake returns for id 5, the one lake here marked as
 * saltwater. The constructor fixes its resources, size and id and leaves price and blocking lake
 * unset because it is always unlocked. The overridden hooks then fill four ambient sounds with
 * timers, stock fish from Global.profile's progress and add eight challenges whose ids come from a
 * counter.
 */
package com.calvotra.fishin2go.gameobjects.lakes;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
import com.calvotra.fishin2go.misc.Challenge;

/**
 * Cold saltwater bay that needs no unlock. Its challenges open the Pacific for purchase.
 */
public class SFBay extends Lake {
    private static final String TAG = "SFBay";

    /**
     * Unlike the paid lakes, no mPrice or mBlockingLakeId is set; mAlwaysUnlocked stands in their
     * place.
     */
    public SFBay() {
        mAlwaysUnlocked = true;
        mNameResId = R.string.sfbay_name;
        mDescriptionResId = R.string.sfbay_description;
        mOverlayResId = R.drawable.sfbay_overlay;
        mThumbnailResId = R.drawable.sfbay_overlay;
        mWaterResId = R.drawable.sfbay_water;
        mMaxDepth = 100;
        // isSaltwater is set only here among the lakes with their code given, and mCategory is 1
        // where the others use 0.
        isSaltwater = true;
        mMaxDistance = 150;

        // mId matches case 5 of LakeIds.createLake.
        mId = 5;
        mCategory = 1;
    }

    protected void initSounds() {
        // Pairs by index with the timers below and the cases in getNextSoundTime.
        mSounds = new int[] { 25, 26, 27, 28 };
        // All four first timers share this single clock read as their base.
        long curTime = System.currentTimeMillis();
        mSoundTimers = new long[] {
                Global.getRandomSeconds(15, 40) + curTime,
                Global.getRandomSeconds(10, 30) + curTime,
                Global.getRandomSeconds(40, 80) + curTime,
                Global.getRandomSeconds(60, 120) + curTime};
        super.initSounds();
    }

    /**
     * Gives the wait before a sound repeats rather than a timestamp; -1 for an index outside 0 to
     * 3.
     */
    protected long getNextSoundTime(int soundIndex) {
        long secsToWait;
        switch(soundIndex) {
            case 0: secsToWait = Global.getRandomSeconds(40, 90); break;
            case 1: secsToWait = Global.getRandomSeconds(20, 50); break;
            case 2: secsToWait = Global.getRandomSeconds(60, 120); break;
            case 3: secsToWait = Global.getRandomSeconds(90, 180); break;
            default: secsToWait = -1;
        }
        return secsToWait;
    }

    protected void createFish() {
        // Index 0 of getNumChallengesDone is the count done at this lake.
        int compChallenges = getNumChallengesDone(Global.profile)[0];
        boolean allMinChallengesDone = areMinChallengesDone(Global.profile);

        stockSpecies(FishSpecies.STRIPED_BASS, 5, 6f, 30f);
        // With 5 or more challenges done the extra STRIPED_BASS call (30f to 50f) always runs;
        // below that it needs Global.getChance(10).
        if (Global.getChance(10) || compChallenges >= 5)
            stockSpecies(FishSpecies.STRIPED_BASS, 1, 30f, 50f);
        stockSpecies(FishSpecies.LEOPARD_SHARK, 4, 2f, 30f);
        stockSpecies(FishSpecies.SEVENGILL_SHARK, 3, 10f, 60f);
        stockSpecies(FishSpecies.DOGFISH, 4, 1f, 10f);
        stockSpecies(FishSpecies.BAT_RAY, 4, 15f, 80f);
        stockSpecies(FishSpecies.HALIBUT, 3, 5f, 30f);
        stockSpecies(FishSpecies.FLOUNDER, 3, 1f, 8f);
        stockSpecies(FishSpecies.JACKSMELT, 5, 1f, 3f);
        stockSpecies(FishSpecies.ROCKFISH_BLACK, 3, 1f, 6f);
        stockSpecies(FishSpecies.SALMON_CHINOOK, 2, 8f, 30f);
        stockSpecies(FishSpecies.STURGEON_WHITE, 2, 20f, 120f);
        // The extra STURGEON_WHITE call (120f to 250f) has no random path: only
        // areMinChallengesDone enables it.
        if (allMinChallengesDone)
            stockSpecies(FishSpecies.STURGEON_WHITE, 1, 120f, 250f);
    }

    /**
     * Gives ids 0 to 7 worth 10, 10, 10, 10, 20, 20, 20, 30, 130 points in all; appending keeps
     * earlier ids, reordering shifts them.
     */
    protected void initChallenges() {
        // Ids follow the order of adding.
        int id = 0;
        Challenge c = new Challenge(id++);
        c.setType_SpeciesWeight(41, 2f);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_Species(43);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGear(42, 15f, 2);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesTime(15, 20f, 90);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesLureTag(74, 50f, 22);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGear(37, 6f, 1);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGearTime(34, 20f, 2, 120);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesWeight(36, 150f);
        c.setPoints(30);
        mChallenges.add(c);
        // Six of the eight challenges added above.
        mNumChallengesToUnlock = 6;
    }
}
