/*
 * Shaped crafting recipe for the subspace converter that picks its 3x3 pattern on each match from
 * the config's effective setting, so a server override changes matching without rebuilding the
 * recipe. A grid matches when its slots equal the selected pattern as written or mirrored left to
 * right. Assembly ignores the input and returns a new single converter stack.
 */
package valtevia.recipe;

import valtevia.ValteVia;
import valtevia.config.ValteViaConfig;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9694;

public final class ConfigurableConverterRecipe extends class_1852 {
	/**
	 * Rows run top to bottom and columns left to right.
	 */
	private static final class_1792[][] EXPENSIVE_PATTERN = {
		{class_1802.field_8634, class_1802.field_8793, class_1802.field_22421},
		{class_1802.field_8793, class_1802.field_8494, class_1802.field_8477},
		{class_1802.field_22421, class_1802.field_8477, class_1802.field_8281}
	};
	/**
	 * A null cell requires an empty slot.
	 */
	private static final class_1792[][] CHEAPER_PATTERN = {
		{class_1802.field_8634, null, class_1802.field_8281},
		{null, class_1802.field_8600, null},
		{class_1802.field_8281, null, class_1802.field_8600}
	};

	public ConfigurableConverterRecipe(class_7710 category) {
		super(category);
	}

	public boolean matches(class_9694 input, class_1937 world) {
		// Grids of any other size are rejected up front, since the loops below index exactly nine
		// slots.
		if (input.method_59991() != 3 || input.method_59992() != 3) {
			return false;
		}

		// The pattern is accepted as written or mirrored horizontally.
		class_1792[][] selectedPattern = ValteViaConfig.useCheaperRecipe() ? CHEAPER_PATTERN : EXPENSIVE_PATTERN;
		return matchesPattern(input, selectedPattern, false) || matchesPattern(input, selectedPattern, true);
	}

	private static boolean matchesPattern(class_9694 input, class_1792[][] pattern, boolean mirrored) {
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				// When mirrored, column 0 reads pattern column 2 and column 2 reads column 0, so
				// the cheaper top row also matches with its two corner items swapped.
				class_1792 expectedItem = pattern[row][mirrored ? 2 - column : column];
				// Slots are row-major; for example, row 1, column 2 is slot 5.
				class_1799 actualStack = input.method_59984(row * 3 + column);

				if (expectedItem == null) {
					if (!actualStack.method_7960()) {
						return false;
					}
				} else if (!actualStack.method_31574(expectedItem)) {
					return false;
				}
			}
		}

		return true;
	}

	public class_1799 assemble(class_9694 input, class_7225.class_7874 registries) {
		return method_8110(registries);
	}

	@Override
	public class_1799 method_8110(class_7225.class_7874 registries) {
		return new class_1799(ValteVia.SUBSPACE_CONVERTER);
	}

	@Override
	public boolean method_8113(int width, int height) {
		// Any grid at least 3 by 3 reports that it fits, though matches accepts only a 3 by 3
		// input.
		return width >= 3 && height >= 3;
	}

	@Override
	public class_1865<?> method_8119() {
		return ValteVia.CONVERTER_RECIPE_SERIALIZER;
	}

	@Override
	public class_1799 method_8116(class_9694 input, class_7225.class_7874 registries) {
		return assemble(input, registries);
	}

	/**
	 * The overridden match and assemble methods just call matches and assemble.
	 */
	@Override
	public boolean method_8115(class_9694 input, class_1937 world) {
		return matches(input, world);
	}
}
