/*
 * Describes a warm saltwater lagoon to the Lake base class. Construction sets the fixed fields,
 * and Lake's constructor has already built eight challenges through initChallenges. createFish
 * restocks the lake from the profile's progress each time stockFish runs. The sound methods give
 * four ambient sounds their first play times when startSounds is called, and the next delay each
 * time playDueSounds plays one.
 */
package com.calvotra.fishin2go.gameobjects.lakes;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
import com.calvotra.fishin2go.misc.Challenge;

/**
 * Warm, shallow saltwater lagoon. It is bought for 350 once the Tropics' minimum challenges are
 * done, and its own challenges open MongerIsland.
 */
public class BlueLagoon extends Lake {
    private static final String TAG = "BlueLagoon";

    /**
     * initChallenges has already run inside Lake's constructor before these assignments.
     */
    public BlueLagoon() {
        mNameResId = R.string.bluelagoon_name;
        mDescriptionResId = R.string.bluelagoon_description;
        mOverlayResId = R.drawable.lagoons_overlay;
        mThumbnailResId = R.drawable.lagoons_overlay;
        mWaterResId = R.drawable.lagoons_water;
        mMaxDepth = 60;
        // This is the first of the lakes above to set isSaltwater; the base default is false.
        isSaltwater = true;
        mMaxDistance = 150;

        // Challenge completion is stored in the profile under this id, paired with each challenge
        // id.
        mId = 4;
        // Index 3 into Lake.CATEGORY_NAMES, the hot-saltwater entry.
        mCategory = 3;
        // getUnlockDescription builds lake 10 through LakeIds to quote its challenge requirement
        // and this price.
        mBlockingLakeId = 10;
        mPrice = 350;
    }

    protected void initSounds() {
        // Pairs by index with the timers below and the cases in getNextSoundTime.
        mSounds = new int[] { 31, 37, 18, 40 };
        // One clock reading anchors all four first play times.
        long curTime = System.currentTimeMillis();
        mSoundTimers = new long[] {
                Global.getRandomSeconds(10, 30) + curTime,
                Global.getRandomSeconds(20, 50) + curTime,
                Global.getRandomSeconds(5, 15) + curTime,
                Global.getRandomSeconds(30, 70) + curTime};
        // A non-null mSounds means the base call keeps these arrays unchanged.
        super.initSounds();
    }

    protected long getNextSoundTime(int soundIndex) {
        long secsToWait;
        // Index 2 repeats soonest, every 15 to 30 random seconds; the default -1 would stop a
        // sound from being rescheduled.
        switch(soundIndex) {
            case 0: secsToWait = Global.getRandomSeconds(30, 60); break;
            case 1: secsToWait = Global.getRandomSeconds(40, 90); break;
            case 2: secsToWait = Global.getRandomSeconds(15, 30); break;
            case 3: secsToWait = Global.getRandomSeconds(50, 100); break;
            default: secsToWait = -1;
        }
        return secsToWait;
    }

    protected void createFish() {
        // With no profile both values read as nothing done, so only chance adds the larger fish.
        int compChallenges = getNumChallengesDone(Global.profile)[0];
        boolean allMinChallengesDone = areMinChallengesDone(Global.profile);

        // Example: five red drum weigh 5 plus a random share of 35 each, after the band is clamped
        // to the species limits.
        stockSpecies(FishSpecies.REDDRUM, 5, 5f, 40f);
        stockSpecies(FishSpecies.PACIFIC_SNOOK, 4, 5f, 35f);
        // Five completed challenges guarantee the big snook; otherwise the roll decides.
        if (Global.getChance(10) || compChallenges >= 5)
            stockSpecies(FishSpecies.PACIFIC_SNOOK, 1, 35f, 60f);
        stockSpecies(FishSpecies.TARPON, 3, 30f, 150f);
        stockSpecies(FishSpecies.BARRACUDA, 3, 15f, 50f);
        stockSpecies(FishSpecies.MAHIMAHI, 3, 10f, 50f);
        stockSpecies(FishSpecies.KING_MACKEREL, 3, 10f, 40f);
        stockSpecies(FishSpecies.GIANT_TREVALLY, 2, 20f, 80f);
        stockSpecies(FishSpecies.COWTAIL_STINGRAY, 3, 5f, 50f);
        stockSpecies(FishSpecies.PELAGIC_STINGRAY, 3, 2f, 12f);
        stockSpecies(FishSpecies.LOBSTER, 4, 1f, 15f);
        stockSpecies(FishSpecies.BULL_SHARK, 2, 80f, 300f);
        // Unlike the other bonus stocks, this one needs both conditions. The roll happens only
        // after all minimum challenges are done, so this giant shark may be missing even for a
        // finished profile.
        if (allMinChallengesDone && Global.getChance(5))
            stockSpecies(FishSpecies.BULL_SHARK, 1, 300f, 600f);
    }

    protected void initChallenges() {
        // Ids follow the order of adding.
        int id = 0;
        // Ids are assigned by position because getChallenge looks a challenge up by index and the
        // profile stores it by id; reordering would mix up recorded completions.
        Challenge c = new Challenge(id++);
        c.setType_SpeciesWeight(52, 5f);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGear(51, 20f, 2);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_Species(94);
        c.setPoints(10);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesTime(81, 25f, 90);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesLureTag(79, 30f, 27);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesWeight(91, 40f);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGearTime(67, 100f, 0, 180);
        c.setPoints(20);
        mChallenges.add(c);
        // Points come to three at 10, four at 20 and one at 30, 140 in all.
        c = new Challenge(id++);
        c.setType_SpeciesWeight(68, 400f);
        c.setPoints(30);
        mChallenges.add(c);
        // Six of eight complete satisfies areMinChallengesDone, which here gates the giant bull
        // shark's roll.
        mNumChallengesToUnlock = 6;
    }
}
