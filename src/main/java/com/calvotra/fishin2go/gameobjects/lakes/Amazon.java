/*
 * Describes one river lake to the Lake base class. The constructor sets its fixed fields.
 * initChallenges builds its eight challenges while Lake's constructor runs, and createFish stocks
 * it each time stockFish is called. initSounds schedules four ambient sounds when startSounds
 * runs, and getNextSoundTime reschedules each one as playDueSounds plays it. createFish reads the
 * profile's challenge progress, so a restock after more challenges are done can add the larger
 * fish.
 */
package com.calvotra.fishin2go.gameobjects.lakes;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
import com.calvotra.fishin2go.misc.Challenge;

/**
 * Jungle river of piranhas, peacock bass and predators. It is bought for 350 once EastRiver's
 * minimum challenges are done.
 */
public class Amazon extends Lake {
    private static final String TAG = "Amazon";

    /**
     * Lake's constructor runs before this body and has already called initChallenges, so that
     * method must not read any field set here.
     */
    public Amazon() {
        mNameResId = R.string.amazon_name;
        mDescriptionResId = R.string.amazon_description;
        mOverlayResId = R.drawable.amazon_overlay;
        mThumbnailResId = R.drawable.amazon_overlay;
        mWaterResId = R.drawable.amazon_water;
        mMaxDepth = 50;
        mMaxDistance = 150;

        // The profile records this lake's challenge results under mId, so a different value would
        // stop earlier results counting here.
        mId = 9;
        mCategory = 2;
        // getUnlockDescription creates lake 8 through LakeIds and quotes that lake's required
        // challenge count together with mPrice.
        mBlockingLakeId = 8;
        mPrice = 350;
    }

    protected void initSounds() {
        // Pairs by index with the timers below and the cases in getNextSoundTime.
        mSounds = new int[] { 33, 35, 30, 42 };
        // Reading the clock once measures all four first delays from the same moment.
        long curTime = System.currentTimeMillis();
        mSoundTimers = new long[] {
                Global.getRandomSeconds(5, 15) + curTime,
                Global.getRandomSeconds(20, 40) + curTime,
                Global.getRandomSeconds(15, 50) + curTime,
                Global.getRandomSeconds(30, 60) + curTime};
        // mSounds is already set, so the base call leaves both arrays alone; it only fills in
        // empty arrays when mSounds is null.
        super.initSounds();
    }

    protected long getNextSoundTime(int soundIndex) {
        long secsToWait;
        // playDueSounds adds the result to its current time. Only indices 0 to 3 occur, and a -1
        // from default would silence a sound for good.
        switch(soundIndex) {
            case 0: secsToWait = Global.getRandomSeconds(15, 40); break;
            case 1: secsToWait = Global.getRandomSeconds(40, 80); break;
            case 2: secsToWait = Global.getRandomSeconds(30, 90); break;
            case 3: secsToWait = Global.getRandomSeconds(45, 90); break;
            default: secsToWait = -1;
        }
        return secsToWait;
    }

    protected void createFish() {
        // With no profile, getNumChallengesDone counts zero, so the threshold stocks below then
        // rest on the random rolls alone.
        int compChallenges = getNumChallengesDone(Global.profile)[0];
        boolean allMinChallengesDone = areMinChallengesDone(Global.profile);

        // Example: each of the 8 red piranhas weighs 1 plus a random fraction of 3, so between 1
        // and 4, once the band is kept within the species limits.
        stockSpecies(FishSpecies.RED_PIRANHA, 8, 1f, 4f);
        stockSpecies(FishSpecies.BLACK_PIRANHA, 5, 2f, 7f);
        stockSpecies(FishSpecies.PEACOCK_BASS, 5, 2f, 15f);
        // The getChance roll happens on every restock; five completed challenges make this trophy
        // peacock bass certain.
        if (Global.getChance(10) || compChallenges >= 5)
            stockSpecies(FishSpecies.PEACOCK_BASS, 1, 15f, 28f);
        stockSpecies(FishSpecies.PAYARA, 3, 20f, 32f);
        stockSpecies(FishSpecies.AROWANA, 4, 4f, 10f);
        stockSpecies(FishSpecies.APAPA, 4, 3f, 12f);
        stockSpecies(FishSpecies.BICUDA, 4, 4f, 10f);
        stockSpecies(FishSpecies.TRAIRAO, 3, 5f, 30f);
        stockSpecies(FishSpecies.TAMBAQUI, 3, 10f, 50f);
        stockSpecies(FishSpecies.CATFISH_BARREDSORUBIM, 3, 5f, 25f);
        stockSpecies(FishSpecies.CATFISH_REDTAIL, 2, 40f, 120f);
        if (allMinChallengesDone)
            stockSpecies(FishSpecies.CATFISH_REDTAIL, 1, 120f, 250f);
    }

    protected void initChallenges() {
        // Ids follow the order of adding.
        int id = 0;
        // getChallenge indexes by position and the profile records by id, so the id must equal the
        // position; inserting or reordering entries shifts ids that are already completed.
        Challenge c = new Challenge(id++);
        c.setType_SpeciesWeight(53, 3f);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGear(38, 10f, 1);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_Species(62);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesTime(95, 20f, 60);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesLureTag(55, 28f, 7);
        // Points come to four at 10, three at 20 and one at 30, 130 in all.
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesWeight(63, 40f);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGearTime(87, 20f, 2, 90);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGear(38, 20f, 2);
        c.setPoints(30);
        mChallenges.add(c);
        // Once six of the eight are done, areMinChallengesDone holds; this gates the trophy
        // red-tail catfish above, and it is the count quoted by a lake that names this one as its
        // blocker.
        mNumChallengesToUnlock = 6;
    }
}
