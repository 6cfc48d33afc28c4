package valtevia.recipe;

import valtevia.ValteVia;

import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditionType;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditions;
import net.minecraft.class_2960;

public final class ValteViaResourceConditions {
	public static final ResourceConditionType<RecipeModeCondition> RECIPE_MODE = ResourceConditionType.create(
		class_2960.method_60655(ValteVia.MOD_ID, "recipe_mode"),
		RecipeModeCondition.CODEC
	);

	private ValteViaResourceConditions() {
	}

	/**
	 * This must run before resources load, or JSON that names valtevia:recipe_mode cannot
	 * resolve the condition type.
	 */
	public static void register() {
		ResourceConditions.register(RECIPE_MODE);
	}
}
