/*
 * Holds the views and shared state of a scrollable screen of sections with a bottom action drawer.
 * The constructor inflates the root layout and looks up the drawer, the section container and the
 * scroll view. The listeners in this package then read that state: the pre-draw scroll listener
 * calls scrollTo and getMaximumInitialScroll, the layout listener reads hasDrawerActions and posts
 * enableAutoPeekRunnable, and the icon callback reads actionDrawerColor.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.support.wear.widget.drawer.WearableActionDrawerView;
import android.support.wear.widget.drawer.WearableDrawerLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.wearable.app.R;

import java.util.ArrayList;
import java.util.List;

public final class AppoidUi {
  public final RotaryScrollHandler rotaryScrollHandler;
  public final ViewGroup parentView;
  public int actionDrawerColor;
  /**
   * Posted after a peek, with a delay, so that the drawer may auto-peek again once the delay has
   * passed.
   */
  public final Runnable enableAutoPeekRunnable = new Runnable() {
    @Override
    public final void run() {
      actionDrawer.mCanAutoPeek = true;
    }
  };
  public boolean hasDrawerActions;
  // -1 means no initial scroll position was requested.
  public int requestedInitialScroll = -1;
  public final List iconLoaders = new ArrayList();
  public final ScrollView scrollView;
  public final LinearLayout appoidSectionContainer;
  public final WearableDrawerLayout rootView;

  public WearableActionDrawerView actionDrawer;
  public final ArrayList sections;

  public AppoidUi(Context context, ViewGroup parentView) {
    this.rotaryScrollHandler = new RotaryScrollHandler(
        (RotaryInputReader) RotaryInputReader.INSTANCE.get(context));

    this.parentView = parentView;

    // Inflated with attachToRoot false, so the root view is not added to parentView here.
    this.rootView = (WearableDrawerLayout) LayoutInflater.from(context)
        .inflate(R.layout.w2_appoid_container, parentView, false);
    this.actionDrawer = (WearableActionDrawerView) rootView.findViewById(R.id.bottom_drawer);
    this.appoidSectionContainer = (LinearLayout) rootView.findViewById(R.id.container_view);
    this.scrollView = (ScrollView) rootView.findViewById(R.id.scroll_view);

    this.sections = new ArrayList();
  }

  public final void scrollTo(int position, boolean smooth) {
    if (!smooth) {
      scrollView.scrollTo(0, position);
    } else {
      scrollView.smoothScrollTo(0, position);
    }
  }

  // A trailing action section is skipped; the section before it is used instead.
  final int getMaximumInitialScroll() {
    // Throws if sections is empty. With two sections where the last is an ActionSection, the first
    // section's desired position is returned; a lone ActionSection still uses its own position.
    return (sections.get(sections.size() - 1) instanceof ActionSection)
        && sections.size() > 1
        ? ((AppoidSection) sections.get(sections.size() - 2)).getDesiredInitialScrollPosition()
        : ((AppoidSection) sections.get(sections.size() - 1)).getDesiredInitialScrollPosition();
  }

  final class RotaryScrollHandler {
    public final RotaryInputReader rotaryInputReader;

    RotaryScrollHandler(RotaryInputReader rotaryInputReader) {
      this.rotaryInputReader = rotaryInputReader;
    }
  }
}
