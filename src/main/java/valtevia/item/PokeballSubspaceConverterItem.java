package valtevia.item;

import valtevia.ValteVia;

import com.cobblemon.mod.common.item.PokeBallItem;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

/**
 * While a Poké Ball is in the offhand, this item charges for CHARGE_DURATION_TICKS, and
 * ValteVia tracks the pending charge.
 */
public final class PokeballSubspaceConverterItem extends class_1792 {
	public static final int CHARGE_DURATION_TICKS = 65;

	public PokeballSubspaceConverterItem(class_1792.class_1793 properties) {
		super(properties);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		// Charging starts only from the main hand and only with a Poké Ball in the offhand;
		// otherwise no use starts.
		if (hand == class_1268.field_5808 && hasPokeballOffhand(player)) {
			// The charge is marked only on the server, so the client never records it.
			if (!level.method_8608()) {
				ValteVia.markChargeUseStarted(player);
			}

			player.method_6019(hand);
			return class_1271.method_22428(stack);
		}

		return class_1271.method_22430(stack);
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		var player = context.method_8036();
		// The context may have no player, and then it never starts a charge.
		if (player != null && context.method_20287() == class_1268.field_5808 && hasPokeballOffhand(player)) {
			if (!context.method_8045().method_8608()) {
				ValteVia.markChargeUseStarted(player);
			}

			player.method_6019(context.method_20287());
			return class_1269.field_5812;
		}

		return class_1269.field_5811;
	}

	@Override
	public int method_7881(class_1799 stack, class_1309 user) {
		// 65 ticks is 3.25 seconds at 20 ticks per second.
		return CHARGE_DURATION_TICKS;
	}

	@Override
	public class_1839 method_7853(class_1799 stack) {
		return class_1839.field_8952;
	}

	@Override
	public void method_7852(class_1937 level, class_1309 user, class_1799 stack, int remainingUseDuration) {
		// Abort the charge as soon as the offhand no longer holds a Poké Ball.
		if (!hasPokeballOffhand(user)) {
			user.method_6021();
			if (!level.method_8608() && user instanceof class_3222) {
				ValteVia.cancelPendingCharge(user);
			}
		}
	}

	@Override
	public void method_7840(class_1799 stack, class_1937 level, class_1309 user, int timeLeft) {
		// Clears any pending charge on the server whenever this callback runs.
		if (!level.method_8608()) {
			ValteVia.cancelPendingCharge(user);
		}
	}

	@Override
	public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 user) {
		// Only server players complete the charge, and the stack is returned unchanged, so nothing
		// is used up here.
		if (!level.method_8608() && user instanceof class_3222 serverPlayer) {
			ValteVia.completePendingCharge(serverPlayer);
		}

		return stack;
	}

	private static boolean hasPokeballOffhand(class_1309 entity) {
		class_1799 offhand = entity.method_6118(class_1304.field_6171);
		return !offhand.method_7960() && offhand.method_7909() instanceof PokeBallItem;
	}
}
