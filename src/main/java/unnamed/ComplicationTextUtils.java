/*
 * Static helpers for complication text and animators. A CharSequence is serialized to object
 * streams as a null flag, a span flag and a UTF string, and read back in that order. Other helpers
 * wrap time-dependent text, build time-format complication text in a given zone, and set an
 * animator's auto-cancel.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;


import android.animation.ObjectAnimator;
import android.icu.util.TimeZone;
import android.support.wearable.complications.ComplicationText;
import android.support.wearable.complications.TimeDependentText;
import android.text.Html;
import androidx.wear.complications.data.TimeFormatComplicationText;
import android.text.SpannableString;


import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class ComplicationTextUtils {
    public static CharSequence readCharSequence(ObjectInputStream objectInputStream) throws IOException {
        // The stream layout must match writeCharSequence. For example, a plain "hi" is read as
        // false, false, then "hi", and a null value as a single true.
        if (Boolean.valueOf(objectInputStream.readBoolean())) {
            return null;
        }
        if (Boolean.valueOf(objectInputStream.readBoolean())) {
            // Spans come back only as far as HTML can express them, and the result is whatever
            // Html.fromHtml returns rather than the original type.
            return Html.fromHtml(objectInputStream.readUTF(), 0);
        }
        return objectInputStream.readUTF();
    }

    public static void writeCharSequence(CharSequence charSequence, ObjectOutputStream objectOutputStream) throws IOException {
        Boolean valueOf = Boolean.valueOf(charSequence == null);
        objectOutputStream.writeBoolean(valueOf.booleanValue());
        if (valueOf.booleanValue()) {
            return;
        }
        // Only SpannableString goes through HTML; any other CharSequence, including other Spanned
        // types, is written as plain text with its spans dropped.
        Boolean valueOf2 = Boolean.valueOf(charSequence instanceof SpannableString);
        objectOutputStream.writeBoolean(valueOf2.booleanValue());
        if (valueOf2.booleanValue()) {
            // A SpannableString is written as HTML by Html.toHtml, and readCharSequence rebuilds it
            // with Html.fromHtml.
            objectOutputStream.writeUTF(Html.toHtml((SpannableString) charSequence, 0));
        } else {
            // writeUTF throws UTFDataFormatException when the modified-UTF-8 form exceeds 65535
            // bytes.
            objectOutputStream.writeUTF(new StringBuilder(charSequence.length()).append(charSequence).toString());
        }
    }

    public static final androidx.wear.complications.data.ComplicationText toComplicationText(TimeDependentText timeDependentText) {
        // Rejects a null receiver before wrapping.
        Intrinsics.checkNotNullParameter(timeDependentText, "<this>");
        return new TimeDependentTextWrapper(timeDependentText);
    }

    public static final androidx.wear.complications.data.ComplicationText createTimeComplicationText(String str, TimeZone timeZone) {
        TimeFormatComplicationText.Builder builder = new TimeFormatComplicationText.Builder(str);
        if (timeZone != null) {
            // The ICU zone is converted by ID; java.util.TimeZone.getTimeZone falls back to GMT
            // for an ID it does not know. A null zone leaves the builder's default.
            java.util.TimeZone timeZone2 = java.util.TimeZone.getTimeZone(timeZone.getID());
            Intrinsics.checkNotNullExpressionValue(timeZone2, "getTimeZone(this.id)");
            builder.setTimeZone(timeZone2);
        }
        return builder.build();
    }

    public static void setAnimatorAutoCancel(ObjectAnimator objectAnimator, boolean z) {
        // When true, starting this animator cancels running ObjectAnimators with the same target
        // and properties.
        objectAnimator.setAutoCancel(z);
    }
}
