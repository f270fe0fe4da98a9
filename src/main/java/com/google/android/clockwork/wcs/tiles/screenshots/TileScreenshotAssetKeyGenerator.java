/*
 * Hashes a ComponentName's short flattened form with 128-bit Murmur3, so equal names always yield
 * the same key.
 */
package com.google.android.clockwork.wcs.tiles.screenshots;

import android.content.ComponentName;

import com.google.common.hash.Hasher;
import com.google.common.hash.Hashing;

/** Generates a stable asset key from a ComponentName. */
public final class TileScreenshotAssetKeyGenerator {
    public static final String generate(ComponentName componentName) {
        Hasher hasher = Hashing.murmur3_128()
                .newHasher()
                .putBytes(componentName.flattenToShortString().getBytes());
        // HashCode.toString gives 16 bytes as 32 lowercase hex characters.
        return hasher.hash().toString();
    }
}
