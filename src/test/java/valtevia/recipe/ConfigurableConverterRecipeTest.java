/*
 * Decodes the bundled converter recipe through the serializer its type names and checks which 3x3
 * grids craft the converter. The pattern it accepts follows ValteViaConfig.useCheaperRecipe: only
 * the expensive grid crafts while the setting is off, and only the cheaper grid while it is on.
 * The tests also check the valtevia:recipe_mode load condition against that setting.
 */
package valtevia.recipe;

import static org.junit.jupiter.api.Assertions.*;

import valtevia.ValteVia;
import valtevia.config.ValteViaConfig;
import valtevia.example.ExampleHost;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.Arrays;

import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditions;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9694;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfigurableConverterRecipeTest {
	/**
	 * Creating the host runs ExampleHost's static entrypoint start-up, which the registry lookups
	 * below depend on, and it also provides the server world that matching needs.
	 */
	private static final ExampleHost HOST = new ExampleHost();
	private static final class_1792 E = class_1802.field_8634, R = class_1802.field_8793, C = class_1802.field_22421,
			G = class_1802.field_8494, D = class_1802.field_8477, O = class_1802.field_8281, S = class_1802.field_8600;
	/**
	 * Grids are listed row by row, three cells to a row.
	 */
	private static final class_1792[] EXPENSIVE = {E, R, C, R, G, D, C, D, O};
	/**
	 * A null cell stands for an empty slot.
	 */
	private static final class_1792[] CHEAPER = {E, null, O, null, S, null, O, null, S};
	private final class_1852 recipe = loadRecipe();

	@AfterEach
	void dropServerSetting() {
		// The config is static, so a server setting applied here would otherwise carry over into
		// the next test.
		ValteViaConfig.resetToLocalSetting();
	}

	@Test
	void theExpensiveGridCraftsAConverterAlsoMirrored() {
		assertTrue(crafts(3, 3, EXPENSIVE));
		// This is EXPENSIVE flipped left to right: the row E R C becomes C R E.
		assertTrue(crafts(3, 3, C, R, E, D, G, R, O, D, C));
	}

	@Test
	void theCheaperGridCraftsOnlyWhenTheSettingIsOn() {
		// With no server setting applied, the cheaper grid does not craft.
		assertFalse(crafts(3, 3, CHEAPER));
		ValteViaConfig.applyServerSetting(true);
		assertTrue(crafts(3, 3, CHEAPER));
		// Once the cheaper setting is on, the expensive grid stops crafting.
		assertFalse(crafts(3, 3, EXPENSIVE));
	}

	@Test
	void aWrongOrExtraItemOrAGridOtherThan3x3CraftsNothing() {
		// Cell 7 holds S where the pattern needs D.
		assertFalse(crafts(3, 3, E, R, C, R, G, D, C, S, O));
		assertFalse(crafts(2, 2, E, R, R, G));
		ValteViaConfig.applyServerSetting(true);
		// The cheaper grid with an extra S in cell 1, which should be empty.
		assertFalse(crafts(3, 3, E, S, O, null, S, null, O, null, S));
	}

	@Test
	void theRecipeModeConditionLoadsOnlyWhenCheaperEqualsTheSetting() {
		// The setting is false here, so only a condition asking for cheaper=false loads.
		assertTrue(ResourceConditions.shouldLoad(resource(false), null));
		assertFalse(ResourceConditions.shouldLoad(resource(true), null));
	}

	private static JsonObject resource(boolean cheaper) {
		return JsonParser.parseString("{\"fabric:load_conditions\": [{\"condition\": \"valtevia:recipe_mode\", \"cheaper\": " + cheaper + "}]}")
				.getAsJsonObject();
	}

	// The recipe JSON's type names the serializer that decodes it.
	private static class_1852 loadRecipe() {
		JsonObject json = JsonParser.parseReader(new InputStreamReader(
				ConfigurableConverterRecipeTest.class.getResourceAsStream("/data/valtevia/recipe/pokeball_subspace_converter.json"))).getAsJsonObject();
		// The serializer is looked up in the recipe serializer registry by the JSON's type id, and
		// its codec decodes the whole object into a crafting recipe.
		return (class_1852) class_7923.field_41189.get(class_2960.of(json.get("type").getAsString())).codec().decode(json);
	}

	private boolean crafts(int width, int height, class_1792... items) {
		class_9694 input = new class_9694(width, height, Arrays.stream(items).map(item -> item == null ? class_1799.EMPTY : new class_1799(item)).toList());
		// A grid crafts only if the recipe matches it and its result is the converter.
		return recipe.method_8115(input, HOST.serverWorld) && recipe.method_8116(input, null).method_31574(ValteVia.SUBSPACE_CONVERTER);
	}
}
