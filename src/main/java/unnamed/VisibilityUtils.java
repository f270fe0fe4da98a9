/*
 * Groups static helpers: converting View visibility codes and transparent views to ViewVisibility,
 * keeping one EffectsController per container in a view tag, and one-line forwarders to
 * MediaDescription and its Builder. The converters and the controller lookup are independent;
 * getViewVisibility builds on toVisibility.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public class VisibilityUtils {

    public VisibilityUtils() {
    }

    /**
     * Only View.VISIBLE, INVISIBLE and GONE map; any other int throws IllegalArgumentException
     * whose message is built from "Unknown visibility " and the value.
     */
    public static ViewVisibility toVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            return ViewVisibility.VISIBLE;
        } else if (visibility ==  View.INVISIBLE) {
            return ViewVisibility.INVISIBLE;
        } else if (visibility ==  View.GONE) {
            return ViewVisibility.GONE;
        } else {
            throw new IllegalArgumentException(TimerEvent.appendInt(visibility, "Unknown visibility "));
        }
    }

    public static ViewVisibility getViewVisibility(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // A VISIBLE view with alpha exactly 0 reports INVISIBLE; alpha 0 on an INVISIBLE or GONE
        // view keeps the view's own visibility, and any alpha above 0 does not change the result.
        if (view.getAlpha() == 0.0f && view.getVisibility() ==  View.VISIBLE) {
            return ViewVisibility.INVISIBLE;
        }
        return toVisibility(view.getVisibility());
    }

    public static EffectsController getOrCreateController(ViewGroup container, AnimatorResources factory) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(factory, "factory");
        // The tag caches the controller, so repeated calls for the same container return one
        // instance.
        Object tag = container.getTag(R.id.special_effects_controller_view_tag);
        // A missing tag, or one holding some other object, leads to a new controller that
        // overwrites the tag.
        if (tag instanceof EffectsController) {
            return (EffectsController) tag;
        }
        Intrinsics.checkNotNullParameter(container, "container");
        // The new controller is built from the container only and stored before it is returned.
        EffectsController defaultEffectsController = new EffectsController(container);
        container.setTag(R.id.special_effects_controller_view_tag, defaultEffectsController);
        return defaultEffectsController;
    }

    public Context getContext() {
        throw null;
    }

    public void setLabel(CharSequence charSequence) {
        throw null;
    }

    public void setTransitioning(boolean z) {
        throw null;
    }

    public void setRunning(boolean z) {
        throw null;
    }

    public void setCanceled(boolean z) {
        throw null;
    }

    /**
     * Each of these forwards one call to the platform MediaDescription and returns its value
     * unchanged.
     */
    public static Bitmap getIconBitmap(MediaDescription mediaDescription) {
        return mediaDescription.getIconBitmap();
    }

    /**
     * Each call makes a fresh, empty platform Builder.
     */
    public static MediaDescription.Builder newMediaDescriptionBuilder() {
        return new MediaDescription.Builder();
    }
    public static MediaDescription buildMediaDescription(MediaDescription.Builder builder) {
        return builder.build();
    }
    public static Uri getIconUri(MediaDescription mediaDescription) {
        return mediaDescription.getIconUri();
    }
    public static Bundle getExtras(MediaDescription mediaDescription) {
        return mediaDescription.getExtras();
    }
    public static CharSequence getDescription(MediaDescription mediaDescription) {
        return mediaDescription.getDescription();
    }
    public static CharSequence getSubtitle(MediaDescription mediaDescription) {
        return mediaDescription.getSubtitle();
    }
    public static CharSequence getTitle(MediaDescription mediaDescription) {
        return mediaDescription.getTitle();
    }

    public static String getMediaId(MediaDescription mediaDescription) {
        return mediaDescription.getMediaId();
    }

    /**
     * These setters return void, dropping the Builder the platform method returns, so calls cannot
     * be chained through them.
     */
    public static void setDescription(MediaDescription.Builder builder, CharSequence charSequence) {
        builder.setDescription(charSequence);
    }

    public static void setExtras(MediaDescription.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setIconBitmap(MediaDescription.Builder builder, Bitmap bitmap) {
        builder.setIconBitmap(bitmap);
    }

    public static void setIconUri(MediaDescription.Builder builder, Uri uri) {
        builder.setIconUri(uri);
    }

    public static void setMediaId(MediaDescription.Builder builder, String str) {
        builder.setMediaId(str);
    }

    public static void setSubtitle(MediaDescription.Builder builder, CharSequence charSequence) {
        builder.setSubtitle(charSequence);
    }

    public static void setTitle(MediaDescription.Builder builder, CharSequence charSequence) {
        builder.setTitle(charSequence);
    }
}
