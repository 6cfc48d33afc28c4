// Stand-in for Minecraft's ItemGroups (intermediary class_7706): the creative tabs, by id.
package net.minecraft;

public final class class_7706 {
	public static final class_2960 field_41060 = class_2960.method_60655("minecraft", "tools");
}
