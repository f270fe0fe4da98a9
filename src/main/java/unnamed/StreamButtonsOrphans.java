package unnamed;

import androidx.core.app.NotificationCompat;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.icu.lang.UCharacter;
import android.icu.text.BreakIterator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.wear.ambient.AmbientMode;
import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import java.util.Objects;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Members of StreamButtons that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class StreamButtonsOrphans {

    /**
     * Icon source order: a bitmap in the action extras, then no icon when iconId is 0, then a
     * cached bitmap, then an asynchronous load.
     */
    public final void bindActionButton(Button button,
                                StreamItemData data,
                                NotificationCompat.Action action,
                                String imageKey) {
        ClickHandler clickHandler =
                new ClickHandler(this, data, action, 3);
        bindButtonLabel(button, action.title, clickHandler);
        Bitmap bitmap = (Bitmap) action.getExtras().getParcelable("com.google.android.wearable.stream.ACTION_ICON_BITMAP");

        if (bitmap != null) {
            setButtonIcon(
                    new BitmapDrawable(container.getContext().getResources(), bitmap),
                    button,
                    null /* imageKey */);
            return;
        }

        int iconRes = action.icon;
        if (iconRes == 0) {
            setButtonIcon(null, button, null /* imageKey */);
            return;
        }

        // imageKey "a" with iconId 42 gives "a:42". The same key is used for the cache and for the
        // per-button check.
        String buttonIconKey = imageKey + ":" + iconRes;
        if (Objects.equals(buttonIconKeys.get(button), buttonIconKey)) {
            return; // We are already showing the right icon on this button.
        }

        Context context = container.getContext();
        BitmapProvider bitmapProvider = (BitmapProvider) imageCache.get(buttonIconKey);
        if (bitmapProvider != null) {
            Drawable drawable = new BitmapDrawable(context.getResources(), bitmapProvider.getBitmap());
            setButtonIcon(drawable, button, buttonIconKey);
            return;
        }

        // Set an empty icon for now, we'll load the real one asynchronously.
        setButtonIcon(null, button, null /* imageKey */);

        ResultFuture future;
        if (iconRes != 0) {
            String iconKey = imageKey + ":" + iconRes;
            future =
                    executor.getBackgroundExecutor().submit(
                            new NamedTask(
                                    "AlternativeIcons#loadIconDrawableAsync",
                                    new PackageIconLoader(context, imageKey, iconRes, imageCache, iconKey)));
        } else {
            future =
                    CommonUtils.immediateFuture(null);
        }
        // The listener runs on the UI executor. It receives the button and the key the button
        // expects.
        future.addListener(
                new StreamButtonIconCallback(this, future, button, buttonIconKey),
                executor.getUiExecutor());
        pendingFutures.add(future);
    }
}
