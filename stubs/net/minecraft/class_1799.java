// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count and its damage.
package net.minecraft;

public final class class_1799 {
	public static final class_1799 EMPTY = new class_1799(null, 0);
	private final class_1792 item;
	private int count;
	private int damage;

	public class_1799(class_1792 item) {
		this(item, 1);
	}

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	// An empty stack holds no item.
	public class_1792 method_7909() {
		return method_7960() ? null : item;
	}

	public boolean method_31574(class_1792 item) {
		return method_7909() == item;
	}

	public int getCount() {
		return count;
	}

	public int method_7919() {
		return damage;
	}

	public void setDamage(int damage) {
		this.damage = damage;
	}

	public int method_7936() {
		return item.maxDamage;
	}

	public void method_7934(int amount) {
		count -= amount;
	}

	// At its maximum damage the stack breaks, as in the game.
	public void method_7970(int amount, class_1309 entity, class_1304 slot) {
		damage += amount;
		if (damage >= method_7936()) {
			method_7934(1);
		}
	}
}
