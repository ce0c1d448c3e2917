/*
 * Defines a saltwater lake in the same shape as MongerIsland. The constructor fills base-class
 * fields and sets mAlwaysUnlocked. initSounds and getNextSoundTime schedule five ambient sounds,
 * createFish stocks fish, and initChallenges builds twelve challenges. createFish reads a prereq
 * count and the areMinChallengesDone flag from Global.profile, and these gate many of the
 * large-fish extras. Unlike MongerIsland, it does not read the profile's completion percent.
 */
package com.calvotra.fishin2go.gameobjects.lakes;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.R;
import com.calvotra.fishin2go.gameobjects.FishSpecies;
import com.calvotra.fishin2go.misc.Challenge;

public class OtterCove extends Lake
{
    private static final String TAG = "OtterCove";

    /**
     * Sets mAlwaysUnlocked and no price or blocking lake, unlike MongerIsland's constructor.
     */
    public OtterCove ()
    {
        mAlwaysUnlocked = true;
        mNameResId = R.string.ottercove_name;
        mDescriptionResId = R.string.ottercove_description;
        mOverlayResId = R.drawable.otter_overlay;
        mThumbnailResId = R.drawable.otter_overlay;
        mWaterResId = R.drawable.otter_water;
        mMaxDepth = 150;
        isSaltwater = true;

        mMaxDistance = 150;

        mCategory = 3;
        mId = 7;
    }

    protected void initSounds()
    {
        // Index i of mSounds pairs with index i of mSoundTimers and with case i in
        // getNextSoundTime.
        mSounds = new int[] {
                3,
                27,
                25,
                18,
                26
        };

        // One shared clock reading is the base for every first play time; each entry adds its own
        // random offset to it.
        long currTime = System.currentTimeMillis();
        mSoundTimers = new long[] {
                currTime + Global.getRandomSeconds(30, 70),
                currTime + Global.getRandomSeconds(28, 40),
                currTime + Global.getRandomSeconds(15, 50),
                currTime + Global.getRandomSeconds(20, 40),
                currTime + Global.getRandomSeconds(10, 30)
        };

        // The arrays are filled before the base initSounds runs, so any use it makes of them sees
        // these values.
        super.initSounds();
    }

    /**
     * Sound 4 has the narrowest repeat range, 25 to 30; an index outside 0 to 4 returns -1.
     */
    protected long getNextSoundTime(int soundIndex)
    {
        long delay = -1;
        switch (soundIndex) {
            case 0:     delay = Global.getRandomSeconds(30, 60); break;
            case 1:     delay = Global.getRandomSeconds(40, 90); break;
            case 2:     delay = Global.getRandomSeconds(10, 45); break;
            case 3:     delay = Global.getRandomSeconds(45, 70); break;
            case 4:     delay = Global.getRandomSeconds(25, 30); break;
        }
        return delay;
    }

    protected void createFish()
    {
        // prereqsMet and minMet are read once and reused by every gated stocking call below.
        int prereqsMet = getNumChallengesDone(Global.profile)[0];
        boolean minMet = areMinChallengesDone(Global.profile);

        stockSpecies (FishSpecies.YELLOWFIN_TUNA, 4, 15f, 50f);
        stockSpecies (FishSpecies.YELLOWFIN_TUNA, 3, 50f, 70f);
        stockSpecies (FishSpecies.YELLOWFIN_TUNA, 1, 70f, 100f);

        // The else on the next statement belongs to this if, so the 300–400 tuna is tried only
        // when this 100–300 test fails.
        if (Global.getChance(10) && prereqsMet >= 1)
            stockSpecies (FishSpecies.YELLOWFIN_TUNA, 1, 100f, 300f);

        else if (Global.getChance(25) || prereqsMet >= 7)
            stockSpecies (FishSpecies.YELLOWFIN_TUNA, 1, 300f, 400f);

        // Precedence makes this getChance(25) || (prereqsMet >= 4 && getChance(7)); the three
        // bluefin tests are independent, so one call can add a bluefin in each of the three
        // ranges.
        if (Global.getChance(25) || prereqsMet >= 4 && Global.getChance(7))
            stockSpecies (FishSpecies.BLUEFIN_TUNA, 1, 1000f, FishSpecies.BLUEFIN_TUNA.getMaxWeight());

        if (Global.getChance(10) || prereqsMet >= 2 && Global.getChance(5))
            stockSpecies (FishSpecies.BLUEFIN_TUNA, 1, 500f, 1000f);

        if (Global.getChance(5))
            stockSpecies (FishSpecies.BLUEFIN_TUNA, 1, 200f, 500f);

        stockSpecies (FishSpecies.SKIPJACK_TUNA, 5, 5f, 33f);

        if (Global.getChance(7))
            stockSpecies (FishSpecies.SKIPJACK_TUNA, 1, 33f, 40f);

        stockSpecies (FishSpecies.MAHIMAHI, 2, 10f, 100f);

        if (prereqsMet >= 1 && Global.getChance(7))
            stockSpecies (FishSpecies.MAHIMAHI, 1, 100f, 200f);

        stockSpecies (FishSpecies.JACKSMELT, 3, 1f, 3f);
        stockSpecies (FishSpecies.MACKEREL, 8, 1f, 4f);
        stockSpecies (FishSpecies.REDDRUM, 3, 40f, 70f);

        // This is the only use of minMet; when it is false, the 70–96 red drum is never added,
        // whatever the draw.
        if (minMet && Global.getChance(7))
            stockSpecies (FishSpecies.REDDRUM, 1, 70f, 96f);

        if (Global.getChance(7) || Global.getChance(3) && prereqsMet >= 2)
            stockSpecies (FishSpecies.BLUE_MARLIN, 1, 300f, 1500f);

        // At most one of the top two marlin ranges is added per call, because a pass here skips
        // the 1500–2000 else branch.
        if (Global.getChance(100) || prereqsMet >= 7 && Global.getChance(10))
            stockSpecies (FishSpecies.BLUE_MARLIN, 1, 2000f, 2200f);

        else if (Global.getChance(20) || prereqsMet >= 4 && Global.getChance(10))
            stockSpecies (FishSpecies.BLUE_MARLIN, 1, 1500f, 2000f);

        stockSpecies (FishSpecies.BIGEYE_TUNA, 4, 50f, 200f);
        stockSpecies (FishSpecies.SALMON_ATLANTIC, 3, 15f, 25f);
        stockSpecies (FishSpecies.SALMON_ATLANTIC, 1, 25f, 60f);

        // With five or more prereqs, the right side still needs a getChance(10) pass, whereas the
        // largest mako below needs only the prereq count.
        if (Global.getChance(75) || prereqsMet >= 5 && Global.getChance(10))
            stockSpecies (FishSpecies.SALMON_ATLANTIC, 1, 60f, 80f);

        stockSpecies (FishSpecies.SALMON_COHO, 6, 8f, 15f);
        stockSpecies (FishSpecies.MAKO_SHARK, 3, 80f, 150f);

        if (Global.getChance(10))
            stockSpecies (FishSpecies.MAKO_SHARK, 1, 150f, 600f);

        if (Global.getChance(20) || prereqsMet >= 2 && Global.getChance(5))
            stockSpecies (FishSpecies.MAKO_SHARK, 1, 600f, 1200f);

        // The getChance(75) draw is always made first, but prereqsMet of 5 or more stocks this
        // mako whatever the draw returns.
        if (Global.getChance(75) || prereqsMet >= 5)
            stockSpecies (FishSpecies.MAKO_SHARK, 1, 1200f, 1400f);

        stockSpecies (FishSpecies.BARRACUDA, 4, 6f, 40f);
        stockSpecies (FishSpecies.RED_SNAPPER, 5, 4f, 30f);
        stockSpecies (FishSpecies.ROCKFISH_BLACK, 3, 4f, 8f);
        stockSpecies (FishSpecies.ROCKFISH_BLUE, 2, 2f, 6f);
        stockSpecies (FishSpecies.ROCKFISH_QUILLBACK, 2, 4f, 8f);
        stockSpecies (FishSpecies.ROCKFISH_COPPER, 3, 2f, 6f);

        // Tiger rockfish is added only through this draw; no call adds it unconditionally.
        if (Global.getChance(10))
            stockSpecies (FishSpecies.ROCKFISH_TIGER, 1, 6f, 10f);

        stockSpecies (FishSpecies.FLOUNDER, 8, 5f, 20f);
        stockSpecies (FishSpecies.LOBSTER, 3, 3f, 15f);
        stockSpecies (FishSpecies.LOBSTER, 1, 15f, 30f);

        // Conger eel has no fixed stock in this lake, so this test is its only source, and a pass
        // adds four at once.
        if (Global.getChance(50) || prereqsMet >= 7 && Global.getChance(2))
            stockSpecies (FishSpecies.CONGER_EEL, 4, 15f, 100f);

    }

    protected void initChallenges()
    {
        // Ids run from 0 to 11 in build order, so reordering blocks renumbers them.
        int id = 0;
        Challenge c;

        c = new Challenge(id++);
        c.setType_Species(26);
        c.setPoints(10);
        mChallenges.add(c);

        c = new Challenge(id++);
        c.setType_SpeciesGear(48, 30, 1);
        c.setPoints(10);
        mChallenges.add(c);

        c = new Challenge(id++);
        c.setType_SpeciesGear(46, 90, 0);
        c.setPoints(10);
        mChallenges.add(c);

        c = new Challenge(id++);
        c.setType_SpeciesWeight(44, 800);
        c.setPoints(10);
        mChallenges.add(c);

        c = new Challenge(id++);
        c.setType_SpeciesGear(45, 75, 3);
        c.setPoints(10);
        mChallenges.add(c);

        c = new Challenge(id++);
        c.setType_Species(50);
        c.setPoints(10);
        // This is the only challenge in this list with addLureReward, and it is called before the
        // challenge is added to mChallenges.
        c.addLureReward(51);
        mChallenges.add(c);

        c = new Challenge(id++);
        c.setType_SpeciesWeight(46, 275);
        c.setPoints(20);
        mChallenges.add(c);

        c = new Challenge(id++);
        c.setType_SpeciesWeight(47, 900);
        c.setPoints(20);
        mChallenges.add(c);

        c = new Challenge(id++);
        c.setType_SpeciesGearTime(51, 50, 2, 180);
        c.setPoints(20);
        mChallenges.add(c);

        c = new Challenge(id++);
        c.setType_SpeciesGear(52, 25, 1);
        c.setPoints(20);
        mChallenges.add(c);

        c = new Challenge(id++);
        c.setType_Species(80);
        c.setPoints(30);
        mChallenges.add(c);

        // The list totals 200 points: six challenges at 10, four at 20 and two at 30.
        c = new Challenge(id++);
        c.setType_SpeciesWeight(50, 1900);
        c.setPoints(30);
        mChallenges.add(c);

        // Set to 7, against the twelve challenges added above.
        mNumChallengesToUnlock = 7;
    }
}
