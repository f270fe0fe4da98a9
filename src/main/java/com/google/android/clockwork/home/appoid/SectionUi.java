/*
 * Base for section views: it supplies a root view, an empty list of snap areas by default, and a
 * helper that adds up view offsets to the root.
 */
package com.google.android.clockwork.home.appoid;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionUi {
  public List getSnapAreas() {
    return new ArrayList();
  }

  public abstract View getRootView();

  protected final int getViewTopFromRoot(View view) {
    int i = 0;
    // Adds each view's top until it reaches the root or a null parent; for example, tops of 8 and
    // 20 below the root give 28.
    while (view != getRootView() && view != null) {
      i += view.getTop();
      view = (View) view.getParent();
    }
    return i;
  }
}
