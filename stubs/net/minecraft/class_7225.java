// Stand-in for Minecraft's RegistryWrapper (intermediary class_7225); the mod only passes a WrapperLookup along.
package net.minecraft;

public interface class_7225 {
	interface class_7874 {
	}
}
