package com.calvotra.fishin2go.gameobjects.fightbehaviors;

import com.calvotra.fishin2go.gameobjects.Fish;

/**
 * Few runs and no jumps: it dives for the bottom and sits there, stubborn and slow to tire.
 */
public class CatfishFightBehavior extends FightBehavior {

    public CatfishFightBehavior(Fish fish) {
        super(fish);
        mRunChance = 20;
        mDiveChance = 35;
        mRunPull = 1f;
        mDivePull = 1.3f;
        mRestPull = 0.6f;
        mRunMs = 3000;
        mRestMs = 3500;
        mEnduranceMs = 25000;
        mEnduranceMsPerLb = 1500;
        mHoldMs = 9000;
        mNibbleMinMs = 1500;
        mNibbleMaxMs = 4000;
    }
}
