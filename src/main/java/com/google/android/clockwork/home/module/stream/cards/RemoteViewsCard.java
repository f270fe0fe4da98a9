/*
 * Shows a stream item's custom RemoteViews in two containers, an interactive copy and an ambient
 * copy, and swaps which one is visible when ambient mode changes. Each item change clears both
 * containers, resets the ambient flag and starts a fresh load task that fills them later. The
 * first ambient entry after content has arrived rewrites the ambient copy in place into white,
 * simplified views. The regular copy is never touched, so leaving ambient only needs a visibility
 * swap.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

/**
 * A card that shows the custom remote views of a stream item, with a separate copy for ambient
 * mode.
 */
public final class RemoteViewsCard extends StreamCard {

    /**
     * Latest content load, kept so the next item change can cancel it before starting its own.
     */
    private RemoteViewsCard$SetContentViewAsync loadContentViewTask;
    private final ViewGroup contents;
    private final ViewGroup contentsAmbient;
    private final Context context;

    /**
     * Tag keys read from ImageViews in the ambient copy: a true value under the first hides the
     * image, and a Drawable or resource id under the second replaces it.
     */
    private static final int AMBIENT_MODE_DONT_SHOW = R.id.ambient_mode_dont_show;
    private static final int AMBIENT_MODE_1_BIT_BITMAP = R.id.ambient_mode_1bit_bitmap;
    /**
     * Guards the ambient conversion so it runs at most once per stream item. The conversion is one-way, and
     * running it twice on the same children would be wasted work.
     */
    private boolean ambientViewsInitialized = false;

    public RemoteViewsCard(Context context, ViewGroup parent, SwipeThresholdSuppressor
            swipeThresholdSuppressor, StreamDismisser streamDismisser, LaunchTransition
            launchTransition, ActivityStarter activityStarter, HomeVisitsLogger homeVisitsLogger) {

        super(context, parent, R.layout.w2_stream_remote_views_card_contents,
                swipeThresholdSuppressor, streamDismisser, launchTransition, activityStarter,
                homeVisitsLogger);

        this.context = context;
        this.contents = (ViewGroup) container.findViewById(R.id.custom_contents);
        this.contentsAmbient = (ViewGroup) container.findViewById(R.id.custom_contents_ambient);
    }

    @Override
    protected void onStreamItemChanged() {
        // Clearing first and resetting the flag means the next ambient entry converts the new
        // item's views instead of skipping them.
        contents.removeAllViews();
        contentsAmbient.removeAllViews();
        ambientViewsInitialized = false;

        if (loadContentViewTask != null) {
            loadContentViewTask.cancel(true);
        }

        if (loadContentViewTask != null) {
            loadContentViewTask.cancel(true);
        }

        // The task reads contentView from the main page of the new item's data.
        loadContentViewTask = new RemoteViewsCard$SetContentViewAsync(contents, contentsAmbient, context,
                streamItem.data.getMainPage());

        loadContentViewTask.submitUser(new Void[0]);
    }

    @Override
    public void setAmbientMode(boolean inAmbientMode, boolean burnInProtect) {
        super.setAmbientMode(inAmbientMode, burnInProtect);
        // The child-count check defers conversion while the async load has not yet added views; in
        // that case it runs on a later ambient entry.
        if (inAmbientMode && !ambientViewsInitialized && contentsAmbient.getChildCount() > 0) {
            enterAmbientModeRecursively(contentsAmbient, burnInProtect);
            ambientViewsInitialized = true;
        }
        contents.setVisibility(inAmbientMode ? View.GONE : View.VISIBLE);
        contentsAmbient.setVisibility(inAmbientMode ? View.VISIBLE : View.GONE);
    }

    /**
     * Turns a view tree into its ambient form: plain white text and white or 1-bit images,
     * optionally without anti-aliasing.
     */
    private static void enterAmbientModeRecursively(View view, boolean burnInProtect) {

        // Only ViewGroups are descended into; view types not matched below are left as they are.
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                enterAmbientModeRecursively(vg.getChildAt(i), burnInProtect);
            }
        } else if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setEnabled(false);
            if (burnInProtect) {
                // With burn-in protection, turning off anti-aliasing leaves glyph pixels either
                // fully lit or off.
                tv.getPaint().setAntiAlias(false);
            }
            // Drops any styling spans from the text.
            tv.setText(tv.getText().toString());
            tv.setTextColor(Color.WHITE);
        } else if (view instanceof ImageView) {
            ImageView iv = (ImageView) view;
            // Boolean.TRUE.equals treats a missing tag as false, so untagged images stay visible.
            if (Boolean.TRUE.equals(iv.getTag(AMBIENT_MODE_DONT_SHOW))) {
                iv.setVisibility(View.GONE);
            } else {
                Object tag = iv.getTag(AMBIENT_MODE_1_BIT_BITMAP);
                if (tag instanceof Drawable) {
                    iv.setImageDrawable((Drawable) tag);
                    // The color filter is cleared so the replacement image draws with its own
                    // pixels.
                    iv.clearColorFilter();
                } else if (tag instanceof Integer) {
                    iv.setImageResource((Integer) tag);
                    iv.clearColorFilter();
                } else {
                    // SRC_IN keeps each pixel's alpha but paints it white, so an icon becomes a
                    // white silhouette of its shape.
                    iv.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
                }
            }
        }
    }

    @Override
    protected void applyContentsAlpha(float alpha) {
        // Only the regular container is faded; the ambient copy is not.
        DrawUtil.setAcceleratedAlpha(contents, alpha);
    }

    @Override
    protected Cw$CwStreamletLog$CwCardType getCardTypeForLogging() {
        return Cw$CwStreamletLog$CwCardType.CW_REMOTE_VIEWS_CARD;
    }

}
