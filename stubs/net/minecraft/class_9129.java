// Stand-in for Minecraft's RegistryByteBuf (intermediary class_9129): bytes read in the order written.
package net.minecraft;

import java.io.ByteArrayOutputStream;

public class class_9129 {
	private final ByteArrayOutputStream written = new ByteArrayOutputStream();
	private int readIndex;

	public class_9129 method_52964(boolean value) {
		written.write(value ? 1 : 0);
		return this;
	}

	public boolean readBoolean() {
		return readByte() != 0;
	}

	public class_9129 method_10804(int value) {
		while ((value & ~0x7F) != 0) {
			written.write(value & 0x7F | 0x80);
			value >>>= 7;
		}
		written.write(value);
		return this;
	}

	public int method_10816() {
		int value = 0;
		for (int shift = 0; shift < 35; shift += 7) {
			int next = readByte();
			value |= (next & 0x7F) << shift;
			if ((next & 0x80) == 0) {
				return value;
			}
		}
		throw new IllegalStateException("VarInt too big");
	}

	private int readByte() {
		return written.toByteArray()[readIndex++] & 0xFF;
	}
}
