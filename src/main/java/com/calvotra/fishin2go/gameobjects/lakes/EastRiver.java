/*
 * Describes the starting river lake to the Lake base class. It is always unlocked and has no
 * blocking lake or price. Lake's constructor builds its eight challenges through initChallenges,
 * and stockFish later calls createFish to fill the fish list using the player's progress.
 * startSounds schedules four ambient sounds through initSounds, and getNextSoundTime gives each
 * its repeat delay when playDueSounds plays it.
 */
package com.calvotra.fishin2go.gameobjects.lakes;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
import com.calvotra.fishin2go.misc.Challenge;

/**
 * Shallow, muddy river that needs no unlock. Its challenges open the Amazon for purchase.
 */
public class EastRiver extends Lake {
    private static final String TAG = "EastRiver";

    /**
     * Lake's constructor has already run initChallenges before this body, so the challenges cannot
     * see these values.
     */
    public EastRiver() {
        // mBlockingLakeId stays -1 and mPrice stays 0 here, so getUnlockDescription returns the
        // no-unlock text.
        mAlwaysUnlocked = true;
        mNameResId = R.string.eastriver_name;
        mDescriptionResId = R.string.eastriver_description;
        mOverlayResId = R.drawable.usriver_overlay;
        mThumbnailResId = R.drawable.usriver_overlay;
        mWaterResId = R.drawable.usriver_water;
        mMaxDepth = 30;
        mMaxDistance = 150;

        // The Amazon names 8 as its blocking lake, so its unlock text quotes this lake's challenge
        // count.
        mId = 8;
        // Indexes CATEGORY_NAMES, where 2 is the river entry.
        mCategory = 2;
    }

    protected void initSounds() {
        // Pairs by index with the timers below and the cases in getNextSoundTime.
        mSounds = new int[] { 3, 4, 18, 19 };
        // Taking the time once keeps the four first delays relative to the same instant.
        long curTime = System.currentTimeMillis();
        mSoundTimers = new long[] {
                Global.getRandomSeconds(10, 30) + curTime,
                Global.getRandomSeconds(20, 60) + curTime,
                Global.getRandomSeconds(3, 10) + curTime,
                Global.getRandomSeconds(8, 20) + curTime};
        // The base call only fills empty arrays when mSounds is null, so these stay.
        super.initSounds();
    }

    protected long getNextSoundTime(int soundIndex) {
        long secsToWait;
        // Sounds 2 and 3 repeat every 10 to 25 seconds at most. Index 1 waits 50 to 100, and an
        // unknown index gets -1, which playDueSounds treats as never.
        switch(soundIndex) {
            case 0: secsToWait = Global.getRandomSeconds(30, 70); break;
            case 1: secsToWait = Global.getRandomSeconds(50, 100); break;
            case 2: secsToWait = Global.getRandomSeconds(10, 20); break;
            case 3: secsToWait = Global.getRandomSeconds(10, 25); break;
            default: secsToWait = -1;
        }
        return secsToWait;
    }

    protected void createFish() {
        // No profile means zero completed and false, so bonus fish come only from the rolls.
        int compChallenges = getNumChallengesDone(Global.profile)[0];
        boolean allMinChallengesDone = areMinChallengesDone(Global.profile);

        // Example: five channel catfish weigh 3 plus a random part of 22 each, within the species'
        // own limits.
        stockSpecies(FishSpecies.CHANNEL_CATFISH, 5, 3f, 25f);
        stockSpecies(FishSpecies.CATFISH_FLATHEAD, 4, 5f, 40f);
        stockSpecies(FishSpecies.CATFISH_BLUE, 3, 10f, 60f);
        // The roll is made first, and if it fails, meeting the minimum challenges still stocks the
        // big blue catfish.
        if (Global.getChance(10) || allMinChallengesDone)
            stockSpecies(FishSpecies.CATFISH_BLUE, 1, 60f, 110f);
        stockSpecies(FishSpecies.STURGEON_SHOVELNOSE, 3, 10f, 60f);
        stockSpecies(FishSpecies.ALLIGATOR_GAR, 2, 10f, 80f);
        // Five completed challenges, one short of the minimum, already guarantee the large gar.
        if (Global.getChance(15) || compChallenges >= 5)
            stockSpecies(FishSpecies.ALLIGATOR_GAR, 1, 80f, 200f);
        stockSpecies(FishSpecies.AMERICAN_EEL, 3, 2f, 8f);
        stockSpecies(FishSpecies.SMALLMOUTH_BASS, 4, 1f, 7f);
        stockSpecies(FishSpecies.SPOTTED_BASS, 3, 1f, 6f);
        stockSpecies(FishSpecies.WHITE_BASS, 3, 1f, 4f);
        stockSpecies(FishSpecies.STRIPED_BASS, 2, 8f, 30f);
        stockSpecies(FishSpecies.WALLEYE, 3, 2f, 10f);
    }

    protected void initChallenges() {
        // Ids follow the order of adding.
        int id = 0;
        // id++ gives ids 0 to 7 in insertion order, matching getChallenge's index lookup and the
        // ids stored in the profile.
        Challenge c = new Challenge(id++);
        c.setType_SpeciesWeight(3, 2f);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_Species(72);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGear(1, 4f, 1);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesLureTag(7, 15f, 7);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesTime(35, 30f, 120);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGearTime(18, 30f, 0, 120);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesWeight(69, 60f);
        c.setPoints(20);
        mChallenges.add(c);
        // Points add up to four at 10, three at 20 and one at 30, 130 in all.
        c = new Challenge(id++);
        c.setType_SpeciesGear(19, 80f, 0);
        c.setPoints(30);
        mChallenges.add(c);
        // areMinChallengesDone holds at six of eight; that both gates the trophy blue catfish and
        // is the count the Amazon's unlock text shows.
        mNumChallengesToUnlock = 6;
    }
}
