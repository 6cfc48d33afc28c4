package valtevia.example;

import valtevia.ValteVia;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.item.PokeBallItem;
import com.cobblemon.mod.common.pokeball.PokeBall;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.UUID;
import java.util.stream.IntStream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5272;
import net.minecraft.class_7706;

/**
 * The host's part, in one process through the stand-ins in stubs/: starts the mod's entrypoints as Fabric does,
 * connects one player and right-clicks with the converter as the game does.
 */
public final class ExampleHost {
	public static final PokeBall POKE_BALL = new PokeBall(class_2960.method_60655("cobblemon", "poke_ball"));
	public static final PokeBallItem GREAT_BALL = new PokeBallItem(new PokeBall(class_2960.method_60655("cobblemon", "great_ball")));

	static {
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
	}

	public enum Target { AIR, BLOCK, ENTITY }

	public final class_1937 serverWorld = new class_1937(false);
	public final class_1937 clientWorld = new class_1937(true);
	public final class_3222 player;
	public final class_1657 clientPlayer;

	public ExampleHost() {
		this(true);
	}

	// The player's server and client sides share a UUID and, as if synced, their stacks: the converter from the
	// Tools tab and 16 Great Balls. Its party holds Pokémon in Poké Balls in every slot but 3.
	public ExampleHost(boolean withPartyStore) {
		UUID playerId = UUID.randomUUID();
		player = new class_3222(playerId, serverWorld);
		clientPlayer = new class_1657(playerId, clientWorld);
		if (withPartyStore) {
			PlayerPartyStore party = Cobblemon.INSTANCE.getStorage().createParty(playerId);
			for (int slot : new int[] {0, 1, 2, 4, 5}) {
				Pokemon pokemon = new Pokemon();
				pokemon.setCaughtBall(POKE_BALL);
				party.set(slot, pokemon);
			}
		}
		FabricItemGroupEntries tools = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools);
		hold(class_1268.field_5808, tools.stacks.get(0));
		hold(class_1268.field_5810, new class_1799(GREAT_BALL, 16));
		ClientPlayNetworking.connectedPlayer = player;
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, null);
	}

	public void hold(class_1268 hand, class_1799 stack) {
		player.setStackInHand(hand, stack);
		clientPlayer.setStackInHand(hand, stack);
	}

	// A right-click with the main hand, first on the client, then on the server.
	public void rightClick(Target target) {
		rightClick(clientPlayer, clientWorld, target);
		rightClick(player, serverWorld, target);
	}

	// The target's use callbacks first, then the item's own handler; a click that nothing took is a use in the air.
	private static void rightClick(class_1657 user, class_1937 world, Target target) {
		class_1268 hand = class_1268.field_5808;
		class_1792 item = user.method_6047().method_7909();
		class_1269 result = class_1269.field_5811;
		if (target == Target.BLOCK) {
			result = UseBlockCallback.EVENT.invoker().interact(user, world, hand, new class_3965());
			if (result == class_1269.field_5811) {
				result = item.method_7884(new class_1838(world, user, hand));
			}
		} else if (target == Target.ENTITY) {
			result = UseEntityCallback.EVENT.invoker().interact(user, world, hand, new class_1297(UUID.randomUUID(), world), new class_3966());
		}
		if (result == class_1269.field_5811 && UseItemCallback.EVENT.invoker().interact(user, world, hand).result() == class_1269.field_5811) {
			item.method_7836(world, user, hand);
		}
	}

	// Ticks both sides until the server ends the use; the client then stops too, as the server tells it.
	public void tickUntilUseEnds() {
		while (player.method_6115()) {
			player.tick();
			clientPlayer.tick();
		}
		clientPlayer.method_6021();
	}

	public float animationFrame() {
		return class_5272.get(ValteVia.SUBSPACE_CONVERTER, class_2960.method_60655(ValteVia.MOD_ID, "animation"))
				.unclampedCall(clientPlayer.method_6047(), clientWorld, clientPlayer, 0);
	}

	public void disconnect() {
		ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, class_310.getInstance());
		ClientPlayNetworking.connectedPlayer = null;
	}

	private String partyBalls() {
		PlayerPartyStore party = Cobblemon.INSTANCE.getStorage().getParty(player);
		return IntStream.range(0, 6).mapToObj(slot -> party.get(slot) == null ? "empty" : party.get(slot).getCaughtBall().name().path()).toList().toString();
	}

	// Argument: the party slot selected in the party HUD (0 when none is given).
	public static void main(String[] args) {
		ExampleHost host = new ExampleHost();
		int slot = args.length > 0 ? Integer.parseInt(args[0]) : 0;
		CobblemonClient.INSTANCE.getStorage().setSelectedSlot(slot);
		System.out.println("Selected party slot: " + slot);
		System.out.println("Party balls before: " + host.partyBalls());
		host.rightClick(Target.AIR);
		System.out.println("Animation frame while charging: " + host.animationFrame());
		host.tickUntilUseEnds();
		System.out.println("Action bar: " + (host.player.lastMessage == null ? "(nothing)" : host.player.lastMessage.getString()));
		System.out.println("Party balls after:  " + host.partyBalls());
		System.out.println("Great Balls left: " + host.player.method_6079().getCount());
		class_1799 converter = host.player.method_6047();
		System.out.println("Converter uses left: " + (converter.method_7936() - converter.method_7919()));
		System.out.println("Animation frame when idle: " + host.animationFrame());
		host.disconnect();
	}
}
