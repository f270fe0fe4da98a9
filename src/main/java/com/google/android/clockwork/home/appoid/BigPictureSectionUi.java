package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.wearable.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The view component for a big picture section.
 */
public final class BigPictureSectionUi extends SectionUi {

    /** The view which holds the image that is displayed. */
    public final ImageView imageView;

    /**
     * The inflated section view, never attached to the container. Its position and size drive the
     * square image and the snap area.
     */
    public final ViewGroup rootView;

    /**
     * Constructs a {@link BigPictureSectionUi}.
     *
     * @param context the {@link Context} from which this view is inflated.
     * @param container the parent used for the layout parameters of the inflated view.
     * @param contentDescription a text for the picture to describe the image contents.
     */
    BigPictureSectionUi(Context context, ViewGroup container, CharSequence contentDescription) {
        // Passing the container with attachToRoot false gives the view the container's layout
        // parameters without adding it as a child.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.w2_appoid_big_picture_section, container, /** attachToRoot= */ false);
        imageView = (ImageView) rootView.findViewById(R.id.big_picture);

        // Setup picture content description for accessibility
        imageView.setContentDescription(contentDescription);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    /**
     * Each call adds a new one-shot layout listener. The image is sized only after the next layout
     * pass.
     */
    public void setDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);

        // Once the root view has been laid out, make the image square with the root view's width.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override public void onGlobalLayout() {
                        // Removed first so the resize runs once per call; changing layout params
                        // below triggers another layout pass.
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        int width = rootView.getWidth();
                        // The cast requires the image's parent in the layout to be a FrameLayout.
                        FrameLayout.LayoutParams layoutParams =
                                (FrameLayout.LayoutParams) imageView.getLayoutParams();
                        layoutParams.height = layoutParams.width = width;
                        imageView.setLayoutParams(layoutParams);
                    }
                });
        // Forces a layout pass so the listener fires even if nothing else has changed.
        rootView.requestLayout();
    }

    /**
     * Returns one snap area. For example, a root with top 100 and height 400 gives snapTop 200 and
     * snapBottom 400.
     */
    @Override
    public List<AppoidSection$AppoidSectionSnapArea> getSnapAreas() {
        List<AppoidSection$AppoidSectionSnapArea> snapAreas =
                new ArrayList<AppoidSection$AppoidSectionSnapArea>(1);

        // The snap area for the big picture goes from a quarter of the container height below its
        // top to a quarter of the container height above its bottom, and snaps to the center of
        // the image itself.
        float snapTop = (float) (rootView.getTop() + rootView.getHeight() / 4.0);
        float snapBottom = (float) (rootView.getBottom() - rootView.getHeight() / 4.0);
        // Relative to the root view, so rootView.getTop() is added below. Integer division drops
        // half a pixel on odd heights.
        int snapCenter = imageView.getTop() + imageView.getHeight() / 2;
        snapAreas.add(new AppoidSection$AppoidSectionSnapArea(snapTop, snapBottom,
                rootView.getTop() + snapCenter, rootView.getTop() + snapCenter));

        return snapAreas;
    }
}
