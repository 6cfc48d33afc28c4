// Stand-in for Minecraft's ActionResult (intermediary class_1269): success, consume, pass.
package net.minecraft;

public enum class_1269 {
	field_5812, CONSUME, field_5811
}
