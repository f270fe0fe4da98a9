/*
 * Gives Icons a content-based hash and equality on API 28 and later: icons with a resource id
 * compare by type, id and package, and icons with a URI compare by URI. Earlier versions use
 * Icon's own hashCode and equals. hashIcon and iconsEqual split the types the same way, so icons
 * that compare equal also hash equal. The class also wraps the async trace calls that
 * AsyncTraceSection uses.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Trace;

import androidx.wear.ambient.AmbientLifecycleObserverKt;

import java.util.Objects;

public final class IconUtils {
    public static final int hashIcon(Icon icon) {
        NullChecks.checkNotNullParameter(icon, "<this>");
        int hash;
        // getType and the type-specific getters are public only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            NoIcon noIcon = NoIcon.INSTANCE;
            NullChecks.checkNotNullParameter(icon, "icon");
            switch (icon.getType()) {
                case 2: {
                    hash = Objects.hash(icon.getType(), icon.getResId(), icon.getResPackage());
                    break;
                }
                case 4: {
                    hash = Objects.hash(icon.getType(), icon.getUri());
                    break;
                }
                default: {
                    // Every other type gets the singleton's one hash, so such icons collide in
                    // hash tables while iconsEqual still tells them apart with equals.
                    hash = noIcon.hashCode();
                    break;
                }
            }
        } else {
            hash = icon.hashCode();
        }
        return hash;
    }

    public static final boolean iconsEqual(Icon icon, Icon other) {
        // The same reference, including two nulls, counts as equal without further checks.
        if (icon != other) {
            boolean equal;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (icon != null || other != null) {
                    // One null, or two different types, means not equal.
                    if (icon != null && other != null && icon.getType() == other.getType()) {
                        switch (icon.getType()) {
                            case 2: {
                                // areEqual makes two null packages match.
                                equal = icon.getResId() == other.getResId()
                                        && Intrinsics.areEqual(icon.getResPackage(), other.getResPackage());
                                break;
                            }
                            case 4: {
                                equal = Intrinsics.areEqual(icon.getUri(), other.getUri());
                                break;
                            }
                            default: {
                                equal = Intrinsics.areEqual(icon, other);
                                break;
                            }
                        }
                    } else {
                        equal = false;
                    }
                } else {
                    equal = true;
                }
            } else {
                equal = Intrinsics.areEqual(icon, other);
            }
            if (!equal) {
                return false;
            }
        }
        return true;
    }

    /**
     * Trace's async section calls exist only from API 29, so callers check the version first, as
     * AsyncTraceSection does.
     */
    public static final void beginAsyncTrace(String traceName, int traceId) {
        NullChecks.checkNotNullParameter(traceName, "traceName");
        Trace.beginAsyncSection(traceName, traceId);
    }

    public static final void endAsyncTrace(String traceName, int traceId) {
        NullChecks.checkNotNullParameter(traceName, "traceName");
        Trace.endAsyncSection(traceName, traceId);
    }
}
