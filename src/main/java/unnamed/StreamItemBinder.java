/*
 * Keeps a stream item's title, and its subtitle if there is one, in step with its small icon. A
 * caller sets itemRevision and itemData. ImageLoadListener then stores a loaded icon, calls
 * applyTint and updateText, and after a closed stream redraws with the transparent placeholder.
 * Text comes from a StreamTextFormatter, which receives the icon.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.Listener;

/**
 * A class used for binding text and icon into the title and subtitle. It handles the rendering
 * when the icon image changes.
 */
final class StreamItemBinder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final Drawable placeholder;
    public final Listener imageListener;

    public final ImageCache imageRequester;
    private final boolean allowTint;
    private final StreamTextFormatter formatter;
    private final Context context;

    public StreamItemIdAndRevision itemRevision;
    public StreamItemData itemData;

    public boolean tintEnabled;
    public int tintColor;
    public BitmapDrawable icon;

    public StreamItemBinder(TextView titleView, TextView subtitleView, ImageCache imageRequester,
                            StreamTextFormatter formatter, boolean allowTint) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.formatter = formatter;
        this.allowTint = allowTint;

        context = titleView.getContext();
        Resources resources = context.getResources();
        int iconSize = resources.getDimensionPixelSize(R.dimen.stream_icon_dimension);
        // A transparent square with the same bounds as loaded icons.
        placeholder = new ColorDrawable(Color.TRANSPARENT);
        placeholder.setBounds(0, 0, iconSize, iconSize);
        this.imageRequester = imageRequester;
        this.imageListener = new ImageLoadListener(this, resources, iconSize);
    }

    public final void applyTint() {
        BitmapDrawable tmpIcon = icon;
        StreamItemData streamItemData = itemData;
        if (tmpIcon == null) {
            return;
        }
        // Tinting is decided in order: nothing without an icon, white when tintEnabled is set,
        // nothing without item data, no tint if allowTint is set or the small icon is not
        // tintable, and otherwise tintColor.
        if (tintEnabled) {
            tmpIcon.setTint(Color.WHITE);
            return;
        }
        if (streamItemData == null) {
            return;
        }
        if (allowTint
                || !streamItemData.getImageProvider().isSmallIconTintable()) {
            // A null tint list removes any tint set by an earlier call.
            tmpIcon.setTintList(null);
        } else {
            tmpIcon.setTint(tintColor);
        }
    }

    public final void updateText(Drawable smallIcon) {
        StreamItemIdAndRevision tmpItemRevision = itemRevision;
        StreamItemData tmpItemData = itemData;
        // Nothing is drawn until both the revision and the data are bound, so earlier image
        // callbacks have no effect.
        if (tmpItemRevision == null || tmpItemData == null) {
            return;
        }
        // Without a subtitle view, the title gets the title format. Otherwise the title gets
        // content with the icon (flag false) and the subtitle gets the subtext.
        if (subtitleView == null) {
            titleView.setText(formatter.formatTitle(
                    titleView.getContext(), tmpItemRevision, tmpItemData, smallIcon));
            return;
        }
        titleView.setText(formatter.formatContentWithIcon(
                titleView.getContext(), tmpItemRevision, tmpItemData, smallIcon, false));
        // The subtitle uses the stored context and the title uses its view's context; both come
        // from titleView.
        subtitleView.setText(formatter.formatSubtext(
                context, tmpItemRevision, tmpItemData));
    }
}
