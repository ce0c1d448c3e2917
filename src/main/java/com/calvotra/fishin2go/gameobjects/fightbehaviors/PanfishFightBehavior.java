package com.calvotra.fishin2go.gameobjects.fightbehaviors;

import com.calvotra.fishin2go.gameobjects.Fish;

/**
 * Quick darting runs, hard for its size, but it tires soon.
 */
public class PanfishFightBehavior extends FightBehavior {

    public PanfishFightBehavior(Fish fish) {
        super(fish);
        mRunChance = 50;
        mDiveChance = 20;
        mRunPull = 1.5f;
        mDivePull = 1.2f;
        mRestPull = 0.4f;
        mRunMs = 1200;
        mRestMs = 1500;
        mEnduranceMs = 8000;
        mEnduranceMsPerLb = 2000;
        mNibbleMinMs = 1000;
        mNibbleMaxMs = 3000;
    }
}
