/*
 * Drives the converter's "animation" model property on the client from elapsed time. While no
 * charge is active, it alternates the two static values every 500 ms. Once charging, it shows two
 * 180 ms start frames, then cycles four charge frames and holds the last one. The start time per
 * entity UUID is set by markUseStarted, or lazily on the first charging query, and cleared as soon
 * as the entity stops charging.
 */
package valtevia.client;

import valtevia.ValteVia;

import com.cobblemon.mod.common.item.PokeBallItem;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;

@Environment(EnvType.CLIENT)
public final class ConverterAnimation {
	private static final long FRAME_MILLIS = 180L;
	private static final long IDLE_FRAME_MILLIS = 500L;
	private static final long STARTUP_MILLIS = FRAME_MILLIS * 2L;
	private static final long FOUR_CHARGE_CYCLES_MILLIS = FRAME_MILLIS * 16L;
	/**
	 * 360 ms of start frames plus 2880 ms of charge frames, which ends the animation at 3240 ms.
	 */
	private static final long ANIMATION_COMPLETE_MILLIS = STARTUP_MILLIS + FOUR_CHARGE_CYCLES_MILLIS;
	private static final Map<UUID, Long> USE_START_MILLIS = new HashMap<>();

	// Model property values selecting the converter's animation frames.
	private static final float STATIC_1 = 0.0F;
	private static final float STATIC_2 = 0.1F;
	private static final float START_1 = 0.2F;
	private static final float START_2 = 0.3F;
	private static final float CHARGE_1 = 0.4F;
	private static final float CHARGE_2 = 0.5F;
	private static final float CHARGE_3 = 0.6F;
	private static final float CHARGE_4 = 0.7F;

	private ConverterAnimation() {
	}

	public static void markUseStarted(class_1309 entity) {
		USE_START_MILLIS.put(entity.method_5667(), System.currentTimeMillis());
	}

	public static float getModelProperty(class_1309 entity) {
		long now = System.currentTimeMillis();
		if (entity == null || !isActivelyCharging(entity)) {
			if (entity != null) {
				USE_START_MILLIS.remove(entity.method_5667());
			}

			return idleFrame(now);
		}

		// computeIfAbsent starts the clock if markUseStarted was never called. The Math.max below
		// keeps elapsed from going negative if the clock moves backwards.
		long startMillis = USE_START_MILLIS.computeIfAbsent(entity.method_5667(), ignored -> now);
		long elapsed = Math.max(0L, now - startMillis);
		if (elapsed < STARTUP_MILLIS) {
			return elapsed < FRAME_MILLIS ? START_1 : START_2;
		}

		long chargeElapsed = elapsed - STARTUP_MILLIS;
		// After four full charge cycles the animation holds on the last frame
		if (elapsed >= ANIMATION_COMPLETE_MILLIS) {
			return CHARGE_4;
		}

		// Example: elapsed 1000 gives chargeElapsed 640, and 640 / 180 = 3, so the frame is
		// CHARGE_4. Elapsed 500 gives 140 / 180 = 0, so the frame is CHARGE_1.
		int chargeFrame = (int) ((chargeElapsed / FRAME_MILLIS) % 4L);
		return switch (chargeFrame) {
			case 0 -> CHARGE_1;
			case 1 -> CHARGE_2;
			case 2 -> CHARGE_3;
			default -> CHARGE_4;
		};
	}

	private static boolean isActivelyCharging(class_1309 entity) {
		// Requires method_6115 to be true and method_6030 to be the converter, then checks the
		// off-hand slot for a PokeBallItem.
		if (!entity.method_6115() || !entity.method_6030().method_31574(ValteVia.SUBSPACE_CONVERTER)) {
			return false;
		}

		class_1799 offHandStack = entity.method_6118(class_1304.field_6171);
		return !offHandStack.method_7960() && offHandStack.method_7909() instanceof PokeBallItem;
	}

	private static float idleFrame(long now) {
		// Example: now 1200 gives 1200 / 500 = 2, which is even, so the frame is STATIC_1. now
		// 1600 gives 3, so the frame is STATIC_2.
		return (now / IDLE_FRAME_MILLIS) % 2L == 0L ? STATIC_1 : STATIC_2;
	}
}
