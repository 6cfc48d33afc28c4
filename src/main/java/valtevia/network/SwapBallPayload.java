/*
 * Carries a party slot index under the mod's start_charge id.
 */
package valtevia.network;

import valtevia.ValteVia;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record SwapBallPayload(int partySlot) implements class_8710 {
	public static final class_8710.class_9154<SwapBallPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655(ValteVia.MOD_ID, "start_charge"));
	/**
	 * The slot is written with one int call and read with its paired call; changing either side
	 * alone would misread the slot.
	 */
	public static final class_9139<class_9129, SwapBallPayload> CODEC = class_9139.method_56437(
		(destination, payload) -> destination.method_10804(payload.partySlot()),
		source -> new SwapBallPayload(source.method_10816())
	);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return TYPE;
	}
}
