package unnamed;

import androidx.wear.watchface.ContentDescriptionLabel;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Instant;

final class AccessibilityLabelDelegate extends View.AccessibilityDelegate {
    final WatchFaceOverlayUi overlay;
    final ContentDescriptionLabel label;
    final boolean includeSecondary;

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        ContentDescriptionLabel accessibilityLabel = this.label;
        Context context = this.overlay.context;
        Resources resources = context.getResources();
        Instant instant = Instant.ofEpochMilli(this.overlay.watchFaceSource.getCreatedAt());
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(instant, "instant");
        CharSequence text = accessibilityLabel.text.getTextAt(context, instant.toEpochMilli());
        CharSequence accessibilityDescription =
                this.overlay.getAccessibilityDescription();
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            builder.append(text);
        }
        if (!TextUtils.isEmpty(accessibilityDescription) && this.includeSecondary) {
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(accessibilityDescription);
        }
        accessibilityNodeInfo.setContentDescription(builder.toString());
    }

    public AccessibilityLabelDelegate(WatchFaceOverlayUi watchFaceOverlayUi, ContentDescriptionLabel accessibilityLabel, boolean z) {
        this.overlay = watchFaceOverlayUi;
        this.label = accessibilityLabel;
        this.includeSecondary = z;
    }
}
