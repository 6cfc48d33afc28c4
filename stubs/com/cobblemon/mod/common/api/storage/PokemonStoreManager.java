// Stand-in for Cobblemon's PokemonStoreManager: each player's party store.
package com.cobblemon.mod.common.api.storage;

import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;

public class PokemonStoreManager {
	private final Map<UUID, PlayerPartyStore> parties = new HashMap<>();

	public PlayerPartyStore getParty(class_3222 player) {
		PlayerPartyStore party = parties.get(player.method_5667());
		if (party == null) {
			throw new IllegalStateException("No party store");
		}
		return party;
	}

	// Gives a player its party store, as Cobblemon does when the player first joins.
	public PlayerPartyStore createParty(UUID playerId) {
		return parties.computeIfAbsent(playerId, ignored -> new PlayerPartyStore());
	}
}
