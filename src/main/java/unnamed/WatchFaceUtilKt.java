/*
 * Static helpers, each a thin wrapper over one platform call on its first parameter, covering
 * complication update requests, drawable XML inflation, and Bundle and Parcel writes.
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

public final class WatchFaceUtilKt {
    public static ProviderUpdateRequester createComplicationSource(Context context, ComponentName complicationDataSourceComponent) {
        // Only constructs the requester; no update is requested here.
        return new ProviderUpdateRequester(context, complicationDataSourceComponent);
    }

    public static int getChangingConfigurationsCompat(TypedArray $this$getChangingConfigurationsCompat) {
        return $this$getChangingConfigurationsCompat.getChangingConfigurations();
    }

    public static Drawable createDrawableFromXml(Resources $this$createDrawableFromXmlCompat, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        // IOException and XmlPullParserException from parsing propagate unchanged to the caller.
        return Drawable.createFromXmlInner($this$createDrawableFromXmlCompat, parser, attrs, theme);
    }

    public static void inflate(Drawable $this$inflateCompat, Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        $this$inflateCompat.inflate(r, parser, attrs, theme);
    }

    /**
     * A null parcelable writes nothing, leaving the key absent or holding whatever value it had
     * before.
     */
    public static final void putParcelableIfNotNull(Bundle $this$putParcelableIfNotNull, String key, Parcelable parcelable) {
        if (parcelable != null) {
            $this$putParcelableIfNotNull.putParcelable(key, parcelable);
        }
    }

    public static void writeEmptyParcelable(Parcel $this$writeEmptyParcelable, Parcelable parcelable) {
        // Writes the single int 0; nothing from the parcelable argument is written.
        $this$writeEmptyParcelable.writeInt(0);
    }
}
