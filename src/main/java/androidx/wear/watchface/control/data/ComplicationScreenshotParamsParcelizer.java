/*
 * Copies the five fields of a ComplicationScreenshotParams to and from an ams stream, each under a
 * fixed numeric key. read builds a fresh object and fills it field by field, and write emits the
 * same fields under the same keys (1, 2, 4, 5, 6), so the two key lists must stay matched.
 */
package androidx.wear.watchface.control.data;

import android.support.wearable.complications.ComplicationData;

import androidx.wear.watchface.data.RenderParametersWireFormat;
import androidx.wear.watchface.style.data.UserStyleWireFormat;

import unnamed.ams;

public final class ComplicationScreenshotParamsParcelizer {
    public static ComplicationScreenshotParams read(ams p) {
        ComplicationScreenshotParams s = new ComplicationScreenshotParams();
        s.a = p.h(s.a, 1);
        s.b = (RenderParametersWireFormat) p.t(s.b, 2);
        s.c = p.i(s.c, 4);
        s.d = (ComplicationData) p.k(s.d, 5);
        s.e = (UserStyleWireFormat) p.t(s.e, 6);
        return s;
    }

    public static void write(ComplicationScreenshotParams s, ams p) {
        p.c(s.a, 1);
        p.o(s.b, 2);
        p.d(s.c, 4);
        p.f(s.d, 5);
        p.o(s.e, 6);
    }
}
