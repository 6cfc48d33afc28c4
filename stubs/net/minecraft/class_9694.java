// Stand-in for Minecraft's CraftingRecipeInput (intermediary class_9694): width, height and the stacks row by row.
package net.minecraft;

import java.util.List;

public record class_9694(int method_59991, int method_59992, List<class_1799> stacks) {
	public class_1799 method_59984(int slot) {
		return stacks.get(slot);
	}
}
