/*
 * Tracks whether the cheaper converter recipe is active, keeping the value read from the local
 * properties file separate from the value in effect, which a server can override. load reads
 * valtevia.properties from the Fabric config directory, or writes a default file when it is
 * absent, and falls back to false on a missing, invalid or unreadable value. useCheaperRecipe
 * reports the effective value; applyServerSetting replaces it and resetToLocalSetting restores the
 * loaded value. The fields are volatile, so a write on one thread is seen by reads on another.
 */
package valtevia.config;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ValteViaConfig {
	private static final Logger LOGGER = LoggerFactory.getLogger("Better Ball Swap Config");
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("valtevia.properties");
	/**
	 * The file's value; it changes only in load.
	 */
	private static volatile boolean localUseCheaperRecipe = false;
	/**
	 * The value recipe code reads, which starts as the file's value and may be replaced by a
	 * server setting.
	 */
	private static volatile boolean effectiveUseCheaperRecipe = false;

	private ValteViaConfig() {
	}

	public static void load() {
		// Both flags are cleared first, so a load that writes defaults, rejects a value or fails
		// never keeps values from an earlier call.
		localUseCheaperRecipe = false;
		effectiveUseCheaperRecipe = false;

		try {
			Files.createDirectories(CONFIG_PATH.getParent());

			if (Files.notExists(CONFIG_PATH)) {
				writeDefaultConfig();
				return;
			}

			Properties properties = new Properties();
			try (Reader reader = Files.newBufferedReader(CONFIG_PATH, StandardCharsets.UTF_8)) {
				properties.load(reader);
			}

			String configured = properties.getProperty("useCheaperRecipe", "false").trim();
			// After trimming, only true or false in any letter case is accepted; a value such as
			// yes or 1 logs a warning and leaves false.
			if (!configured.equalsIgnoreCase("true") && !configured.equalsIgnoreCase("false")) {
				LOGGER.warn("Invalid useCheaperRecipe value '{}' in {}; using false.", configured, CONFIG_PATH);
				localUseCheaperRecipe = false;
				effectiveUseCheaperRecipe = false;
				return;
			}

			localUseCheaperRecipe = Boolean.parseBoolean(configured);
			// A server value applied before this load is dropped here.
			effectiveUseCheaperRecipe = localUseCheaperRecipe;
			LOGGER.info("Cheaper converter recipe enabled: {}", localUseCheaperRecipe);
		} catch (IOException | IllegalArgumentException exception) {
			// Properties.load throws IllegalArgumentException on a malformed escape, which falls
			// back to false the same way an I/O error does.
			localUseCheaperRecipe = false;
			effectiveUseCheaperRecipe = false;
			LOGGER.error("Could not read {}; using the expensive converter recipe.", CONFIG_PATH, exception);
		}
	}

	private static void writeDefaultConfig() throws IOException {
		try (Writer writer = Files.newBufferedWriter(CONFIG_PATH, StandardCharsets.UTF_8)) {
			writer.write("# Better Ball Swap configuration\n");
			writer.write("# Use cheaper recipe: set true to enable the cheaper recipe and disable the expensive one.\n");
			writer.write("# Set false to use the expensive recipe. Restart the game/server after changing this value.\n");
			writer.write("useCheaperRecipe=false\n");
		}

		LOGGER.info("Created default configuration at {}", CONFIG_PATH);
	}

	public static boolean useCheaperRecipe() {
		return effectiveUseCheaperRecipe;
	}

	/**
	 * Only the effective value changes, so resetToLocalSetting can still restore the file's value.
	 */
	public static void applyServerSetting(boolean useCheaperRecipe) {
		effectiveUseCheaperRecipe = useCheaperRecipe;
	}

	public static void resetToLocalSetting() {
		effectiveUseCheaperRecipe = localUseCheaperRecipe;
	}
}
