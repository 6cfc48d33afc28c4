// Stand-in for DataFixerUpper's RecordCodecBuilder: decodes a JSON object's fields into a record.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	public static final class Instance<O> {
		public <F1> Group1<O, F1> group(RecordCodecBuilder<O, F1> first) {
			return new Group1<>(first);
		}
	}

	public record Group1<O, F1>(RecordCodecBuilder<O, F1> first) {
		public MapCodec<O> apply(Instance<O> instance, Function<F1, O> constructor) {
			// Decodes only and never uses the getter; DataFixerUpper's record codecs also encode
			// through it.
			return json -> constructor.apply(first.field().decode(json));
		}
	}
}
