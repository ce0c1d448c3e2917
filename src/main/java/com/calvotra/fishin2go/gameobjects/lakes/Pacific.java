/*
 * Sets up a saltwater lake with a price of 350 and a blocking lake id of 5, filling the same Lake
 * hooks for ambient sounds, fish stock and challenges. The sound ids, their first timers and the
 * per-index delays in getNextSoundTime must stay aligned. Most of the stock is fixed, but many
 * trophy-sized groups are added only when random rolls succeed or the profile shows enough
 * completed challenges, completion percentage or points. Ten challenges are registered, and the
 * unlock count is derived from the list size.
 */
package com.calvotra.fishin2go.gameobjects.lakes;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
import com.calvotra.fishin2go.misc.Challenge;

public class Pacific extends Lake {
    private static final String TAG = "Pacific";

    public Pacific() {
        mNameResId = R.string.pacific_name;
        mDescriptionResId = R.string.pacific_description;
        mOverlayResId = R.drawable.pacsun_overlay;
        mThumbnailResId = R.drawable.pacsun_overlay;
        mWaterResId = R.drawable.pacsun_water;
        mMaxDepth = 150; // Has a deep depth
        isSaltwater = true;
        mMaxDistance = 150;

        mId = 14;
        mCategory = 1;
        mBlockingLakeId = 5;
        mPrice = 350;
    }

    protected void initSounds() {
        // Four sound ids. mSoundTimers and the cases in getNextSoundTime must match this length
        // and order.
        mSounds = new int[] { 27, 25,
                18, 26, };
        long curTime = System.currentTimeMillis();
        mSoundTimers = new long[] {
                Global.getRandomSeconds(15, 50) + curTime,
                Global.getRandomSeconds(28, 40) + curTime,
                Global.getRandomSeconds(30, 70) + curTime,
                Global.getRandomSeconds(20, 40) + curTime,};
        // Runs only once both arrays are set.
        super.initSounds();
    }

    /**
     * Indices 0 to 3 map to the four sounds, and any other index returns -1.
     */
    protected long getNextSoundTime(int soundIndex) {
        long secsToWait;
        switch(soundIndex) {
            case 0: secsToWait = Global.getRandomSeconds(30, 60); break;
            case 1: secsToWait = Global.getRandomSeconds(40, 90); break;
            case 2: secsToWait = Global.getRandomSeconds(45, 70); break;
            case 3: secsToWait = Global.getRandomSeconds(25, 30); break;
            default: secsToWait = -1;
        }
        return secsToWait;
    }

    protected void createFish() {
    	// Fish population updates based on number of completed achievements
    	int compChallenges = getNumChallengesDone(Global.profile)[0];
    	boolean allMinChallengesDone = areMinChallengesDone(Global.profile);
    	
        stockSpecies(FishSpecies.SALMON_CHINOOK, 5, 8f, 40f);
        stockSpecies(FishSpecies.SALMON_COHO, 2, 3f, 10f);
        // && binds tighter than ||, so this reads as getChance(10), or getChance(5) together with
        // at least two challenges done. With none done, only the first roll can add the large
        // coho.
        if (Global.getChance(10) || Global.getChance(5) && compChallenges >= 2) 
        	stockSpecies(FishSpecies.SALMON_COHO, 1, 25f, 35f);
        stockSpecies(FishSpecies.SALMON_PINK, 2, 8f, 14f);
        stockSpecies(FishSpecies.SALMON_SOCKEYE, 2, 5f, 14f);
        stockSpecies(FishSpecies.RED_SNAPPER, 3, 5f, 55f);
        stockSpecies(FishSpecies.ROCKFISH_QUILLBACK, 3, 4f, 8f);
        stockSpecies(FishSpecies.ROCKFISH_COPPER, 3, 2f, 8f);
        stockSpecies(FishSpecies.ROCKFISH_BLUE, 3, 2f, 8f);
        stockSpecies(FishSpecies.JACKSMELT, 3, 1f, 3f);
        stockSpecies(FishSpecies.MACKEREL, 3, 1f, 3f);
        stockSpecies(FishSpecies.LINGCOD, 2, 25f, 80f);
        stockSpecies(FishSpecies.HALIBUT, 3, 80f, 350f);
        stockSpecies(FishSpecies.FLOUNDER, 5, 2f, 15f);
        if (Global.getChance(10)) {
        	stockSpecies(FishSpecies.FLOUNDER, 1, 15f, 21f);
        }
        stockSpecies(FishSpecies.BAT_RAY, 5, 6f, 150f);
        if (Global.getChance(10) && compChallenges >= 3)
        	stockSpecies(FishSpecies.BAT_RAY, 1, 150f, 200f);
        stockSpecies(FishSpecies.STRIPED_BASS, 4, 15f, 80f);
        stockSpecies(FishSpecies.WAHOO, 2, 40f, 140f);
        // Either the first roll alone, or the minimum challenges plus a second roll, adds a 140f
        // to 200f wahoo. The second roll is made only when the first fails and
        // allMinChallengesDone is true.
        if (Global.getChance(100) || allMinChallengesDone && Global.getChance(5))
        	stockSpecies(FishSpecies.WAHOO, 1, 140f, 200f);
        stockSpecies(FishSpecies.SKIPJACK_TUNA, 3, 10f, 33f);
        stockSpecies(FishSpecies.YELLOWFIN_TUNA, 5, 40f, 200f);
        // One bluefin is always stocked, while the 700f to 1000f one depends on a roll.
        stockSpecies(FishSpecies.BLUEFIN_TUNA, 1, 200f, 700f);
        if (Global.getChance(15))
        	stockSpecies(FishSpecies.BLUEFIN_TUNA, 1, 700f, 1000f);
        stockSpecies(FishSpecies.BIGEYE_TUNA, 2, 50f, 300f);
        // By the same precedence, the second roll is made only when the first fails and at least
        // two challenges are done.
        if (Global.getChance(20) || compChallenges >= 2 && Global.getChance(10))
        	stockSpecies(FishSpecies.BIGEYE_TUNA, 1, 300f, 440f);
        stockSpecies(FishSpecies.MAKO_SHARK, 2, 80f, 400f);
        if (Global.getChance(25))
        	stockSpecies(FishSpecies.MAKO_SHARK, 1, 400f, 1400f);
        stockSpecies(FishSpecies.LEOPARD_SHARK, 3, 4f, 40f);
        stockSpecies(FishSpecies.HAMMERHEAD_SHARK, 2, 80f, 150f);
        // This else-if chain adds at most one extra hammerhead. The first roll gives 150f to 400f.
        // Failing that, five or more challenges and a roll give 800f to 1300f, and then two or
        // more challenges and a roll give 400f to 800f. With three challenges done, only the first
        // and third branches can fire.
        if (Global.getChance(10))
        	stockSpecies(FishSpecies.HAMMERHEAD_SHARK, 1, 150f, 400f);
        else if (compChallenges >= 5 && Global.getChance(10))	// Sometimes larger hammerheads
        	stockSpecies(FishSpecies.HAMMERHEAD_SHARK, 1, 800f, 1300f);
        else if (compChallenges >= 2 && Global.getChance(10))
        	stockSpecies(FishSpecies.HAMMERHEAD_SHARK, 1, 400f, 800f);
        stockSpecies(FishSpecies.STURGEON_WHITE, 1, 90f, 300f);
        if (Global.getChance(10))
        	stockSpecies(FishSpecies.STURGEON_WHITE, 1, 300f, 470f);
        // Only index 2 of the completion percentages decides the great white tiers below, and
        // getPoints acts as a separate gate.
        int[] challengeCompletion = Global.profile.getCompletionPercent();
        // Tiers are tested from largest to smallest, so at most one great white is stocked. With
        // completion 40 and 300 points, the 90, 70 and 50 tests and the points test all fail, and
        // the 30 test alone selects the 200f to 1000f shark. The final roll is therefore reached
        // only below 30 percent, once the other gates also fail.
        if (challengeCompletion[2] >= 90 && Global.getChance(25)) {			// Giant Great White
        	stockSpecies(FishSpecies.GREAT_WHITE_SHARK, 1, 2000f, 2600f);
        } else if (Global.getChance(15) && challengeCompletion[2] >= 70) {	// Mid-sized Great Whites
        	stockSpecies(FishSpecies.GREAT_WHITE_SHARK, 1, 1000f, 2000f);
        } else if (Global.getChance(15) && challengeCompletion[2] >= 50 || Global.profile.getPoints() > 800 && Global.getChance(2)) {
        	stockSpecies(FishSpecies.GREAT_WHITE_SHARK, 1, 600f, 1500f);	// Medium Great Whites
        } else if (Global.getChance(500) || Global.profile.getPoints() > 500 && Global.getChance(5) || challengeCompletion[2] >= 30) {
        	stockSpecies(FishSpecies.GREAT_WHITE_SHARK, 1, 200f, 1000f);	// Medium Great Whites
        } else if (Global.getChance(25)) {
        	stockSpecies(FishSpecies.GREAT_WHITE_SHARK, 1, 200f, 600f);
        }
    }

    protected void initChallenges() {
        int id = 0;
        // id++ gives challenge ids 0 to 9 in insertion order, so inserting or moving one shifts
        // the ids after it.
        Challenge c = new Challenge(id++);
        c.setType_SpeciesGear(15, 70f, 2);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesWeight(23, 30f);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesTime(75, 375f, 240);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGearTime(74, 100f, 0, 180);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGearLureTag(78, 70f, 3, 22);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGearTime(36, 450f, 3, 300);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesGear(44, 600f, 3);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesTime(74, 180f, 120);
        c.setPoints(20);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_SpeciesWeight(75, 1250f);
        c.addLureReward(44);
        c.setPoints(30);
        mChallenges.add(c);
        c = new Challenge(id++);
        c.setType_Species(76);
        c.setPoints(30);
        mChallenges.add(c);
        // With ten challenges registered this evaluates to 9, so adding or removing a challenge
        // also changes the unlock count.
        mNumChallengesToUnlock = mChallenges.size() - 1;
    }
}
