/*
 * Holds a single source object whose type depends on which constructor built it, and each accessor
 * casts it back to the type it expects. createSampler works only on instances made from a
 * Provider3 and count only on the no-argument form; any other pairing throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.google.protobuf.MessageLite;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Objects;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public final class Publisher {
	public final Object source;

	public Publisher() {
		AtomicInteger atomicInteger = new AtomicInteger();
		this.source = atomicInteger;
	}

	public Publisher(Provider3 a) {
		this.source = a;
		a.getClass();
	}

	public Publisher(byte[] a, byte[] b) {
		// Both arrays are ignored; the source is the fixed string.
		this.source = "tiktok_systrace";
	}

	public Publisher(Context a) {
		new ConcurrentHashMap<>();
		CollectionHelpers.checkArgument(a != null, "Context cannot be null");
		// The application context is stored, not the context passed in.
		Context ctx = a.getApplicationContext();
		this.source = ctx;
	}

	public Publisher(MessageLite a) {
		this.source = a;
	}

	public final Sampler createSampler(float a) {
		Provider3 source = (Provider3)this.source;
		Random random = (Random)source.get();
		Objects.requireNonNull(random);
		Sampler sampler = new Sampler(random, a);
		return sampler;
	}

	public final int count() {
		return ((AtomicInteger)this.source).get();
	}

}
