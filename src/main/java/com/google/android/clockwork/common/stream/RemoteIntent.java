package com.google.android.clockwork.common.stream;

import android.content.Intent;
import android.os.Bundle;

/**
 * Class for serializing/deserializing an Intent in a Bundle.
 *
 * <p>Only the action, package name, extras and a subset of the flags are kept.
 */
public final class RemoteIntent {

    /** The action/command type. */
    public final int type;

    /** The intent action. */
    public final String action;

    /** The target package. */
    public final String packageName;

    /** Holds optional data set for the activity/service. */
    public final Bundle extras;

    /** Intent flags kept by this class. */
    private static final int FLAG_MASK = 0x4208000;

    /** The flags for the Intent. */
    public final int flags;

    private RemoteIntent(int type, String action, String packageName, Bundle extras, int flags) {
        this.type = type;
        this.action = action;
        this.packageName = packageName;
        this.extras = extras;

        // Keep only the flags included in the mask.
        this.flags = flags & FLAG_MASK;
    }

    /** Creates a {@link RemoteIntent} from an {@link Intent}. */
    public RemoteIntent(int type, Intent intent) {
        // Extras are null when the intent has none; flags are masked by the private constructor.
        this(
                type,
                intent.getAction(),
                intent.getPackage(),
                intent.getExtras(),
                intent.getFlags());
    }

    /** Creates a {@link RemoteIntent} from its serialized form. */
    public static RemoteIntent fromBundle(Bundle bundle) {
        // Returns null for a null bundle, a zero type, or a missing action or package; extras may
        // be absent.
        if (bundle != null) {
            int type = bundle.getInt("type");
            String action = bundle.getString("action");
            String packageName = bundle.getString("packageName");
            Bundle extras = bundle.getBundle("extras");
            // Flags read back are masked again in the constructor, so bits outside the mask never
            // survive a round trip.
            int flags = bundle.getInt("flags");

            if (type != 0 && action != null && packageName != null) {
                return new RemoteIntent(type, action, packageName, extras, flags);
            }
        }

        return null;
    }
}
