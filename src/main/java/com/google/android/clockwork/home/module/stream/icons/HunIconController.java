/*
 * Heads-up variant of the large/small icon pair controller: it inflates its own layout, hides the
 * whole icon in ambient mode and shrinks and fades it as the card expands. On each stream item
 * change it builds two accessibility strings, one from the app name and one from the main page's
 * title and content text. Its delegate adds them to the matching accessibility events. When
 * interactive heads-up is on, the peek height grows by a margin.
 */
package com.google.android.clockwork.home.module.stream.icons;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.wearable.app.R;

public final class HunIconController extends ImageServerLargeIconSmallIconPairController {
    /**
     * Added to window-state-changed events by the delegate; rebuilt on every stream item change.
     */
    public String a11yAnnounceText;
    /**
     * Added to accessibility-focused events by the delegate.
     */
    public String a11yFocusText;
    private float scale = 1f;
    /**
     * Public switch read by getPeekHeight; no code here sets it.
     */
    public boolean interactiveHunEnabled;
    /**
     * Assigned inside inflateSubviews, which runs from the base constructor; it has no
     * initializer, so the later field setup keeps that value.
     */
    private View iconView;

    public HunIconController(Context context, ViewStub viewStub) {
        super(context, viewStub);
    }

    @Override
    public void onStreamItemChanged(StreamItem oldStreamItem, StreamItem newStreamItem) {
        // The superclass registers the image loads first; this method then only adds the
        // accessibility strings.
        super.onStreamItemChanged(oldStreamItem, newStreamItem);
        a11yAnnounceText = iconView.getContext().getResources().getString(R.string.hun_a11y_announce,
                newStreamItem.data.getAppName());
        StreamletLogFactory logFactory =
                newStreamItem.data.getMainPage();
        a11yFocusText = iconView.getContext().getResources().getString(R.string.hun_a11y_focus,
                logFactory.title, logFactory.notificationContentText);
    }

    @Override
    protected View inflateSubviews(Context context, ViewStub viewStub) {
        iconView = super.inflateSubviews(context, viewStub);
        iconView.setFocusable(true);
        HunIconAccessibilityDelegate accessibilityDelegate = 
                new HunIconAccessibilityDelegate(this);
        // A polite live region lets accessibility services announce changes to this view without
        // interrupting current speech.
        iconView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
        iconView.setAccessibilityDelegate(accessibilityDelegate);
        return iconView;
    }

    @Override
    public void setAmbientMode(boolean isAmbientModeActive, boolean ambientModeChanged) {
        // Does not call the superclass version, so the icon is hidden rather than switched to its
        // ambient drawables.
        iconView.setVisibility(isAmbientModeActive ? View.GONE : View.VISIBLE);
    }

    private int getSquareDimension() {
        return iconView.getResources().getDimensionPixelSize(R.dimen.w2_stream_icon_height);
    }

    @Override
    public int getPeekHeight() {
        Resources resources = iconView.getResources();
        // The square icon height, plus the heads-up peek margin when interactive heads-up is
        // enabled.
        return 
                interactiveHunEnabled 
                ? getSquareDimension() + resources.getDimensionPixelSize(R.dimen.w2_hun_peek_margin) 
                : getSquareDimension();
    }

    public void setAlpha(float alpha) {
        DrawUtil.setAcceleratedAlpha(iconView, alpha);
    }

    public void setExpandProgress(float expandProgress) {
        // Fades twice as fast as the expansion and clamps at zero: progress 0 gives 1, 0.25 gives
        // 0.5, 0.5 or more gives 0. The same value also drives the scale and visibility of the
        // icon view, which the cast below reads from the base class's field.
        float alpha = Math.max(0, 1 - 2 * expandProgress);
        setAlpha(alpha);
        scale = alpha;
        iconView.setScaleX(scale);
        iconView.setScaleY(scale);
        ((StreamCardIconController) this).icon.setVisibility(alpha > 0.05 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.w2_heads_up_notification_icon;
    }

    /**
     * Holds the controller, not the strings, so it reads the texts current at event time.
     */
    static final class HunIconAccessibilityDelegate extends View.AccessibilityDelegate {
        private final HunIconController iconController;

        HunIconAccessibilityDelegate(HunIconController iconController) {
            this.iconController = iconController;
        }

        @Override
        public void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
            super.onPopulateAccessibilityEvent(view, event);
            // Other event types keep only the text filled in by the superclass call.
            switch (event.getEventType()) {
                case AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED:
                    event.getText().add(iconController.a11yAnnounceText);
                    break;
                case AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED:
                    event.getText().add(iconController.a11yFocusText);
                    break;
            }
        }
    }
}
