/*
 * Builds the action buttons for a stream item inside a container. Each button comes from a small
 * pool or is inflated, and gets a title-cased label, a ripple background and a click handler. Its
 * icon is set directly, taken from a bitmap cache, or loaded in the background and applied on the
 * UI executor. buttonIconKeys records which cached icon each button shows so that rebinding can
 * skip reloading. sendAction fires a PendingIntent and then lets the action helper dismiss the
 * item.
 */
package unnamed;

import android.graphics.drawable.shapes.RoundRectShape;

import androidx.core.util.Pools;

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

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Manages the action buttons shown for a stream item.
 *
 * @see Button
 */
public final class StreamButtons {
    public final ViewGroup container;
    public final ImageViewHelper actionHandler;
    public final RemoteInputIntentLauncher streamHelper;
    /**
     * Holds up to 12 released buttons, which obtainButton reuses before inflating new ones.
     */
    public final Pools.Pool viewPool;
    private final MultiTargetHolder ambientController;
    private final int displayMode;
    /**
     * Every background icon load started by bindActionButton is appended here.
     */
    public final List pendingFutures;
    /**
     * Maps a button to the imageKey:iconRes string of the cached icon it shows. A button with no
     * entry shows a direct, empty or still-loading icon.
     */
    public final Map buttonIconKeys;
    private final ExecutorProvider executor;
    private final BitmapLruCache imageCache;
    public StreamItemIdAndRevision pendingRevision;

    public StreamButtons(
            BitmapLruCache imageCache,
            ExecutorProvider executor,
            ViewGroup container,
            ImageViewHelper actionHandler,
            RemoteInputIntentLauncher streamHelper,
            MultiTargetHolder ambientController,
            int displayMode) {
        this.container = container;
        this.actionHandler = actionHandler;
        this.streamHelper = streamHelper;
        this.ambientController = ambientController;
        this.displayMode = displayMode;
        this.imageCache = imageCache;
        this.executor = executor;
        viewPool = new Pools.SimplePool(12);
        pendingFutures = new ArrayList<>();
        // Both collections start empty and grow as buttons are bound.
        buttonIconKeys = new HashMap<>();
    }

    /**
     * Applies a ripple background to the given button view.
     */
    static void applyRippleBackground(View buttonView) {
        // Every corner uses the same radius in both directions, so the mask is a uniform rounded
        // rectangle.
        int cornerRadius = buttonView.getResources().getDimensionPixelSize(R.dimen.stream_button_corner_radius);
        RoundRectShape shape = new RoundRectShape(new float[] {cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, null, null);
        ShapeDrawable maskDrawable = new ShapeDrawable(shape);
        // The mask limits the ripple to the rounded shape.
        maskDrawable.setTint(CompanionUtil.getPrimaryColor(buttonView.getContext()));

        int[] attrs = new int[]{android.R.attr.colorControlHighlight};
        // The theme's colorControlHighlight becomes the ripple colour, and the TypedArray is
        // recycled only after the drawable is built.
        TypedArray ta = buttonView.getContext().getTheme().obtainStyledAttributes(attrs);
        int colorControlHighlightResId = ta.getIndex(0);
        ColorStateList rippleColorList = ta.getColorStateList(colorControlHighlightResId);
        NullChecks.checkNotNull(rippleColorList);
        buttonView.setBackground(new RippleDrawable(rippleColorList, maskDrawable, null));
        ta.recycle();
    }

    /**
     * Primary and secondary buttons differ only in their label string and icon drawable.
     */
    public final void bindPrimaryButton(Button button,
                                        StreamItemData itemData,
                                        PendingIntent intent) {
        setupButton(button, itemData, intent, R.string.stream_button_primary,
                2131231816);
    }

    public final void bindSecondaryButton(Button button,
                                          StreamItemData itemData,
                                          PendingIntent intent) {
        setupButton(button, itemData, intent, R.string.stream_button_secondary,
                2131231813);
    }

    /**
     * Shared by the primary and secondary binders. The label comes from a string resource, the
     * click handler carries the intent and item data, and the icon comes from a drawable resource
     * with no cache key.
     */
    private final void setupButton(Button button,
                                   StreamItemData data, PendingIntent intent,
                                   int stringRes, int iconRes) {
        Context context = container.getContext();
        // Setup the button.
        ClickHandler clickListener =
                new ClickHandler(this, intent, data, 2);
        bindButtonLabel(button, context.getString(stringRes), clickListener);
        // Setup the button icon.
        setButtonIcon(context.getDrawable(iconRes), button, null /* imageKey */);
    }

    /**
     * Creates a button and adds it to the container
     */
    public final Button obtainButton() {
        // The pool is tried first. On a miss a new button is inflated without attaching it, and in
        // both cases the button is then appended to the container.
        Button button = (Button) viewPool.acquire();
        if (button == null) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            button = (Button) inflater.inflate(R.layout.stream_actionbutton, container, false);
        }
        container.addView(button);
        return button;
    }

    private static final void bindButtonLabel(Button button,
                                              CharSequence text,
                                              View.OnClickListener listener) {
        // Sentence title casing with TITLECASE_NO_LOWERCASE uppercases the first letter of each
        // sentence and leaves the rest as typed, so "call me. OK" becomes "Call me. OK". A null
        // label skips this step.
        if (text != null) {
            // Capitalize the label prior to display, keeping any spans.
            String titleCase = UCharacter.toTitleCase(Locale.getDefault(), text.toString(),
                    BreakIterator.getSentenceInstance(), UCharacter.TITLECASE_NO_LOWERCASE);
            // Spanned input is rebuilt from the title-cased string, with the original spans copied
            // back at the same offsets.
            if (text instanceof Spanned) {
                SpannableStringBuilder sb = new SpannableStringBuilder(titleCase);
                TextUtils.copySpansFrom((Spanned) text, 0, text.length(), Object.class, sb, 0);
                text = sb;
            } else {
                text = titleCase;
            }
        }
        button.setText(text);
        button.setOnClickListener(listener);
        // The ripple is rebuilt on every bind, reading the theme each time.
        applyRippleBackground(button);
    }

    public final void setButtonIcon(Drawable icon, Button button, String key) {
        if (icon != null) {
            // Resize the icon to fit nicely in the button.
            Resources res = container.getContext().getResources();
            int iconSize = res.getDimensionPixelSize(R.dimen.stream_button_icon_size);
            // Any non-null icon is forced to the button icon size, including bitmaps from the
            // cache or from action extras.
            icon.setBounds(0, 0, iconSize, iconSize);
        }

        // The icon takes the left slot, and the top, right and bottom drawables are cleared.
        button.setCompoundDrawables(icon, null, null, null);

        // Update the padding based on the presence of the icon.
        Resources res = button.getResources();
        // Only the left padding switches between the icon and no-icon values. Top, right and
        // bottom padding are kept.
        int padding = res.getDimensionPixelSize(icon != null
                ? R.dimen.stream_button_compact_padding_icon
                : R.dimen.stream_button_compact_padding_no_icon);
        button.setPadding(padding,
                button.getPaddingTop(), button.getPaddingRight(), button.getPaddingBottom());

        // A null key forgets the button's cached icon, so a later bindActionButton will look it up
        // again.
        if (key == null) {
            buttonIconKeys.remove(button);
        } else {
            buttonIconKeys.put(button, key);
        }
    }

    public final void bindActionButton(Button button,
                                StreamItemData data,
                                NotificationCompat.Action action,
                                String imageKey) {
        ClickHandler clickHandler =
                new ClickHandler(this, data, action, 3);
        bindButtonLabel(button, action.title, clickHandler);
        // A bitmap in the action extras takes priority over the icon resource and is neither
        // cached nor keyed.
        Bitmap bitmap = (Bitmap) action.getExtras().getParcelable("com.google.android.wearable.stream.ACTION_ICON_BITMAP");

        if (bitmap != null) {
            setButtonIcon(
                    new BitmapDrawable(container.getContext().getResources(), bitmap),
                    button,
                    null /* imageKey */);
            return;
        }

        int iconRes = action.icon;
        // A zero resource id is treated as no icon.
        if (iconRes == 0) {
            setButtonIcon(null, button, null /* imageKey */);
            return;
        }

        // The key joins the image key and the resource id: imageKey "k" with iconRes 42 gives
        // "k:42".
        String buttonIconKey = imageKey + ":" + iconRes;
        if (Objects.equals(buttonIconKeys.get(button), buttonIconKey)) {
            return; // We are already showing the right icon on this button.
        }

        Context context = container.getContext();
        // A cache hit is shown at once, and its key is recorded so the next bind with the same key
        // returns early.
        BitmapProvider bitmapProvider = (BitmapProvider) imageCache.get(buttonIconKey);
        if (bitmapProvider != null) {
            Drawable drawable = new BitmapDrawable(context.getResources(), bitmapProvider.getBitmap());
            setButtonIcon(drawable, button, buttonIconKey);
            return;
        }

        // Set an empty icon for now, we'll load the real one asynchronously.
        setButtonIcon(null, button, null /* imageKey */);

        // The key was cleared before the load starts, so a rebind during the load starts another
        // load.
        ListenableFuture future;
        if (iconRes != 0) {
            String iconKey = imageKey + ":" + iconRes;
            // PackageIconLoader runs on the background executor with the context, imageKey,
            // resource id, cache and key.
            future =
                    executor.getBackgroundExecutor().submit(
                            new NamedTask(
                                    "AlternativeIcons#loadIconDrawableAsync",
                                    new PackageIconLoader(context, imageKey, iconRes, imageCache, iconKey)));
        } else {
            future =
                    CommonUtils.immediateFuture(null);
        }
        // The completion callback runs on the UI executor and receives the button and the key it
        // expects.
        future.addListener(
                new StreamButtonIconCallback(this, future, button, buttonIconKey),
                executor.getUiExecutor());
        pendingFutures.add(future);
    }

    /**
     * Sends the given {@link PendingIntent}; a canceled intent is only logged.
     */
    public final void sendAction(PendingIntent pendingIntent,
                          StreamItemData data) {
        // Dismissal and retraction happen only after a successful send.
        try {
            pendingIntent.send();
            actionHandler.dismissIfAutoCancel(data);
            // Only with displayMode 0 is the ambient controller's tray retracted.
            if (displayMode == 0) {
                ((WearableHelper) ambientController.a).retractIfOpen(true);
            }
        } catch (PendingIntent.CanceledException exception) {
            LogUtil.warnWithThrowable("StreamButtons", exception, "Remote action has been canceled.");
        }
    }
}
