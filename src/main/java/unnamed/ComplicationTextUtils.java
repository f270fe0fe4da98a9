package unnamed;

import kotlin.jvm.internal.Intrinsics;


import android.animation.ObjectAnimator;
import android.icu.util.TimeZone;
import android.support.wearable.complications.ComplicationText;
import android.support.wearable.complications.TimeDependentText;
import android.text.SpannableString;


import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Serialization format per value: a null flag, then (if not null) a spannable flag, then one UTF
 * string. readCharSequence must read in the same order that writeCharSequence writes.
 */
public final class ComplicationTextUtils {
    public static CharSequence readCharSequence(ObjectInputStream objectInputStream) throws IOException {
        // A true first flag means null, and nothing else follows it.
        if (Boolean.valueOf(objectInputStream.readBoolean())) {
            return null;
        }
        if (Boolean.valueOf(objectInputStream.readBoolean())) {
            return SpannableUtils.toSpannable(objectInputStream.readUTF(), 0);
        }
        return objectInputStream.readUTF();
    }

    public static void writeCharSequence(CharSequence charSequence, ObjectOutputStream objectOutputStream) throws IOException {
        Boolean valueOf = Boolean.valueOf(charSequence == null);
        objectOutputStream.writeBoolean(valueOf.booleanValue());
        if (valueOf.booleanValue()) {
            return;
        }
        Boolean valueOf2 = Boolean.valueOf(charSequence instanceof SpannableString);
        objectOutputStream.writeBoolean(valueOf2.booleanValue());
        if (valueOf2.booleanValue()) {
            // A SpannableString is flattened to a string by SpannableUtils, and readCharSequence
            // rebuilds it with toSpannable.
            objectOutputStream.writeUTF(SpannableUtils.toPlainString((SpannableString) charSequence, 0));
        } else {
            // Any other CharSequence is written as plain text, so its spans are dropped. writeUTF
            // throws UTFDataFormatException for text whose encoding exceeds 65535 bytes.
            objectOutputStream.writeUTF(new StringBuilder(charSequence.length()).append(charSequence).toString());
        }
    }

    public static final androidx.wear.complications.data.ComplicationText toComplicationText(TimeDependentText timeDependentText) {
        Intrinsics.checkNotNullParameter(timeDependentText, "<this>");
        return new TimeDependentTextWrapper(timeDependentText);
    }

    /**
     * Converts the ICU time zone to java.util by its ID. A null zone is passed through as null.
     */
    public static final ComplicationTextHolder createTimeComplicationText(String str, TimeZone timeZone) {
        java.util.TimeZone timeZone2;
        if (timeZone != null) {
            timeZone2 = java.util.TimeZone.getTimeZone(timeZone.getID());
            Intrinsics.checkNotNullExpressionValue(timeZone2, "getTimeZone(this.id)");
        } else {
            timeZone2 = null;
        }
        ComplicationText create = ComplicationTextFactory.create(str, timeZone2);
        return new ComplicationTextHolder(create);
    }

    public static void setAnimatorAutoCancel(ObjectAnimator objectAnimator, boolean z) {
        objectAnimator.setAutoCancel(z);
    }
}
