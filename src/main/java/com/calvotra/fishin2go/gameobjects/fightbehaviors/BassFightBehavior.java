package com.calvotra.fishin2go.gameobjects.fightbehaviors;

import com.calvotra.fishin2go.gameobjects.Fish;

/**
 * Short runs and many jumps; a jumper soon throws the hook on a slack line.
 */
public class BassFightBehavior extends FightBehavior {

    public BassFightBehavior(Fish fish) {
        super(fish);
        mRunChance = 35;
        mJumpChance = 25;
        mDiveChance = 10;
        mRunPull = 1.2f;
        mRestPull = 0.3f;
        mEnduranceMs = 15000;
        mEnduranceMsPerLb = 1500;
        mHoldMs = 5000;
        mNibbleMinMs = 600;
        mNibbleMaxMs = 1500;
    }
}
