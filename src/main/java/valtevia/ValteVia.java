/*
 * Lets a player use the converter item in the main hand to move a Poké Ball from the off hand onto
 * a chosen party Pokémon as its caught ball. The player must also be holding that ball. A charge
 * needs two signals that can arrive in either order: the client's SwapBallPayload carrying a party
 * slot, and a server-side block or entity use that marks the use as started. Both are merged into
 * one PENDING_CHARGES entry per player UUID. completePendingCharge consumes the entry and calls
 * handleSwap only when both signals are present. cancelPendingCharge drops the entry. On join,
 * each player is sent the server's recipe setting.
 */
package valtevia;

import valtevia.config.ValteViaConfig;
import valtevia.item.PokeballSubspaceConverterItem;
import valtevia.network.RecipeConfigPayload;
import valtevia.network.SwapBallPayload;
import valtevia.recipe.ValteViaResourceConditions;
import valtevia.recipe.ConfigurableConverterRecipe;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.item.PokeBallItem;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class ValteVia implements ModInitializer {
	public static final String MOD_ID = "valtevia";

	/**
	 * Registered once when the class loads. isSwapLoadout, handleSwap and the client compare
	 * stacks against this one instance, and handleSwap refuses a converter whose method_7919 has
	 * reached method_7936.
	 */
	public static final class_1792 SUBSPACE_CONVERTER = class_2378.method_10230(class_7923.field_41178,
			class_2960.method_60655(MOD_ID, "pokeball_subspace_converter"),
			new PokeballSubspaceConverterItem(new class_1792.class_1793().method_7895(6)));

	/**
	 * Serializer for ConfigurableConverterRecipe, registered under the same MOD_ID namespace as
	 * the item.
	 */
	public static final class_1865<ConfigurableConverterRecipe> CONVERTER_RECIPE_SERIALIZER = class_2378.method_10230(
			class_7923.field_41189,
			class_2960.method_60655(MOD_ID, "converter_recipe"),
			new class_1866<>(ConfigurableConverterRecipe::new));

	// Per-player charge state: the party slot sent by the client and whether the use action has begun.
	private static final Map<UUID, PendingCharge> PENDING_CHARGES = new HashMap<>();

	@Override
	public void onInitialize() {
		// Loaded first so that useCheaperRecipe already holds the configured value when the join
		// handler sends it.
		ValteViaConfig.load();
		ValteViaResourceConditions.register();

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
				.register(entries -> entries.method_45421(SUBSPACE_CONVERTER));

		// Both payload types are registered before the receiver and the join sender below use
		// them, as Fabric networking requires.
		PayloadTypeRegistry.playC2S().register(SwapBallPayload.TYPE, SwapBallPayload.CODEC);
		PayloadTypeRegistry.playS2C().register(RecipeConfigPayload.TYPE, RecipeConfigPayload.CODEC);

		// The receiver only stores the slot; nothing changes in the world until
		// completePendingCharge runs.
		ServerPlayNetworking.registerGlobalReceiver(SwapBallPayload.TYPE,
				(payload, context) -> recordChargeRequest(context.player(), payload.partySlot()));
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			// Sends the server's setting so the client's recipe choice follows the server, not its
			// own local config.
			ServerPlayNetworking.send(handler.field_14140, new RecipeConfigPayload(ValteViaConfig.useCheaperRecipe()));
		});

		// Applies the same loadout gate as the client. A matching click calls method_6019 and
		// flags the charge as started, even when the click lands on a block.
		UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
			if (level.method_8608() || hand != class_1268.field_5808 || !isSwapLoadout(player)) {
				return class_1269.field_5811;
			}

			player.method_6019(hand);
			markChargeUseStarted(player);
			return class_1269.field_5812;
		});

		UseEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
			if (level.method_8608() || hand != class_1268.field_5808 || !isSwapLoadout(player)) {
				return class_1269.field_5811;
			}

			player.method_6019(hand);
			markChargeUseStarted(player);
			return class_1269.field_5812;
		});
	}

	/**
	 * True only when the main-hand stack is the converter and the off hand holds a non-empty
	 * PokeBallItem stack. A converter held alone, or a ball held in the main hand, gives false.
	 */
	public static boolean isSwapLoadout(class_1657 player) {
		class_1799 offHandStack = player.method_6079();
		return player.method_6047().method_31574(SUBSPACE_CONVERTER)
				&& !offHandStack.method_7960()
				&& offHandStack.method_7909() instanceof PokeBallItem;
	}

	/**
	 * If the loadout is no longer held, any earlier entry is discarded rather than updated.
	 */
	private static void recordChargeRequest(class_3222 player, int partySlot) {
		UUID playerId = player.method_5667();
		if (!isSwapLoadout(player)) {
			PENDING_CHARGES.remove(playerId);
			return;
		}

		PendingCharge existing = PENDING_CHARGES.get(playerId);
		// Keeps an already-set useStarted flag, because the use callback may have fired before
		// this payload arrived.
		boolean useStarted = existing != null && existing.useStarted();
		PENDING_CHARGES.put(playerId, new PendingCharge(partySlot, useStarted));
	}

	public static void markChargeUseStarted(class_1657 player) {
		// Only server players are tracked; other entities are ignored.
		if (!(player instanceof class_3222 serverPlayer)) {
			return;
		}

		UUID playerId = serverPlayer.method_5667();
		PendingCharge existing = PENDING_CHARGES.get(playerId);
		// -1 means no party slot has been received yet
		int partySlot = existing == null ? -1 : existing.partySlot();
		PENDING_CHARGES.put(playerId, new PendingCharge(partySlot, true));
	}

	public static void cancelPendingCharge(class_1309 entity) {
		if (entity instanceof class_3222 serverPlayer) {
			PENDING_CHARGES.remove(serverPlayer.method_5667());
		}
	}

	public static void completePendingCharge(class_3222 player) {
		// The entry is removed before any check, so each charge completes at most once and a
		// failed attempt leaves nothing behind.
		PendingCharge pending = PENDING_CHARGES.remove(player.method_5667());
		if (pending == null || !pending.useStarted()) {
			return;
		}

		// Party slots 0 to 5 are accepted. A slot of -1, or any out-of-range value from the
		// client, only produces a message.
		if (pending.partySlot() < 0 || pending.partySlot() >= 6) {
			player.method_7353(class_2561.method_43471("message.valtevia.no_selection"), true);
			return;
		}

		handleSwap(player, pending.partySlot());
	}

	/**
	 * Checks the hands again, because the player may have changed items between the request and
	 * completion.
	 */
	private static void handleSwap(class_3222 player, int partySlot) {
		class_1799 converterStack = player.method_6047();
		class_1799 ballStack = player.method_6079();

		if (!converterStack.method_31574(SUBSPACE_CONVERTER) || converterStack.method_7960()
				|| converterStack.method_7919() >= converterStack.method_7936()
				|| ballStack.method_7960()
				|| !(ballStack.method_7909() instanceof PokeBallItem ballItem)) {
			return;
		}

		PlayerPartyStore party;
		try {
			// A RuntimeException from the storage lookup ends the swap with the failed message and
			// consumes nothing.
			party = Cobblemon.INSTANCE.getStorage().getParty(player);
		} catch (RuntimeException exception) {
			player.method_7353(class_2561.method_43471("message.valtevia.failed"), true);
			return;
		}

		Pokemon selectedPokemon = party.get(partySlot);
		if (selectedPokemon == null) {
			player.method_7353(class_2561.method_43471("message.valtevia.empty_slot"), true);
			return;
		}

		// Runs only after every check has passed: the caught ball is set, then one ball is removed
		// and method_7970(1, ...) is applied to the converter.
		selectedPokemon.setCaughtBall(ballItem.getPokeBall());
		ballStack.method_7934(1);
		converterStack.method_7970(1, player, class_1304.field_6173);
		player.method_7353(class_2561.method_43471("message.valtevia.success"), true);
	}

	/**
	 * partySlot is -1 until a payload supplies one; useStarted becomes true on the first
	 * server-side use.
	 */
	private record PendingCharge(int partySlot, boolean useStarted) {
	}
}
