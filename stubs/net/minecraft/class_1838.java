// Stand-in for Minecraft's ItemUsageContext (intermediary class_1838): world, player (may be null) and hand.
package net.minecraft;

public record class_1838(class_1937 method_8045, class_1657 method_8036, class_1268 method_20287) {
}
