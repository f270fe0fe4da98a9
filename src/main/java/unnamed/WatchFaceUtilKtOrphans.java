/*
 * Writes a header for headless watch-face instances to an IndentingPrintWriter, then indents one
 * level for the entries that follow.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import androidx.wear.complications.ProviderUpdateRequester;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import java.io.IOException;
import java.util.Iterator;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Members of WatchFaceUtilKt that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class WatchFaceUtilKtOrphans {


    public static final void dumpWatchFaces(IndentingPrintWriter $this$dumpWatchFaces) {
        $this$dumpWatchFaces.println("HeadlessWatchFace instances:");
        // This indent is matched by decreaseIndent on the empty path, so later output goes back to
        // the outer level.
        $this$dumpWatchFaces.increaseIndent();
        Iterator iterator = bqh.a.iterator();
        // With no entries, the indent is undone and the method returns, so only the header line is
        // printed.
        if (!iterator.hasNext()) {
            $this$dumpWatchFaces.decreaseIndent();
            return;
        }
        bpc watchFace = ((bqh) iterator.next()).b;
        Intrinsics.checkNotNull(null);
        throw null;
    }
}
