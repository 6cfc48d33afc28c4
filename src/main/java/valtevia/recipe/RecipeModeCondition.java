/*
 * Resource condition that lets a data entry load only when its cheaper field equals the config's
 * effective setting. It is decoded from a JSON boolean named cheaper.
 */
package valtevia.recipe;

import valtevia.config.ValteViaConfig;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.fabricmc.fabric.api.resource.conditions.v1.ResourceCondition;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditionType;
import net.minecraft.class_7225;

public record RecipeModeCondition(boolean cheaper) implements ResourceCondition {
	public static final MapCodec<RecipeModeCondition> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
		Codec.BOOL.fieldOf("cheaper").forGetter(RecipeModeCondition::cheaper)
	).apply(instance, RecipeModeCondition::new));

	@Override
	public ResourceConditionType<?> getType() {
		return ValteViaResourceConditions.RECIPE_MODE;
	}

	@Override
	public boolean test(class_7225.class_7874 registryLookup) {
		// With cheaper true the condition passes only while the cheaper recipe is on, and with
		// cheaper false only while it is off.
		return ValteViaConfig.useCheaperRecipe() == this.cheaper;
	}
}
