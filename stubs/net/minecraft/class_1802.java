// Stand-in for Minecraft's Items (intermediary class_1802): the vanilla items the mod's recipe uses.
package net.minecraft;

public final class class_1802 {
	public static final class_1792 field_8634 = item();
	public static final class_1792 field_8793 = item();
	public static final class_1792 field_22421 = item();
	public static final class_1792 field_8494 = item();
	public static final class_1792 field_8477 = item();
	public static final class_1792 field_8281 = item();
	public static final class_1792 field_8600 = item();

	private static class_1792 item() {
		return new class_1792(new class_1792.class_1793());
	}
}
