/*
 * Receives the loaded top-level stream items and turns the first one that can be summarized into
 * data for one complication, passed to callback.a. An empty list sends a clear-all text, and a
 * list where no item can be summarized sends a new bpn. The chosen item's id fields are saved per
 * complication through ButtonListModel.putIfChanged, and when none of them changed, null is sent
 * instead of data. Otherwise text, description and icon come from the summarizer. If it has an
 * image loader but no icon, a ComplicationImageListener sends the data after the image cache loads
 * the icon; otherwise the data is sent at once.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.ImageType;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.StreamImageSource;

import java.util.List;
import java.util.concurrent.Future;

/**
 * Builds the top notification complication data for {@link #complicationId} once the top-level
 * stream items have been loaded.
 */
public final class TopNotifUpdateCallback extends NamedFutureCallback {
    final ButtonListModel controller;
    final int complicationId;
    /**
     * Receives every result of this class; each call can throw RemoteException, which is logged
     * and not rethrown.
     */
    final bqa callback;

    public TopNotifUpdateCallback(
            ButtonListModel controller,
            Future future,
            int complicationId,
            bqa callback) {
        super("TopNotifController#doComplicationUpdateInternal", future);
        this.controller = controller;
        this.complicationId = complicationId;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        List<TopLevelStreamItem> streamItems = (List<TopLevelStreamItem>) result;

        // With no items, the complication gets the clear-all string as plain text, built through
        // PlatformCompat.newPayAction with the other arguments set to null.
        if (streamItems.isEmpty()) {
            try {
                bpp text =
                        ComplicationTexts.plainText(
                            ((Context) controller.context).getString(R.string.notifications_clear_all_text));
                callback.a(PlatformCompat.newPayAction(
                                text,
                                bpg.a,
                                null,
                                null,
                                    null,
                                    null,
                                    null));
            } catch (RemoteException e) {
                LogUtil.warnWithThrowable(
                        "TopNotifController",
                        e,
                        "Failed to send complication data.");
            }
            // Return early if there are no top-notifications
            return;
        }

        Drawer summarizer = null;
        StreamItem topLevelStreamItem = null;

        // Items are tried in list order. Because && binds tighter than ||, the first test is kind
        // 11, or kind 9 with no media session token; either gives a null summarizer and the loop
        // moves to the next item. Otherwise the first matching kind among 10, 8, 4, 9 and 7 picks
        // the summarizer, and any other item gets DefaultSummarizer. For example, a kind 9 item
        // with a token gets MediaSummarizer unless it also matches 10, 8 or 4.
        for (TopLevelStreamItem topLevelStreamItems : streamItems) {
            topLevelStreamItem = topLevelStreamItems.getItem();
            // shim.delegate supplies the Context for the summarizers that take one.
            Shim shim = (Shim) controller.shim;
            summarizer =
                    ((CompanionUtil.shouldShowAction(
                                    topLevelStreamItem.getId(),
                                    topLevelStreamItem.getData(),
                                    11)||
                            CompanionUtil.shouldShowAction(
                                    topLevelStreamItem.getId(),
                                    topLevelStreamItem.getData(),
                                    9)
                                    && topLevelStreamItem.getData().getMediaSessionToken() == null))
                            ? null
                            : CompanionUtil.shouldShowAction(
                                    topLevelStreamItem.getId(),
                                    topLevelStreamItem.getData(),
                                    10)
                            ? new Type10Summarizer(topLevelStreamItem)
                            : CompanionUtil.shouldShowAction(
                                    topLevelStreamItem.getId(),
                                    topLevelStreamItem.getData(),
                                    8)
                            ? new Type8Summarizer((Context) shim.delegate, topLevelStreamItem)
                            : CompanionUtil.shouldShowAction(
                                    topLevelStreamItem.getId(),
                                    topLevelStreamItem.getData(),
                                    4)
                            ? new Type4Summarizer(topLevelStreamItem)
                            : CompanionUtil.shouldShowAction(
                                    topLevelStreamItem.getId(),
                                    topLevelStreamItem.getData(),
                                    9)
                            ? new MediaSummarizer((Context) shim.delegate, topLevelStreamItem)
                            : CompanionUtil.shouldShowAction(
                                    topLevelStreamItem.getId(),
                                    topLevelStreamItem.getData(),
                                    7)
                            ? new Type7Summarizer(topLevelStreamItem)
                            : new DefaultSummarizer(topLevelStreamItem);
            // Use the first summarizer to return non-null.
            if (summarizer != null) {
                break;
            }
        }
        // No stream item could be summarized.
        if (summarizer == null) {
            // Without this reset the variable would still hold the last item tried, and the code
            // below would treat that item as chosen.
            topLevelStreamItem = null;
        }
        LogUtil.debugLoggableFormat(
                "TopNotifController",
                "Summarizer class: %s",
                summarizer == null ? "none" : summarizer.getClass().getCanonicalName());

        if (topLevelStreamItem == null) {
            try {
                callback.a(new bpn());
            } catch (RemoteException e) {
                LogUtil.warnWithThrowable(
                        "TopNotifController",
                        e,
                        "Failed to send complication data.");
            }
            // Return early, if controller cannot show the top-notification.
            return;
        }

        StreamItemIdAndRevision id = topLevelStreamItem.getId();
        // The helper is keyed by a ComponentName for ButtonListModel in the controller's context;
        // the values below are stored per complicationId.
        ContainerHelper helper =
                new ContainerHelper(
                        new ComponentName(
                                (Context) controller.context,
                                ButtonListModel.class),
                        (Context) controller.context);

        // Store top-level stream item ID or clear it if there is none.
        if (id == null) {
            // A null id calls clearAll and goes on to build data; the no-change check below
            // applies only when an id exists.
            helper.clearAll();
        } else {
            boolean changed = ButtonListModel.putIfChanged(
                    helper,
                    complicationId,
                    "top_notification_id",
                    String.valueOf(id.id));
            // |= always calls putIfChanged, so all five values are written even after an earlier
            // one changed; changed ends true if any one of them did.
            changed |= ButtonListModel.putIfChanged(
                    helper,
                    complicationId,
                    "top_notification_package_name",
                    id.packageName);
            changed |= ButtonListModel.putIfChanged(
                    helper,
                    complicationId,
                    "top_notification_tag",
                    id.tag);
            changed |= ButtonListModel.putIfChanged(
                    helper,
                    complicationId,
                    "top_notification_notif_key",
                    id.notifKey);
            changed |= ButtonListModel.putIfChanged(
                    helper,
                    complicationId,
                    "top_notification_revision",
                    String.valueOf(id.revision));
            // All five stored values already matched this item, so null is passed to the callback
            // instead of new data.
            if (!changed) {
                LogUtil.debugLoggableFormat(
                        "TopNotifController",
                        "No update required for cId: %d streamItemId: %s",
                        complicationId,
                        topLevelStreamItem.getId().toString());
                try {
                    callback.a(null);
                } catch (RemoteException e) {
                    LogUtil.warnWithThrowable(
                            "TopNotifController",
                            e,
                            "Failed to send complication data.");
                }
                // Return early, if there is no need to update the complication.
                return;
            }
        }

        // summarizer is non-null here, because a null summarizer left topLevelStreamItem null and
        // returned above.
        bpg contentDescriptionString = summarizer.getContentDescription();
        bpg body = summarizer.getText();
        Icon icon = summarizer.getIcon();
        StreamItemImageLoader imageLoader = summarizer.getImageLoader();

        // The listener is built on every pass but only used on the image-load path.
        ComplicationImageListener listener =
                new ComplicationImageListener(
                        controller,
                        topLevelStreamItem,
                        callback,
                        body,
                        contentDescriptionString,
                        complicationId);

        // An icon from the summarizer wins over the loader. With a loader and no icon, the large
        // icon is requested if the loader has one, else the small icon; the listener then sends
        // the data when the image arrives, and this method sends nothing.
        if (imageLoader != null && icon == null) {
            StreamImageSource source =
                    new StreamImageSource(topLevelStreamItem.getId(), imageLoader);
            if (imageLoader.hasLargeIcon()) {
                ((ImageCache) controller.imageCache).load(listener, ImageType.LARGE_ICON, source);
            } else {
                ((ImageCache) controller.imageCache).load(listener, ImageType.SMALL_ICON, source);
            }
        } else {
            try {
                // The icon is labelled LARGE_ICON even when it came from the summarizer or is null
                // because there was no loader.
                callback.a(
                        controller.createComplicationData(
                                body,
                                contentDescriptionString,
                                icon,
                                ImageType.LARGE_ICON,
                                new ComplicationIntentFactory(
                                                (Context) controller.context,
                                                complicationId)
                                        .createExpandIntent(topLevelStreamItem)));
            } catch (RemoteException exception) {
                LogUtil.warnWithThrowable(
                        "TopNotifController",
                        exception,
                        "Failed to send complication data.");
            }
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        // Only logged: the callback receives nothing for this update.
        LogUtil.errorWithThrowable(
                "TopNotifController",
                t,
                "Failed to get top level stream items.");
    }

}
