// Stand-in for Cobblemon's Pokemon: the ball it was caught in.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.pokeball.PokeBall;

public class Pokemon {
	private PokeBall caughtBall;

	public PokeBall getCaughtBall() {
		return caughtBall;
	}

	public void setCaughtBall(PokeBall caughtBall) {
		this.caughtBall = caughtBall;
	}
}
