// Stand-in for Minecraft's MinecraftServer; only passed to listeners.
package net.minecraft.server;

public class MinecraftServer {
}
