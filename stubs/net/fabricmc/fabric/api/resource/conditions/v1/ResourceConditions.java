// Stand-in for Fabric API's ResourceConditions: the condition types, and the check of a resource's conditions.
package net.fabricmc.fabric.api.resource.conditions.v1;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_7225;

public final class ResourceConditions {
	private static final Map<class_2960, ResourceConditionType<?>> TYPES = new HashMap<>();

	public static void register(ResourceConditionType<?> type) {
		TYPES.put(type.id(), type);
	}

	// The resource loads only if each condition, decoded with its registered type's codec, passes.
	public static boolean shouldLoad(JsonObject resource, class_7225.class_7874 registryLookup) {
		if (!resource.has("fabric:load_conditions")) {
			return true;
		}
		for (JsonElement element : resource.getAsJsonArray("fabric:load_conditions")) {
			ResourceConditionType<?> type = TYPES.get(class_2960.of(element.getAsJsonObject().get("condition").getAsString()));
			if (!type.codec().decode(element.getAsJsonObject()).test(registryLookup)) {
				return false;
			}
		}
		return true;
	}
}
