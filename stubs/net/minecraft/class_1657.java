// Stand-in for Minecraft's PlayerEntity (intermediary class_1657); it keeps its last message for the host.
package net.minecraft;

import java.util.UUID;

public class class_1657 extends class_1309 {
	public class_2561 lastMessage;

	public class_1657(UUID uuid, class_1937 world) {
		super(uuid, world);
	}

	public void method_7353(class_2561 message, boolean actionBar) {
		lastMessage = message;
	}
}
