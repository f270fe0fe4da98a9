/*
 * Lets an animator drive a watch face preview's fade by reading fadeFraction and writing through
 * applyFade.
 */
package unnamed;

import android.util.Property;

import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.preview.WatchFacePreviewView;

/** Animation property for the preview's fade: reads fadeFraction, writes through applyFade. */
public final class PreviewFadeProperty extends Property<WatchFacePreviewView, Float> {

    public PreviewFadeProperty(Class<Float> type) {
        // fadeFraction is only this property's label. Values flow through get and set below.
        super(type, "fadeFraction");
    }

    @Override
    public final Float get(WatchFacePreviewView object) {
        return object.fadeFraction;
    }

    @Override
    public final void set(WatchFacePreviewView object, Float value) {
        // Each animation step goes through applyFade rather than writing the field directly.
        object.applyFade(value);
    }
}
