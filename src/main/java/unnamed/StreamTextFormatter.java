/*
 * Supplies the text for a stream item's title and subtitle from its id, revision and data.
 * StreamItemBinder calls formatTitle when there is no subtitle view, and formatContentWithIcon
 * plus formatSubtext when there is one.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public interface StreamTextFormatter {

    CharSequence formatTitle(
            Context context, StreamItemIdAndRevision itemIdRev, StreamItemData data, Drawable drawable);

    CharSequence formatContentWithIcon(
            Context context, StreamItemIdAndRevision itemIdRev, StreamItemData data, Drawable drawable, boolean b);

    CharSequence formatSubtext(
            Context context, StreamItemIdAndRevision itemIdRev, StreamItemData data);
}
