/*
 * Holds the Bundle-storable parts of an Intent: a type code, action, package, extras and masked
 * flags. The Intent constructor copies them without checks, while fromBundle rejects incomplete
 * data.
 */
package com.google.android.clockwork.stream;

import android.content.Intent;
import android.os.Bundle;

/**
 * Wrapper around an intent
 */
public final class RemoteIntent {
    private static final int FLAGS_MASK = 0x4208000;

    public final int type;
    public final String action;
    public final String packageName;
    public final Bundle extras;
    public final int flags;

    private RemoteIntent(final int type, final String action, final String packageName,
            final Bundle extras, final int flags) {
        this.type = type;
        this.action = action;
        this.packageName = packageName;
        this.extras = extras;
        // Only flag bits that are also set in FLAGS_MASK are kept; every other bit is cleared.
        this.flags = FLAGS_MASK & flags;
    }

    public RemoteIntent(final int type, final Intent intent) {
        this(type, intent.getAction(), intent.getPackage(), intent.getExtras(), intent.getFlags());
    }

    public static RemoteIntent fromBundle(final Bundle bundle) {
        if (bundle == null) {
            return null;
        }

        final int type = bundle.getInt("type");
        final String action = bundle.getString("action");
        final String packageName = bundle.getString("packageName");
        final Bundle extras = bundle.getBundle("extras");
        final int flags = bundle.getInt("flags");

        // Bundle.getInt yields 0 for a missing key, so an absent type is rejected just like a null
        // action or package; extras and flags may be absent.
        if (type == 0 || action == null || packageName == null) {
            return null;
        }

        return new RemoteIntent(type, action, packageName, extras, flags);
    }
}
