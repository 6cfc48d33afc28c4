/*
 * Checks the valtevia.properties file in the Fabric config directory: when it is missing it is
 * written with useCheaperRecipe=false, and its value is parsed leniently. It also checks that a
 * server's RecipeConfigPayload overrides the local value until the client disconnects.
 */
package valtevia.config;

import static org.junit.jupiter.api.Assertions.*;

import valtevia.example.ExampleHost;
import valtevia.network.RecipeConfigPayload;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ValteViaConfigTest {
	private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("valtevia.properties");

	@AfterEach
	void restoreTheDefault() throws IOException {
		// Deleting the file and loading again writes the default, so each test starts from false.
		Files.deleteIfExists(FILE);
		ValteViaConfig.load();
	}

	@Test
	void aMissingFileGetsTheDefaultAndOnlyTrueOrFalseIsRead() throws IOException {
		restoreTheDefault();
		assertTrue(Files.readString(FILE).contains("\nuseCheaperRecipe=false\n"));
		assertFalse(ValteViaConfig.useCheaperRecipe());
		// Surrounding spaces and letter case are ignored, so " =  TrUe  " reads as true.
		assertTrue(load("useCheaperRecipe =  TrUe  "));
		// A value other than true or false, such as yes, gives false.
		assertFalse(load("useCheaperRecipe = yes"));
	}

	@Test
	void aJoiningClientUsesTheServerSettingUntilItDisconnects() throws IOException {
		load("useCheaperRecipe=true");
		ExampleHost host = new ExampleHost();
		// The server sends false, which overrides the local true.
		ServerPlayNetworking.send(host.player, new RecipeConfigPayload(false));
		assertFalse(ValteViaConfig.useCheaperRecipe());
		host.disconnect();
		assertTrue(ValteViaConfig.useCheaperRecipe());
	}

	private static boolean load(String line) throws IOException {
		Files.writeString(FILE, line + "\n");
		ValteViaConfig.load();
		return ValteViaConfig.useCheaperRecipe();
	}
}
