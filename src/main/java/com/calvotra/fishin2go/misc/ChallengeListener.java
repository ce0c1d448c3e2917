package com.calvotra.fishin2go.misc;

/**
 * The test of a custom challenge: true when the catch in state completes it.
 */
public interface ChallengeListener {
	boolean check(GameState state);
}
