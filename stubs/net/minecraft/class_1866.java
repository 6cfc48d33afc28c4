// Stand-in for Minecraft's SpecialRecipeSerializer (intermediary class_1866): a recipe from its category alone.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.Locale;

public class class_1866<T extends class_1852> implements class_1865<T> {
	private final MapCodec<T> codec;

	public class_1866(Factory<T> factory) {
		codec = json -> factory.create(class_7710.valueOf(json.get("category").getAsString().toUpperCase(Locale.ROOT)));
	}

	@Override
	public MapCodec<T> codec() {
		return codec;
	}

	public interface Factory<T> {
		T create(class_7710 category);
	}
}
