// Stand-in for Minecraft's RegistryByteBuf (intermediary class_9129): bytes read in the order written.
package net.minecraft;

import java.util.ArrayDeque;

/**
 * Reading past the written bytes throws NoSuchElementException, not Netty's
 * IndexOutOfBoundsException.
 */
public class class_9129 {
	private final ArrayDeque<Integer> bytes = new ArrayDeque<>();

	public class_9129 method_52964(boolean value) {
		bytes.add(value ? 1 : 0);
		return this;
	}

	public boolean readBoolean() {
		return bytes.remove() != 0;
	}

	public class_9129 method_10804(int value) {
		while ((value & ~0x7F) != 0) {
			bytes.add(value & 0x7F | 0x80);
			value >>>= 7;
		}
		bytes.add(value);
		return this;
	}

	public int method_10816() {
		int value = 0;
		for (int shift = 0; shift < 35; shift += 7) {
			int next = bytes.remove();
			value |= (next & 0x7F) << shift;
			if ((next & 0x80) == 0) {
				return value;
			}
		}
		throw new IllegalStateException("VarInt too big");
	}
}
