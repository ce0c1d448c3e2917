package com.calvotra.fishin2go.gameobjects.fightbehaviors;

import com.calvotra.fishin2go.gameobjects.Fish;

/**
 * Long strong runs with leaps between them; it takes a long time to tire.
 */
public class SalmonFightBehavior extends FightBehavior {

    public SalmonFightBehavior(Fish fish) {
        super(fish);
        mRunChance = 45;
        mJumpChance = 20;
        mDiveChance = 5;
        mRunPull = 1.4f;
        mJumpPull = 1.1f;
        mRunMs = 4000;
        mEnduranceMs = 30000;
        mEnduranceMsPerLb = 1500;
        mHoldMs = 5000;
        mNibbleMinMs = 500;
        mNibbleMaxMs = 1200;
    }
}
