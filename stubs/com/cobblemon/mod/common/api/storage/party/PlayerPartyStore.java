// Stand-in for Cobblemon's PlayerPartyStore: a player's six party slots.
package com.cobblemon.mod.common.api.storage.party;

import com.cobblemon.mod.common.pokemon.Pokemon;

public class PlayerPartyStore {
	private final Pokemon[] slots = new Pokemon[6];

	public Pokemon get(int slot) {
		return slots[slot];
	}

	public void set(int slot, Pokemon pokemon) {
		slots[slot] = pokemon;
	}
}
