// Stand-in for Minecraft's Text (intermediary class_2561): a key translated by its namespace's en_us lang file.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Translation uses the en_us file of the key's second dotted part, not the game's language.
 */
public record class_2561(String key) {
	public static class_2561 method_43471(String key) {
		return new class_2561(key);
	}

	public String getString() {
		String lang = "/assets/" + key.split("\\.")[1] + "/lang/en_us.json";
		try (InputStream in = class_2561.class.getResourceAsStream(lang)) {
			JsonElement text = in == null ? null
					: JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get(key);
			return text == null ? key : text.getAsString();
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}
}
