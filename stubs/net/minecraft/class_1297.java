// Stand-in for Minecraft's Entity (intermediary class_1297).
package net.minecraft;

import java.util.UUID;

/**
 * Its UUID is passed in, unlike Minecraft.
 */
public class class_1297 {
	protected final class_1937 world;
	private final UUID uuid;

	public class_1297(UUID uuid, class_1937 world) {
		this.uuid = uuid;
		this.world = world;
	}

	public UUID method_5667() {
		return uuid;
	}
}
