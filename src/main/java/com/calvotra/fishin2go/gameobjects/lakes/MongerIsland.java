/*
 * Defines a saltwater lake by filling base-class fields in the constructor and overriding four
 * hooks. initSounds schedules five ambient sounds, and getNextSoundTime gives the delay before one
 * of them repeats. createFish stocks the water and initChallenges builds the challenge list.
 * createFish reads the player's progress from Global.profile, so what it stocks depends on the
 * count from getNumChallengesDone and on the profile's completion value. Some stocking calls
 * always run; the rest are gated by Global.getChance draws, progress thresholds, or both.
 */
package com.calvotra.fishin2go.gameobjects.lakes;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
import com.calvotra.fishin2go.misc.Challenge;

public class MongerIsland extends Lake
{
	private static final String TAG = "TigerPark";

	/**
	 * The thumbnail reuses the overlay drawable, and this constructor sets mBlockingLakeId and
	 * mPrice, which OtterCove's constructor does not.
	 */
	public MongerIsland ()
	{
        mNameResId = R.string.tigerpark_name;
        mDescriptionResId = R.string.tigerpark_description;
        mOverlayResId = R.drawable.india_overlay;
        mThumbnailResId = R.drawable.india_overlay;
        mWaterResId = R.drawable.india_water;
        mMaxDepth = 120;
        isSaltwater = true;

        mMaxDistance = 150;

        mId = 11;
		mSonarColorValue = 230;
		mCategory = 3;
		mBlockingLakeId = 4;
		mPrice = 350;
	}

	protected void initSounds()
    {
        // mSounds and mSoundTimers are parallel arrays: entry i of each belongs to the same sound,
        // and getNextSoundTime has one case for each of these five indices, 0 to 4.
        mSounds = new int[] {
                33,
                30,
                32,
                4,
                5
        };

        // The clock is read once, so every first play time is the same base plus that entry's own
        // getRandomSeconds(low, high) offset; sound 0, for example, gets an offset drawn from 15
        // to 30.
        long currTime = System.currentTimeMillis();
        mSoundTimers = new long[] {
                currTime + Global.getRandomSeconds(15, 30),
                currTime + Global.getRandomSeconds(25, 50),
                currTime + Global.getRandomSeconds(20, 60),
                currTime + Global.getRandomSeconds(40, 85),
                currTime + Global.getRandomSeconds(10, 35)
        };

        // Both arrays are assigned before the base initSounds runs, so anything it does with them
        // sees these values.
        super.initSounds();
    }

    /**
     * Draws a fresh random delay from the given sound's own range; any index outside 0 to 4 falls
     * through the switch and returns -1.
     */
    protected long getNextSoundTime(int soundIndex)
    {
        long delay = -1;
        switch (soundIndex) {
            case 0:     delay = Global.getRandomSeconds(36, 80); break;
            case 1:     delay = Global.getRandomSeconds(40, 90); break;
            case 2:     delay = Global.getRandomSeconds(15, 45); break;
            case 3:     delay = Global.getRandomSeconds(50, 120); break;
            case 4:     delay = Global.getRandomSeconds(30, 70); break;
        }
        return delay;
    }

	protected void createFish()
	{
        // Element 0 of getNumChallengesDone becomes prereqsMet and element 2 of
        // getCompletionPercent becomes totalCompletion; both are read once and reused by every
        // gated call below.
        int prereqsMet = getNumChallengesDone(Global.profile)[0];
        areMinChallengesDone(Global.profile);
        int totalCompletion = Global.profile.getCompletionPercent()[2];

        // stockSpecies takes the species, a count, then a low and a high bound; in several calls
        // the high bound is the species' getMaxWeight().
        stockSpecies (FishSpecies.YELLOWFIN_TUNA, 4, 70f, 100f);
        // At most one of the two large-tuna extras is added: a passing getChance(10) with at least
        // one prereq stocks the 100–300 fish and skips the else, and only when that test fails can
        // getChance(25) or seven prereqs add the 300–400 fish.
        if (Global.getChance(10) && prereqsMet >= 1) {
            stockSpecies (FishSpecies.YELLOWFIN_TUNA, 1, 100f, 300f);
        } else {
            if (Global.getChance(25) || prereqsMet >= 7)
                stockSpecies (FishSpecies.YELLOWFIN_TUNA, 1, 300f, 400f);
        }
        stockSpecies (FishSpecies.SKIPJACK_TUNA, 5, 5f, 33f);
        if (Global.getChance(7))
            stockSpecies (FishSpecies.SKIPJACK_TUNA, 1, 33f, 40f);
        stockSpecies (FishSpecies.TARPON, 3, 50f, 200f);
        stockSpecies (FishSpecies.TARPON, 1, 200f, 275f);
        if (Global.getChance(25))
            stockSpecies (FishSpecies.TARPON, 1, 275f, 300f);
        stockSpecies (FishSpecies.JACKSMELT, 3, 1f, 3f);
        stockSpecies (FishSpecies.MACKEREL, 8, 1f, 4f);
        stockSpecies (FishSpecies.GIANT_TREVALLY, 4, 46f, 110f);
        stockSpecies (FishSpecies.GIANT_TREVALLY, 1, 80f, 140f);
        if (Global.getChance(10) && prereqsMet >= 2)
            stockSpecies (FishSpecies.GIANT_TREVALLY, 1, 130f, FishSpecies.GIANT_TREVALLY.getMaxWeight());
        stockSpecies (FishSpecies.BARRACUDA, 3, 7f, 35f);
        stockSpecies (FishSpecies.BARRACUDA, 3, 30f, 63f);
        // && binds tighter than ||, so this reads getChance(25) || (getChance(7) && prereqsMet >=
        // 4), and the second draw is made only when the first one fails.
        if (Global.getChance(25) || Global.getChance(7) && prereqsMet >= 4)
            stockSpecies (FishSpecies.BARRACUDA, 1, 60f, FishSpecies.BARRACUDA.getMaxWeight());
        stockSpecies (FishSpecies.WAHOO, 4, 30f, 198f);
        stockSpecies (FishSpecies.KING_MACKEREL, 6, 10f, 55f);
        if (Global.getChance(15))
            stockSpecies (FishSpecies.KING_MACKEREL, 1, 50f, FishSpecies.KING_MACKEREL.getMaxWeight());
        stockSpecies (FishSpecies.CONGER_EEL, 2, 15f, 150f);
        stockSpecies (FishSpecies.GROUPER_BLACK, 6, 20f, 131f);
        stockSpecies (FishSpecies.BAT_RAY, 3, 15f, 100f);
        stockSpecies (FishSpecies.BLACK_STINGRAY, 5, 15f, 35f);
        stockSpecies (FishSpecies.BLACK_STINGRAY, 2, 30f, 56f);
        // With totalCompletion at 50, both stingray extras are added, because 50 >= 20 passes this
        // test without a draw and 50 >= 50 passes the next one; at 30 only this first one is
        // certain.
        if (totalCompletion >= 20 || Global.getChance(15))
            stockSpecies (FishSpecies.BLACK_STINGRAY, 1, 45f, 78f);
        if (totalCompletion >= 50)
            stockSpecies (FishSpecies.BLACK_STINGRAY, 1, 70f, FishSpecies.BLACK_STINGRAY.getMaxWeight());

        stockSpecies (FishSpecies.BLACK_MARLIN, 3, 80f, 500f);
        stockSpecies (FishSpecies.BLACK_MARLIN, 1, 450f, 800f);
        if (Global.getChance(10))
            stockSpecies (FishSpecies.BLACK_MARLIN, 1, 800f, FishSpecies.BLACK_MARLIN.getMaxWeight());
        // Needs both a getChance(10) pass and totalCompletion of at least 80; the high bound is
        // 200 above the species maximum, and the call uses the overload with a trailing false.
        if (Global.getChance(10) && totalCompletion >= 80)
            stockSpecies (FishSpecies.BLACK_MARLIN, 1, 1200f, FishSpecies.BLACK_MARLIN.getMaxWeight() + 200, false);
        stockSpecies (FishSpecies.PACIFIC_SAILFISH, 3, 50f, 214f);
        // Parsed as getChance(10) || (getChance(5) && prereqsMet >= 3).
        if (Global.getChance(10) || Global.getChance(5) && prereqsMet >= 3)
            stockSpecies (FishSpecies.PACIFIC_SAILFISH, 1, 200f, FishSpecies.PACIFIC_SAILFISH.getMaxWeight());
        stockSpecies (FishSpecies.TIGER_SHARK, 2, 50f, 800f);
        // Uses > 1, so two prereqs or a totalCompletion of 15 is enough; prereqsMet 1 with
        // totalCompletion 10 skips this shark.
        if (prereqsMet > 1 || totalCompletion >= 15)
            stockSpecies (FishSpecies.TIGER_SHARK, 1, 500f, 1500f);
        if (Global.getChance(10))
            stockSpecies (FishSpecies.TIGER_SHARK, 1, 1500f, FishSpecies.TIGER_SHARK.getMaxWeight());
        stockSpecies (FishSpecies.SILVERTIP_SHARK, 3, 80f, 350f);
        stockSpecies (FishSpecies.SILVERTIP_SHARK, 1, 250f, FishSpecies.SILVERTIP_SHARK.getMaxWeight());
	}

    protected void initChallenges()
    {
        // id++ hands out 0, 1, 2 and so on in build order, so moving or removing a block shifts
        // the id of every challenge after it.
        int id = 0;
        Challenge c;

        c = new Challenge(id++);
        c.setType_SpeciesGear(67, 250, 0);
        c.setPoints(10);
        mChallenges.add(c);

        c = new Challenge(id++);
        c.setType_SpeciesWeight(80, 145);
        c.setPoints(10);
        mChallenges.add(c);

        c = new Challenge(id++);
        c.setType_SpeciesGear(73, 100, 1);
        c.setPoints(10);
        mChallenges.add(c);

        c = new Challenge(id++);
        c.setType_SpeciesWeight(78, 180);
        c.setPoints(10);
        mChallenges.add(c);

        c = new Challenge(id++);
        c.setType_SpeciesWeight(74, 90);
        c.setPoints(20);
        mChallenges.add(c);

        c = new Challenge(id++);
        c.setType_SpeciesGearTime(98, 350, 0, 180);
        c.setPoints(20);
        mChallenges.add(c);

        c = new Challenge(id++);
        c.setType_SpeciesWeight(96, 280);
        c.setPoints(20);
        mChallenges.add(c);
        
        c = new Challenge(id++);
        c.setType_SpeciesLureTag(97, 700, 27);
        c.setPoints(20);
        mChallenges.add(c);

        c = new Challenge(id++);
        c.setType_SpeciesWeight(97, 1900);
        c.setPoints(20);
        mChallenges.add(c);

        // The last challenge carries 30 points, which brings the list to 170 points over ten
        // challenges.
        c = new Challenge(id++);
        c.setType_SpeciesWeight(66, 1700);
        c.setPoints(30);
        mChallenges.add(c);

        // Set to 8, against the ten challenges added above.
        mNumChallengesToUnlock = 8;
    }
}
