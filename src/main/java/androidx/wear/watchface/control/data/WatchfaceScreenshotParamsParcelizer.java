/*
 * Copies the four fields of a WatchfaceScreenshotParams to and from an ams stream, each under a
 * fixed numeric key. read and write pair each field with the same key: a with 1, d with 100, b
 * with 3, and c with 5.
 */
package androidx.wear.watchface.control.data;

import androidx.wear.watchface.data.RenderParametersWireFormat;
import androidx.wear.watchface.style.data.UserStyleWireFormat;

import unnamed.ams;

public final class WatchfaceScreenshotParamsParcelizer {
    public static WatchfaceScreenshotParams read(ams p) {
        WatchfaceScreenshotParams s = new WatchfaceScreenshotParams();
        s.a = (RenderParametersWireFormat) p.t(s.a, 1);
        // Field d is handled second under key 100, out of alphabetical order; write follows the
        // same order.
        s.d = p.r(s.d, 100);
        s.b = p.i(s.b, 3);
        s.c = (UserStyleWireFormat) p.t(s.c, 5);
        return s;
    }

    public static void write(WatchfaceScreenshotParams s, ams p) {
        p.o(s.a, 1);
        p.n(s.d, 100);
        p.d(s.b, 3);
        p.o(s.c, 5);
    }
}
