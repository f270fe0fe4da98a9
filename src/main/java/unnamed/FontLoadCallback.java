/*
 * Receives the result of one asynchronous font load started by FontSetImpl. On success it stores
 * the Typeface in the shared map under the weight's rounded key; on failure it only logs. Either
 * way it decrements the counter shared by all loads of the set, and runs onAllLoaded when the
 * counter drops to zero.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class FontLoadCallback extends ResourcesCompat.FontCallback {
    final int resourceId;
    final Map fontMap;
    final int fontWeight;
    final AtomicInteger pendingCount;
    final Runnable onAllLoaded;

    @Override
    public final void onFontRetrievalFailed(final int errorCode) {
        final int resourceId = this.resourceId;
        String fontWeightName;
        // Turns weight code 402, 502 or 702 into a readable name for the log; any other code logs
        // as the text null.
        switch (fontWeight) {
            case 402:
                fontWeightName = "FONT_WEIGHT_NORMAL";
                break;
            case 502:
                fontWeightName = "FONT_WEIGHT_MEDIUM";
                break;
            case 702:
                fontWeightName = "FONT_WEIGHT_BOLD";
                break;
            default:
                fontWeightName = "null";
                break;
        }
        LogUtil.error("ProtoTilesThemeImpl", "Error loading font with resource id: " + resourceId + ". fontWeight: " + fontWeightName + ". Error code: " + errorCode);
        // A failed load still counts as finished, so a missing font does not hold back
        // onAllLoaded, and the map keeps whatever entry it already had for that weight.
        if (this.pendingCount.decrementAndGet() == 0 && this.onAllLoaded != null) {
            this.onAllLoaded.run();
        }
    }

    public FontLoadCallback(final int resourceId, final Map fontMap, final int fontWeight, final AtomicInteger pendingCount, final Runnable onAllLoaded) {
        super();
        this.resourceId = resourceId;
        this.fontMap = fontMap;
        this.fontWeight = fontWeight;
        this.pendingCount = pendingCount;
        this.onAllLoaded = onAllLoaded;
    }

    @Override
    public final void onFontRetrieved(final Typeface typeface) {
        LogUtil.debug("ProtoTilesThemeImpl", "Loaded font async with resource id: " + resourceId);
        // Overwrites any entry that FontSetImpl copied from the fallback font set. Example: weight
        // 502 is stored under key 500.
        fontMap.put(weightKey(this.fontWeight), typeface);
        if (this.pendingCount.decrementAndGet() == 0 && this.onAllLoaded != null) {
            this.onAllLoaded.run();
        }
    }

    /** The map key of a weight code: 402, 502 and 702 become 400, 500 and 700. */
    static Integer weightKey(final int fontWeight) {
        return fontWeight - fontWeight % 100;
    }
}
