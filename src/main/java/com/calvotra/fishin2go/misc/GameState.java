package com.calvotra.fishin2go.misc;

import com.calvotra.fishin2go.gameobjects.Fish;
import com.calvotra.fishin2go.gameobjects.lakes.Lake;
import com.calvotra.fishin2go.gameobjects.lures.LureObject;

/**
 * The trip under way: the lake, the lure, the fish on the line and the game state.
 */
public class GameState {
	public Fish fish;
	public LureObject lure;
	public Lake lake;
	public long fightTime;	// ms
	public int state;		// one of FishingThread's STATE_ values
	public float lureDistance;	// feet out from the shore
	public float lureDepth;		// feet
}
