/*
 * Wraps the preference fragment's view in a swipe-to-dismiss frame and routes a completed dismiss
 * swipe to an overridable hook. onCreateView builds the frame, paints it with the theme
 * background, puts the parent's view inside it and clears dividers. onResume then moves focus to
 * the list.
 */
package com.google.android.clockwork.common.wearable.wearmaterial.preference;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.wear.widget.SwipeDismissFrameLayout;

public class SwipeDismissWearPreferenceFragment extends WearPreferenceFragment {

    /**
     * Only a finished dismissal triggers an action; swipe start and cancel are ignored.
     */
    private final SwipeDismissFrameLayout.Callback swipeCallback = new SwipeDismissFrameLayout.Callback() {
        public final void onDismissed$ar$ds$9679e6b1_0() {
            onDismiss();
        }

        public final void onSwipeCanceled$ar$ds() {
        }

        public final void onSwipeStarted$ar$ds() {
        }
    };
    public SwipeDismissFrameLayout swipeLayout;

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        swipeLayout = new SwipeDismissFrameLayout(getActivity());
        swipeLayout.addCallback(swipeCallback);
        // The frame is created first so it can be passed as the container; the returned view is
        // then added to it explicitly.
        View pickerView = super.onCreateView(inflater, (ViewGroup) swipeLayout, savedInstanceState);
        ViewGroup swipeLayout2 = swipeLayout;
        TypedValue outResolvedColor = new TypedValue();
        // android.R.attr.colorBackground
        getActivity().getTheme().resolveAttribute(16842801, outResolvedColor, true);
        // The frame gets an opaque theme background rather than a transparent one.
        swipeLayout2.setBackgroundColor(outResolvedColor.data);
        swipeLayout2.addView(pickerView);
        setDivider((Drawable) null);
        return swipeLayout;
    }

    /**
     * Empty by default; subclasses override it to react to a completed dismiss swipe.
     */
    public void onDismiss() {
    }

    public final void onResume() {
        super.onResume();
        getListView().requestFocus();
    }

}
