package com.calvotra.fishin2go.gameobjects.fightbehaviors;

import com.calvotra.fishin2go.gameobjects.Fish;

/**
 * Halibut and sturgeon: they dive and hug the bottom, the most stubborn of all, and seldom run.
 */
public class HalibutFightBehavior extends FightBehavior {

    public HalibutFightBehavior(Fish fish) {
        super(fish);
        mRunChance = 10;
        mDiveChance = 45;
        mDivePull = 1.4f;
        mRestPull = 0.8f;
        mRunMs = 3000;
        mRestMs = 4000;
        mEnduranceMs = 30000;
        mEnduranceMsPerLb = 500;
        mHoldMs = 12000;
        mNibbleMinMs = 1500;
        mNibbleMaxMs = 3500;
    }
}
