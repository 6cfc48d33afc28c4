// Stand-in for Minecraft's MinecraftClient (intermediary class_310); the host calls it on the client thread.
package net.minecraft;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();

	public static class_310 getInstance() {
		return INSTANCE;
	}

	public void execute(Runnable task) {
		task.run();
	}
}
