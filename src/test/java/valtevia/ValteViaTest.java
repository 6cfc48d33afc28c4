/*
 * Tests drive the converter through ExampleHost the way a player would: set the client's selected
 * party slot, right-click, tick until the server ends the use, then read the action-bar message,
 * the off-hand Great Ball count and the converter's damage. Each host gives its player Poké Ball
 * Pokémon in party slots 0, 1, 2, 4 and 5, leaving 3 empty, and 16 Great Balls in the off hand. A
 * swap that goes through costs one Great Ball and one point of damage, and each refusal tested
 * here leaves 16 balls and damage 0. The selected slot lives in the shared CobblemonClient
 * singleton, so every swap sets it again.
 */
package valtevia;

import static org.junit.jupiter.api.Assertions.*;

import valtevia.example.ExampleHost;
import valtevia.example.ExampleHost.Target;
import valtevia.network.SwapBallPayload;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.client.CobblemonClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ValteViaTest {
	private static final class_2561 SUCCESS = class_2561.method_43471("message.valtevia.success");
	private static final class_2561 NO_SELECTION = class_2561.method_43471("message.valtevia.no_selection");
	/**
	 * JUnit makes a new test instance per test method, so each test gets its own host with a new
	 * random player and party.
	 */
	private final ExampleHost host = new ExampleHost();

	@Test
	void startRegistersTheConverterWithSixUses() {
		assertSame(ValteVia.SUBSPACE_CONVERTER, class_7923.field_41178.get(class_2960.method_60655("valtevia", "pokeball_subspace_converter")));
		// Six uses means a maximum damage of 6.
		assertEquals(6, host.player.method_6047().method_7936());
	}

	@Test
	void rightClickInTheAirMovesTheSelectedPokemonIntoTheOffHandBall() {
		assertEquals(SUCCESS, swap(host, Target.AIR, 0));
		assertEquals(ExampleHost.GREAT_BALL.getPokeBall(), Cobblemon.INSTANCE.getStorage().getParty(host.player).get(0).getCaughtBall());
		assertEquals(15, host.player.method_6079().getCount());
		// Damage 1 of 6 leaves five uses.
		assertEquals(1, host.player.method_6047().method_7919());
	}

	@Test
	void rightClickOnABlockOrAnEntityChargesToo() {
		assertEquals(SUCCESS, swap(host, Target.BLOCK, 0));
		assertEquals(SUCCESS, swap(host, Target.ENTITY, 1));
		// Two swaps from 16 Great Balls leave 14.
		assertEquals(14, host.player.method_6079().getCount());
	}

	@Test
	void noSelectionOrASlotOutOfRangeOnlyShowsAMessage() {
		assertEquals(NO_SELECTION, swap(host, Target.AIR, -1));
		// Party slots run from 0 to 5, so 6 counts as no selection, just like -1.
		assertEquals(NO_SELECTION, swap(host, Target.AIR, 6));
		assertNothingSpent(host);
	}

	@Test
	void anEmptySlotOrAFailedPartyLookupSpendsNothing() {
		// Slot 3 is the one the host leaves empty.
		assertEquals(class_2561.method_43471("message.valtevia.empty_slot"), swap(host, Target.AIR, 3));
		assertNothingSpent(host);
		// Without a party store, getParty throws, and the test expects the failed message rather
		// than an exception.
		ExampleHost withoutParty = new ExampleHost(false);
		assertEquals(class_2561.method_43471("message.valtevia.failed"), swap(withoutParty, Target.AIR, 0));
		assertNothingSpent(withoutParty);
	}

	@Test
	void aWornOutConverterSwapsNothing() {
		// Damage 6 equals the maximum, so no uses remain and the swap ends with no message at all.
		host.player.method_6047().setDamage(6);
		assertNull(swap(host, Target.AIR, 0));
		assertEquals(16, host.player.method_6079().getCount());
	}

	@Test
	void aChargeIsDroppedWhenTheBallLeavesTheOffHandOrTheUseIsReleased() {
		// The same stack is put back after each interruption so the final count check still sees
		// 16.
		class_1799 balls = host.player.method_6079();
		Runnable ballLeaves = () -> {
			host.hold(class_1268.field_5810, class_1799.EMPTY);
			// One server tick while the off hand is empty lets the charge see the ball is gone.
			host.player.tick();
			host.hold(class_1268.field_5810, balls);
		};
		// The two interruptions are the ball leaving the off hand and the server player releasing
		// the use.
		for (Runnable interruption : List.of(ballLeaves, host.player::stopUsingItem)) {
			CobblemonClient.INSTANCE.getStorage().setSelectedSlot(0);
			host.rightClick(Target.AIR);
			// One tick first, so the interruption hits a charge that is already running.
			host.player.tick();
			interruption.run();
			assertFalse(host.player.method_6115());
			// A use that starts again without a new slot request finds no slot left from the dropped charge.
			startUseOnServer();
			assertEquals(NO_SELECTION, finish(host));
		}
		assertNothingSpent(host);
	}

	@Test
	void aSlotRequestWithoutTheLoadoutClearsThePendingCharge() {
		startUseOnServer();
		class_1799 balls = host.player.method_6079();
		host.hold(class_1268.field_5810, class_1799.EMPTY);
		ClientPlayNetworking.send(new SwapBallPayload(0));
		host.hold(class_1268.field_5810, balls);
		// Null means no action-bar message, since the charge was cleared before it could finish.
		assertNull(finish(host));
		assertNothingSpent(host);
	}

	@Test
	void animationShowsAnIdleFrameAndStartsEachChargeAtTheFirstStartupFrame() {
		// Two rounds check that the second charge starts again at 0.2 rather than carrying on from
		// where the first one ended.
		for (int charge = 0; charge < 2; charge++) {
			float idle = host.animationFrame();
			assertTrue(idle == 0.0F || idle == 0.1F);
			CobblemonClient.INSTANCE.getStorage().setSelectedSlot(0);
			host.rightClick(Target.AIR);
			// This is read straight after the click, before any tick.
			assertEquals(0.2F, host.animationFrame());
			host.tickUntilUseEnds();
		}
	}

	@Test
	void theItemModelNamesAnExistingFrameModelForEachAnimationValue() {
		JsonArray overrides = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/valtevia/models/item/pokeball_subspace_converter.json")))
				.getAsJsonObject().getAsJsonArray("overrides");
		// The first eight overrides must step the predicate by tenths: override 3 needs
		// valtevia:animation 0.3.
		for (int frame = 0; frame < 8; frame++) {
			JsonObject override = overrides.get(frame).getAsJsonObject();
			assertEquals(frame / 10F, override.getAsJsonObject("predicate").get("valtevia:animation").getAsFloat());
			// A model id such as valtevia:item/x must exist as
			// /assets/valtevia/models/item/x.json.
			assertNotNull(getClass().getResource("/assets/valtevia/models/" + class_2960.of(override.get("model").getAsString()).path() + ".json"));
		}
	}

	private void startUseOnServer() {
		// Calls the item's use on the server only, skipping the client click and the use
		// callbacks.
		ValteVia.SUBSPACE_CONVERTER.method_7836(host.serverWorld, host.player, class_1268.field_5808);
	}

	private static class_2561 swap(ExampleHost host, Target target, int selectedSlot) {
		CobblemonClient.INSTANCE.getStorage().setSelectedSlot(selectedSlot);
		host.rightClick(target);
		return finish(host);
	}

	// Charges to the end and returns the action-bar message, checking that the lang file has its text.
	private static class_2561 finish(ExampleHost host) {
		// Cleared first so a message left from an earlier use is not mistaken for this one's.
		host.player.lastMessage = null;
		host.tickUntilUseEnds();
		class_2561 message = host.player.lastMessage;
		if (message != null) {
			// An untranslated key renders as the key itself, so equal strings mean the text is
			// missing.
			assertNotEquals(message.key(), message.getString());
		}
		return message;
	}

	private static void assertNothingSpent(ExampleHost host) {
		// 16 balls and damage 0 are what the host starts with.
		assertEquals(16, host.player.method_6079().getCount());
		assertEquals(0, host.player.method_6047().method_7919());
	}
}
