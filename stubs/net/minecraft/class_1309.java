// Stand-in for Minecraft's LivingEntity (intermediary class_1309): the stacks in its hands and the item-use lifecycle.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

public class class_1309 extends class_1297 {
	private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
	private class_1268 activeHand;
	private class_1799 activeItem = class_1799.EMPTY;
	private int useTimeLeft;

	public class_1309(UUID uuid, class_1937 world) {
		super(uuid, world);
	}

	public class_1799 method_5998(class_1268 hand) {
		return hands.getOrDefault(hand, class_1799.EMPTY);
	}

	public void setStackInHand(class_1268 hand, class_1799 stack) {
		hands.put(hand, stack);
	}

	public class_1799 method_6047() {
		return method_5998(class_1268.field_5808);
	}

	public class_1799 method_6079() {
		return method_5998(class_1268.field_5810);
	}

	public class_1799 method_6118(class_1304 slot) {
		return method_5998(slot == class_1304.field_6173 ? class_1268.field_5808 : class_1268.field_5810);
	}

	// Starts using the held stack for its item's use time.
	public void method_6019(class_1268 hand) {
		class_1799 stack = method_5998(hand);
		if (!stack.method_7960() && !method_6115()) {
			activeHand = hand;
			activeItem = stack;
			useTimeLeft = stack.method_7909().method_7881(stack, this);
		}
	}

	public boolean method_6115() {
		return !activeItem.method_7960();
	}

	public class_1799 method_6030() {
		return activeItem;
	}

	public void method_6021() {
		activeItem = class_1799.EMPTY;
		useTimeLeft = 0;
	}

	// One tick of item use: it ends when the hand no longer holds the stack, or finishes on the server in time.
	public void tick() {
		if (!method_6115()) {
			return;
		}
		if (method_5998(activeHand) != activeItem) {
			method_6021();
			return;
		}
		activeItem.method_7909().method_7852(world, this, activeItem, useTimeLeft);
		if (--useTimeLeft == 0 && !world.method_8608()) {
			class_1799 result = activeItem.method_7909().method_7861(activeItem, world, this);
			if (result != activeItem) {
				setStackInHand(activeHand, result);
			}
			method_6021();
		}
	}

	// Releasing the use key.
	public void stopUsingItem() {
		if (method_6115()) {
			activeItem.method_7909().method_7840(activeItem, world, this, useTimeLeft);
		}
		method_6021();
	}
}
