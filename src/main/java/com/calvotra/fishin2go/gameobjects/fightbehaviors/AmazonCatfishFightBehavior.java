package com.calvotra.fishin2go.gameobjects.fightbehaviors;

import com.calvotra.fishin2go.gameobjects.Fish;

/**
 * Huge river catfish: heavy dives and a stubborn weight on the line.
 */
public class AmazonCatfishFightBehavior extends FightBehavior {

    public AmazonCatfishFightBehavior(Fish fish) {
        super(fish);
        mRunChance = 20;
        mDiveChance = 40;
        mDivePull = 1.5f;
        mRestPull = 0.7f;
        mRunMs = 3500;
        mRestMs = 4000;
        mEnduranceMs = 35000;
        mEnduranceMsPerLb = 400;
        mHoldMs = 10000;
        mNibbleMinMs = 2000;
        mNibbleMaxMs = 4000;
    }
}
