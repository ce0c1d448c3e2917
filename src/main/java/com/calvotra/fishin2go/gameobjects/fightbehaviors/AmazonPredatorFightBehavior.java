package com.calvotra.fishin2go.gameobjects.fightbehaviors;

import com.calvotra.fishin2go.gameobjects.Fish;

/**
 * Explosive strikes, short violent runs and high jumps; it shakes loose fast.
 */
public class AmazonPredatorFightBehavior extends FightBehavior {

    public AmazonPredatorFightBehavior(Fish fish) {
        super(fish);
        mRunChance = 40;
        mJumpChance = 30;
        mDiveChance = 5;
        mRunPull = 1.5f;
        mJumpPull = 1.3f;
        mRunMs = 2000;
        mEnduranceMs = 15000;
        mEnduranceMsPerLb = 1500;
        mHoldMs = 4000;
        mNibbleMinMs = 300;
        mNibbleMaxMs = 900;
    }
}
