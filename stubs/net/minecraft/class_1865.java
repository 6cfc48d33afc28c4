// Stand-in for Minecraft's RecipeSerializer (intermediary class_1865): decodes a recipe from its JSON.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public interface class_1865<T> {
	MapCodec<T> codec();
}
