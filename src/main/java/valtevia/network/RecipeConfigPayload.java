/*
 * Carries one boolean saying whether the cheaper converter recipe is in use, under the mod's
 * recipe_config id.
 */
package valtevia.network;

import valtevia.ValteVia;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record RecipeConfigPayload(boolean useCheaperRecipe) implements class_8710 {
	public static final class_8710.class_9154<RecipeConfigPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655(ValteVia.MOD_ID, "recipe_config"));
	/**
	 * The encoder writes the boolean and the decoder reads it back, so both sides must keep this
	 * single-field layout.
	 */
	public static final class_9139<class_9129, RecipeConfigPayload> CODEC = class_9139.method_56437(
		(destination, payload) -> destination.method_52964(payload.useCheaperRecipe()),
		source -> new RecipeConfigPayload(source.readBoolean())
	);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return TYPE;
	}
}
