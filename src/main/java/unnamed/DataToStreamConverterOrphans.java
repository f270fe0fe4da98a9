/*
 * Holds four collaborators typed as Object and one int, and derives a stream item id from a data
 * item record. The static method parses the record's data bytes into a SimpleDataMap, reads two
 * long values from it and passes them with the record's uri to buildStreamItemId. The constructor
 * stores its five arguments as given, and no method in this class reads them afterwards.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap$AssetReference;
import android.text.Html;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.TransactionTooLargeException;
import com.google.android.libraries.wear.wcs.contract.notification.RemoteStreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

/**
 * Members of DataToStreamConverter that nothing calls and whose types are declared nowhere (split
 * from it): streamItemIdFromDataItem. Out of the build.
 */
public final class DataToStreamConverterOrphans {
    public final Object iconProvider;
    public final Object context;
    public final Object metrics;
    public final Object packageManager;
    public final int maxIconPx;

    /**
     * Stores each argument unchanged; none is checked for null.
     */
    public DataToStreamConverterOrphans(
            Object iconProvider, Object context, Object metrics, Object packageManager, int maxIconPx) {
        this.iconProvider = iconProvider;
        this.context = context;
        this.metrics = metrics;
        this.packageManager = packageManager;
        this.maxIconPx = maxIconPx;
    }

    public static RemoteStreamItemId streamItemIdFromDataItem(DataItemRecord item) {
        // Both ids come only from the parsed data bytes, never from the uri.
        SimpleDataMap data = WearUtils.parseDataBundle(item.data);
        // Both sub ids default to -1 when their keys are absent from the item's data.
        long subId = data.getLong("R_c,0", -1L);
        // The two keys fall back to -1 independently, so a map holding only R_c=7 gives subId -1
        // and overrideSubId 7.
        long overrideSubId = data.getLong("R_c", -1L);
        // The ids are passed in this order, subId before overrideSubId, so swapping them changes
        // which id lands in which parameter.
        return buildStreamItemId(item.uri, subId, overrideSubId);
    }
}
