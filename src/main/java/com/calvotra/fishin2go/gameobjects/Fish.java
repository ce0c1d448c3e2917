/*
 * Models one fish: its weight, its species, a random mood, and a fight behavior chosen from the
 * species' key. wantsToBite runs a chain of random gates. First comes the species' willingness and
 * odds, then a weight band tied to the hook-size preference and retried according to skill level,
 * then mood-versus-lure-contrast interest, with fallbacks for reward lures, jerks and live bait.
 * LocationBehavior turns a lake depth into a random starting depth between two fractional bounds.
 * Fight calls (initFight, nibble, status, stats) are passed on to the behavior object built in the
 * constructor.
 */
package com.calvotra.fishin2go.gameobjects;

import android.content.Context;
import android.util.Log;

import com.calvotra.fishin2go.Global;
import com.calvotra.fishin2go.gameobjects.fightbehaviors.AmazonCatfishFightBehavior;
import com.calvotra.fishin2go.gameobjects.fightbehaviors.AmazonPredatorFightBehavior;
import com.calvotra.fishin2go.gameobjects.fightbehaviors.BassFightBehavior;
import com.calvotra.fishin2go.gameobjects.fightbehaviors.CatfishFightBehavior;
import com.calvotra.fishin2go.gameobjects.fightbehaviors.FightBehavior;
import com.calvotra.fishin2go.gameobjects.fightbehaviors.HalibutFightBehavior;
import com.calvotra.fishin2go.gameobjects.fightbehaviors.PanfishFightBehavior;
import com.calvotra.fishin2go.gameobjects.fightbehaviors.SalmonFightBehavior;
import com.calvotra.fishin2go.gameobjects.fightbehaviors.SharkFightBehavior;
import com.calvotra.fishin2go.gameobjects.lakes.Lake;
import com.calvotra.fishin2go.gameobjects.lures.LureObject;
import com.calvotra.fishin2go.misc.GameState;

/**
 * The physical properties of a particular fish.
 */
public class Fish {
    /**
     * Interest levels; the constructor sets every fish to medium, and nothing in this class reads
     * the field afterwards.
     */
    public static final int INTEREST_LOW = 0;
    public static final int INTEREST_MEDIUM = 1;
    public static final int INTEREST_HIGH = 2;

    /**
     * Mood values select a branch in isInterestedInLure; NUM_MOODS is the upper bound passed to
     * the random draw in the constructor.
     */
    public final static int MOOD_AGGRESSIVE = 0;
    public final static int MOOD_HUNGRY = 1;
    public final static int MOOD_PASSIVE = 2;
    public final static int MOOD_CURIOUS = 3;
    public final static int NUM_MOODS = 4;
    private float mWeight;
    private FishSpecies mSpecies;
    protected int mInterestLevel;
    private FightBehavior mFightBehavior;

    private static final String TAG = "Fish";
    private int mMood;
    /**
     * Each constant is a pair of fractions of lake depth that getDepth scales into whole-number
     * bounds, e.g. SURFACE in a lake 40 deep gives bounds 2 and 12.
     */
    public enum LocationBehavior {
        BASS(.05f, .7f),
        PANFISH(.05f, .9f),
        BOTTOM_FEEDER(.8f, 1f),
        ROCKFISH(.5f, .9f),
        DEEPWATER(.6f, 1f),
        SURFACE(.05f, .3f);

        private float mMaxRangeFactor;
        private float mMinRangeFactor;

        /**
         * Arguments arrive as (min, max), the reverse of the field declaration order, so each
         * constant lists its shallow bound first.
         */
        LocationBehavior(float minRange, float maxRange) {
            mMaxRangeFactor = maxRange;
            mMinRangeFactor = minRange;
        }

        /**
         * clarity, weather and timeOfDay are accepted but not used. Bounds are truncated to int:
         * DEEPWATER in a lake 50 deep draws between 30 and 50.
         */
        public int getDepth(int lakeDepth, final int clarity, int weather, int timeOfDay) {
            return Global.getRandomInt((int) (lakeDepth * mMinRangeFactor), (int) (lakeDepth * mMaxRangeFactor));
        }

        public float getMaxRangeFactor() {
            return mMaxRangeFactor;
        }

        public float getMinRangeFactor() {
            return mMinRangeFactor;
        }
    }


    /**
     * Keys returned by the species' getFightBehaviorKey and turned into behavior objects by
     * createFightBehavior.
     */
    public static final int FIGHTBEHAVIOR_BASS = 0;
    public static final int FIGHTBEHAVIOR_CATFISH = 1;
    public static final int FIGHTBEHAVIOR_PANFISH = 2;
    public static final int FIGHTBEHAVIOR_SALMON = 3;
    public static final int FIGHTBEHAVIOR_SHARK = 4;
    public static final int FIGHTBEHAVIOR_AMAZPREDATOR = 5;
    public static final int FIGHTBEHAVIOR_HALIBUT = 6;
    public static final int FIGHTBEHAVIOR_STURGEON = 7;
    public static final int FIGHTBEHAVIOR_AMAZCATFISH = 8;

    private float xSpeed;
    /**
     * Starts at 0 in the constructor; being public, it can be read and set from outside the class.
     */
    public float sonarY;

    /**
     * Each fish gets its own mood draw, so two fish of one species can differ in which lure
     * contrasts they take; the fight behavior is handed this fish when it is built.
     */
    public Fish(FishSpecies species, float fishWeight) {
        mWeight = fishWeight;
        sonarY = 0f;
        mSpecies = species;
        mMood = Global.getRandomInt(Fish.MOOD_AGGRESSIVE, Fish.NUM_MOODS);
        mInterestLevel = Fish.INTEREST_MEDIUM;
        mFightBehavior = createFightBehavior(species.getFightBehaviorKey());
    }


    public void initFight(long upTime, GameState uiState) {
        mFightBehavior.initFight(upTime, uiState);
    }

    /**
     * Heuristic of all factors regarding it, it only bites if others succeeds
     *
     * @param lureObject the lure being used, i.e. hook, swimbait, spinner, etc
     * @return whether the fish bites hook or not
     */
    public boolean wantsToBite(LureObject lureObject, Lake lake, int jerk) {
        // Skill level 1 skips every other check: the fish bites if either of two getChance(2)
        // draws passes.
        if (Global.prefsSkillLevel == 1)
            return Global.getChance(2) || Global.getChance(2);
        // A species that won't take this lure, or a bite-odds level of -1, ends the check at once;
        // otherwise the level is converted for the current skill and must pass one draw.
        boolean canSpeciesBite = mSpecies.willBite(lureObject);
        int biteOddsLevel = mSpecies.getBiteOdds(lureObject);
        if (canSpeciesBite && biteOddsLevel != -1) {
            int biteOdds = Global.getBiteOddsForSkill(biteOddsLevel);
            if (!Global.getChance(biteOdds)) {
                Log.v(TAG, "FALIED BITE ODDS");
                return false;
            }
        } else {
            return false;
        }
        boolean wouldBite = false;
        // 9999 stays when the weight falls in no band for the current hook size, e.g. hook size 1
        // with a weight of 20.
        int weightOdds = 9999;
        // odds depend on the hook size in use and the weight of the fish
        switch (Global.prefsHooksize) {
            // Hook size 0 favours middle weights: 50 gives 1, 10 gives 5, 130 gives 10, and 200 or
            // more keeps 9999.
            case 0:
                if (mWeight < 15)
                    weightOdds = 5;
                else if (mWeight < 80)
                    weightOdds = 1;
                else if (mWeight < 120)
                    weightOdds = 3;
                else if (mWeight < 160)
                    weightOdds = 10;
                else if (mWeight < 200)
                    weightOdds = 20;
                break;
            case 1:
                if (mWeight < 10)
                    weightOdds = 1;
                else if (mWeight < 15)
                    weightOdds = 2;
                break;
            case 2:
                if (mWeight < 15)
                    weightOdds = 1;
                else if (mWeight < 30)
                    weightOdds = 3;
                else if (mWeight < 60)
                    weightOdds = 6;
                break;
            // Only weights above 80 get odds here; 400 gives 3, and 1000 or more keeps 9999.
            case 3:
                if (mWeight > 80) {
                    if (mWeight < 300)
                        weightOdds = 1;
                    else if (mWeight < 500)
                        weightOdds = 3;
                    else if (mWeight < 800)
                        weightOdds = 6;
                    else if (mWeight < 1000)
                        weightOdds = 10;
                }
                break;
            // Weights above 250 up to 300 take 4; above 300 the bands run from 1 below 800 to 50
            // below 2000.
            case 4:
                if (mWeight > 300) {
                    if (mWeight < 800)
                        weightOdds = 1;
                    else if (mWeight < 1200)
                        weightOdds = 2;
                    else if (mWeight < 1400)
                        weightOdds = 5;
                    else if (mWeight < 1600)
                        weightOdds = 15;
                    else if (mWeight < 2000)
                        weightOdds = 50;
                } else if (mWeight > 250)
                    weightOdds = 4;
                break;
            // Only weights over 1200 get odds here, and those always pass because the == 1 test
            // below short-circuits the draw.
            case 5:
                if (mWeight > 1200)
                    weightOdds = 1;
                break;
        }

        // number of attempts at the weight odds depends on the skill level
        switch (Global.prefsSkillLevel) {
            case 0:
                for (int i = 0; i < 2; i++)
                    if (Global.getChance(weightOdds) || weightOdds == 1) {
                        wouldBite = true;
                        break;
                    }
                break;
            case 2:
                for (int i = 0; i < 5; i++)
                    if (Global.getChance(weightOdds) || weightOdds == 1) {
                        wouldBite = true;
                        break;
                    }
                break;
            case 3:
                wouldBite = Global.getChance(weightOdds) || weightOdds == 1;
                break;
        }

        if (!wouldBite) {
            Log.v(TAG, "Failed weight bite");
            return false;
        }
        // Past the weight gate, mood-versus-contrast interest decides first; each later gate is
        // tried only if all earlier ones failed.
        if (isInterestedInLure(lureObject))
            return true;
        Log.v(TAG, "Failed lure interest");

        // Reward-unlockable lures get their own getChance(4) draw.
        if (lureObject.isRewardUnlockable() && Global.getChance(4)) {
            return true;
        }
        // jerk values 1 and 2 earn one getChance(7) draw; 0 or any other value skips it.
        if (jerk == 2 || jerk == 1) {
            wouldBite = Global.getChance(7);
            if (wouldBite)
                return wouldBite;
        }

        Log.v(TAG, "Failed jerk");
        // Live bait gets a separate getChance(7) draw, so a jerked live bait has two chances here.
        if (lureObject.isLiveBait()) {
            wouldBite = Global.getChance(7);
            if (wouldBite)
                return wouldBite;
        }
        return false;
    }

    /**
     * Maps mood to the accepted contrast values: aggressive takes any, hungry 0 or 1, passive 0 or
     * 2, curious 2 or 3; e.g. a hungry fish with contrast 2 returns false. A mood outside 0–3 also
     * returns false.
     */
    public boolean isInterestedInLure(LureObject lureObject) {
        int lureContrast = lureObject.getContrast();
        switch (mMood) {
            case MOOD_AGGRESSIVE:
                return true;
            case MOOD_HUNGRY:
                switch (lureContrast) {
                    case 0:
                    case 1:
                        return true;
                    default:
                        return false;
                }
            case MOOD_PASSIVE:
                switch (lureContrast) {
                    case 0:
                    case 2:
                        return true;
                    default:
                        return false;
                }
            case MOOD_CURIOUS:
                switch (lureContrast) {
                    case 2:
                    case 3:
                        return true;
                    default:
                        return false;
                }
        }
        return false;
    }

    /**
     * Delegates to the species' LocationBehavior; the result is random, so two calls with the same
     * arguments can give different depths.
     */
    public int getInitialDepth(int lakeDepth, int clarity, int weather, int timeOfDay) {
        return mSpecies.getLocationBehavior().getDepth(lakeDepth, clarity, weather, timeOfDay);
    }

    /**
     * Replaces the behavior chosen in the constructor; all later fight calls go to the new one.
     */
    public void setFightBehavior(FightBehavior fightBehavior) {
        mFightBehavior = fightBehavior;
    }

    public FishSpecies getSpecies() {
        return mSpecies;
    }

    public float getWeight() {
        return mWeight;
    }

    public void nibble(Context context, LureObject lureObject) {
        mFightBehavior.nibble(context, lureObject);
    }
    /**
     * The text comes entirely from the behavior's toString.
     */
    public String getFightStatsString() {
        return mFightBehavior.toString();
    }

    /**
     * The sturgeon key builds a HalibutFightBehavior, the same class as the halibut key. Any other
     * key returns null, leaving mFightBehavior null until setFightBehavior is called.
     */
    private FightBehavior createFightBehavior(int fightBehaviorKey) {
        FightBehavior fightBehavior = null;
        switch (fightBehaviorKey) {
            case FIGHTBEHAVIOR_BASS:
                fightBehavior = new BassFightBehavior(this);
                break;
            case FIGHTBEHAVIOR_CATFISH:
                fightBehavior = new CatfishFightBehavior(this);
                break;
            case FIGHTBEHAVIOR_PANFISH:
                fightBehavior = new PanfishFightBehavior(this);
                break;
            case FIGHTBEHAVIOR_SALMON:
                fightBehavior = new SalmonFightBehavior(this);
                break;
            case FIGHTBEHAVIOR_SHARK:
                fightBehavior = new SharkFightBehavior(this);
                break;
            case FIGHTBEHAVIOR_AMAZPREDATOR:
                fightBehavior = new AmazonPredatorFightBehavior(this);
                break;
            case FIGHTBEHAVIOR_HALIBUT:
                fightBehavior = new HalibutFightBehavior(this);
                break;
            case FIGHTBEHAVIOR_STURGEON:
                fightBehavior = new HalibutFightBehavior(this);
                break;
            case FIGHTBEHAVIOR_AMAZCATFISH:
                fightBehavior = new AmazonCatfishFightBehavior(this);
                break;
            default:
                break;
        }
        return fightBehavior;
    }

    public FightBehavior getFightBehavior() {
        return mFightBehavior;
    }
    public int getFightStatus() {
        return mFightBehavior.getStatus();
    }
}
