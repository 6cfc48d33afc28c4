// Stand-in for Cobblemon's PokeBallItem: the item of one Poké Ball type.
package com.cobblemon.mod.common.item;

import com.cobblemon.mod.common.pokeball.PokeBall;

import net.minecraft.class_1792;

public class PokeBallItem extends class_1792 {
	private final PokeBall pokeBall;

	public PokeBallItem(PokeBall pokeBall) {
		super(new class_1792.class_1793());
		this.pokeBall = pokeBall;
	}

	public PokeBall getPokeBall() {
		return pokeBall;
	}
}
