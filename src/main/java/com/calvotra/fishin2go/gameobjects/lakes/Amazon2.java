/*
 * Describes a deep river lake to the Lake base class. The constructor fixes its identity, its
 * place in the unlock chain and its size. initChallenges runs from Lake's constructor and builds
 * eight challenges, and createFish stocks fish only when stockFish clears and refills the list.
 * initSounds and getNextSoundTime set the first and following times for four ambient sounds, and
 * playDueSounds uses those times.
 */
package com.calvotra.fishin2go.gameobjects.lakes;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
import com.calvotra.fishin2go.misc.Challenge;

/**
 * Deep upper Amazon of giant catfish and pirarucu. It is bought for 350 once the Amazon's minimum
 * challenges are done.
 */
public class Amazon2 extends Lake {
    private static final String TAG = "Amazon2";

    /**
     * This body runs after Lake's constructor has already built the challenges, so initChallenges
     * cannot depend on these fields.
     */
    public Amazon2() {
        mNameResId = R.string.amazon2_name;
        mDescriptionResId = R.string.amazon2_description;
        mOverlayResId = R.drawable.amazon2_overlay;
        mThumbnailResId = R.drawable.amazon2_overlay;
        mWaterResId = R.drawable.amazon2_water;
        mMaxDepth = 80;
        mMaxDistance = 150;

        // mId is the key for this lake's challenge results in the profile.
        mId = 12;
        mCategory = 2;
        // 9 is the Amazon's mId, so getUnlockDescription names that lake and its six-challenge
        // requirement next to the price of 350.
        mBlockingLakeId = 9;
        mPrice = 350;
    }

    protected void initSounds() {
        // Pairs by index with the timers below and the cases in getNextSoundTime.
        mSounds = new int[] { 34, 36, 39, 43 };
        // All four first delays are counted from this single reading of the clock.
        long curTime = System.currentTimeMillis();
        mSoundTimers = new long[] {
                Global.getRandomSeconds(5, 20) + curTime,
                Global.getRandomSeconds(25, 50) + curTime,
                Global.getRandomSeconds(30, 80) + curTime,
                Global.getRandomSeconds(15, 40) + curTime};
        // The base method only replaces a null mSounds with empty arrays, so these arrays stay as
        // set.
        super.initSounds();
    }

    protected long getNextSoundTime(int soundIndex) {
        long secsToWait;
        // The delay is added to the time playDueSounds passes in. The default -1 marks a sound as
        // never playing again and is not reached for the four indices used.
        switch(soundIndex) {
            case 0: secsToWait = Global.getRandomSeconds(20, 45); break;
            case 1: secsToWait = Global.getRandomSeconds(40, 90); break;
            case 2: secsToWait = Global.getRandomSeconds(60, 120); break;
            case 3: secsToWait = Global.getRandomSeconds(30, 60); break;
            default: secsToWait = -1;
        }
        return secsToWait;
    }

    protected void createFish() {
        // A null profile yields zero here and false below, which leaves the bonus stocks to
        // chance.
        int compChallenges = getNumChallengesDone(Global.profile)[0];
        boolean allMinChallengesDone = areMinChallengesDone(Global.profile);

        // Example: each pirarucu weighs 50 plus a random share of 130, clamped first to the
        // species' own limits.
        stockSpecies(FishSpecies.PIRARUCU, 3, 50f, 180f);
        // The roll comes first; when it fails, completing six challenges still adds the trophy
        // fish.
        if (Global.getChance(10) || allMinChallengesDone)
            stockSpecies(FishSpecies.PIRARUCU, 1, 180f, 300f);
        stockSpecies(FishSpecies.CATFISH_JAU, 3, 15f, 120f);
        stockSpecies(FishSpecies.CATFISH_PIRAIBA, 3, 10f, 100f);
        stockSpecies(FishSpecies.CATFISH_REDTAIL, 3, 40f, 200f);
        // With mNumChallengesToUnlock at 6, this threshold is reached at the same time as
        // allMinChallengesDone.
        if (Global.getChance(20) || compChallenges >= 6)
            stockSpecies(FishSpecies.CATFISH_REDTAIL, 1, 200f, 460f);
        stockSpecies(FishSpecies.CATFISH_DOURADA, 3, 20f, 70f);
        stockSpecies(FishSpecies.CATFISH_CAPARARI, 3, 6f, 35f);
        stockSpecies(FishSpecies.PAYARA, 3, 20f, 40f);
        stockSpecies(FishSpecies.PEACOCK_BASS, 3, 5f, 20f);
        stockSpecies(FishSpecies.BLACK_PIRANHA, 5, 2f, 9f);
        stockSpecies(FishSpecies.TAMBAQUI, 3, 20f, 80f);
    }

    protected void initChallenges() {
        // Ids follow the order of adding.
        int id = 0;
        // Each id equals the entry's index, which getChallenge and the profile's records rely on,
        // so new challenges belong at the end.
        Challenge c = new Challenge(id++);
        c.setType_SpeciesWeight(54, 6f);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesWeight(61, 20f);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGear(60, 40f, 0);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesTime(57, 80f, 180);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesLureTag(58, 60f, 22);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGearTime(56, 150f, 3, 240);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesWeight(59, 300f);
        c.setPoints(30);
        mChallenges.add(c);
        // Points run two at 10, four at 20 and two at 30, 160 in all.
        c = new Challenge(id++);
        c.setType_SpeciesWeight(56, 250f);
        c.setPoints(30);
        mChallenges.add(c);
        // areMinChallengesDone needs six of these eight completed.
        mNumChallengesToUnlock = 6;
    }
}
