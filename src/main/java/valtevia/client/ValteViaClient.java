/*
 * Sets up the client side of the converter. It applies the recipe setting the server sends on join
 * and restores the local setting on disconnect. It binds the "animation" model property to
 * ConverterAnimation. It registers item, block and entity use callbacks that, for a matching
 * loadout in the main hand, start the animation clock and send the selected party slot to the
 * server.
 */
package valtevia.client;

import valtevia.ValteVia;
import valtevia.config.ValteViaConfig;
import valtevia.network.RecipeConfigPayload;
import valtevia.network.SwapBallPayload;

import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.item.PokeBallItem;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5272;

@Environment(EnvType.CLIENT)
public final class ValteViaClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ClientPlayNetworking.registerGlobalReceiver(RecipeConfigPayload.TYPE,
				(payload, context) -> context.client().execute(() -> ValteViaConfig.applyServerSetting(payload.useCheaperRecipe())));
		// Without this reset, the last server's setting would carry over into later sessions.
		ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ValteViaConfig.resetToLocalSetting());

		// Only the entity is used; stack, level and seed are ignored when picking the frame.
		class_5272.method_27879(ValteVia.SUBSPACE_CONVERTER,
				class_2960.method_60655(ValteVia.MOD_ID, "animation"),
				(stack, level, entity, seed) -> ConverterAnimation.getModelProperty(entity));

		UseItemCallback.EVENT.register((player, level, hand) -> {
			// The animation clock is marked before sending the request. Both branches return the
			// same method_22430 result, so a match adds only the animation mark and the request.
			if (level.method_8608() && hand == class_1268.field_5808 && canStartCharge(player)) {
				ConverterAnimation.markUseStarted(player);
				sendChargeRequest();
				return class_1271.method_22430(player.method_5998(hand));
			}

			return class_1271.method_22430(player.method_5998(hand));
		});

		UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
			// Matches the server's block callback: it calls method_6019 and returns field_5812, so
			// the server can flag the charge as started on the same click.
			if (level.method_8608() && hand == class_1268.field_5808 && canStartCharge(player)) {
				ConverterAnimation.markUseStarted(player);
				sendChargeRequest();
				player.method_6019(hand);
				return class_1269.field_5812;
			}

			return class_1269.field_5811;
		});

		UseEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
			if (level.method_8608() && hand == class_1268.field_5808 && canStartCharge(player)) {
				ConverterAnimation.markUseStarted(player);
				sendChargeRequest();
				player.method_6019(hand);
				return class_1269.field_5812;
			}

			return class_1269.field_5811;
		});
	}

	/**
	 * Mirrors ValteVia.isSwapLoadout, so the client only sends requests the server would
	 * accept.
	 */
	private static boolean canStartCharge(class_1657 player) {
		class_1799 offHandStack = player.method_6079();
		return player.method_6047().method_31574(ValteVia.SUBSPACE_CONVERTER)
				&& !offHandStack.method_7960()
				&& offHandStack.method_7909() instanceof PokeBallItem;
	}

	// Sends the party slot currently selected in the Cobblemon party HUD to the server.
	private static void sendChargeRequest() {
		// The slot is sent without any range check; the server rejects values outside 0 to 5 when
		// the charge completes.
		int selectedSlot = CobblemonClient.INSTANCE.getStorage().getSelectedSlot();
		ClientPlayNetworking.send(new SwapBallPayload(selectedSlot));
	}
}
