// Stand-in for Minecraft's ClientPlayNetworkHandler (intermediary class_634); only passed to listeners.
package net.minecraft;

public class class_634 {
}
