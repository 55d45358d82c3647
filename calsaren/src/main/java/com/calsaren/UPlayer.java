/*
 * Holds the two trails chosen for one player, one for the feet and one for the head, each null
 * until its setter runs.
 */
package com.calsaren;

/**
 * 
 * <code>UPlayer</code> - A player's feet trail and head trail
 * 
 */
public class UPlayer {

	private Trail feetTrail;
	private Trail headTrail;

	public Trail getFeetTrail() {
		return feetTrail;
	}

	public void setFeetTrail(Trail feetTrail) {
		this.feetTrail = feetTrail;
	}

	public Trail getHeadTrail() {
		return headTrail;
	}

	public void setHeadTrail(Trail headTrail) {
		this.headTrail = headTrail;
	}

}
