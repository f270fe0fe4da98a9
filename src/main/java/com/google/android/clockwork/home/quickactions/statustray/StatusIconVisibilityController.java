/*
 * Decides which status-tray icons are actually shown. Each IconDescriptor records a desired
 * visible flag, and whenever that flag changes it calls back into its controller's flowIcons.
 * flowIcons walks the icons in list order and shows at most five of them, reserving one slot for
 * the active-connectivity container when that icon is visible. The constructor links every
 * descriptor to the controller, checks that they share one parent ViewGroup and applies an initial
 * flow.
 */
package com.google.android.clockwork.home.quickactions.statustray;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.wearable.app.R;

import java.util.ArrayList;
import java.util.List;

// Encapsulates the logic of showing subsets of status tray's icons.
public final class StatusIconVisibilityController {
  public final ViewGroup iconsContainer;
  public final ArrayList icons;

  public IconDescriptor activeConnectivityIcon = null;
  public final FrameLayout activeConnectivityContainer;

  private final int maxVisibleIcons = 5;

  public final int dataArrowWidth;
  public final int dataArrowSpacing;


  public StatusIconVisibilityController(
      Resources resources, FrameLayout activeConnectivityContainer,
      List<IconDescriptor> iconDescriptors) {
    this.activeConnectivityContainer = activeConnectivityContainer;
    this.icons = new ArrayList<IconDescriptor>(iconDescriptors);
    // An empty list throws here at get(0); every other icon must have this same parent or the loop
    // below throws IllegalArgumentException.
    this.iconsContainer = (ViewGroup) iconDescriptors.get(0).view.getParent();
    for (IconDescriptor icon : iconDescriptors) {
      icon.parent = this;
      if (icon.view.getParent() != this.iconsContainer) {
        throw new IllegalArgumentException(
            "Icon " + icon.debugLabel + " doesn't have the right parent.");
      }
    }

    dataArrowWidth = resources.getDimensionPixelSize(
        R.dimen.quickactions_statustray_data_indicator_icon_width);
    dataArrowSpacing =
        resources.getDimensionPixelOffset(
            R.dimen.quickactions_statustray_data_indicator_icon_spacing);

    flowIcons();
  }

  /**
   * With no visible active-connectivity icon and all seven tray icons visible, the first five in
   * list order are shown and the last two are set GONE. When the active icon is visible, the
   * container takes one slot and the active icon itself is shown without using another, so the
   * total is still five.
   */
  final void flowIcons() {
    int remainingIcons = maxVisibleIcons;

    if (activeConnectivityIcon != null && activeConnectivityIcon.visible) {
      remainingIcons--;
      activeConnectivityContainer.setVisibility(View.VISIBLE);
    } else {
      activeConnectivityContainer.setVisibility(View.GONE);
    }

    for (int i = 0, size = icons.size(); i < size; i++) {
      IconDescriptor icon = (IconDescriptor) icons.get(i);
      boolean mustBeVisible = icon == activeConnectivityIcon;
      if (icon.visible && (remainingIcons > 0 || mustBeVisible)) {
        icon.view.setVisibility(View.VISIBLE);
        if (!mustBeVisible) {
          remainingIcons--;
        }
      } else {
        icon.view.setVisibility(View.GONE);
      }
    }
  }

  public static final class IconDescriptor {
    public StatusIconVisibilityController parent;
    public final String debugLabel;
    public final View view;
    public final int position;
    public boolean visible = false;
    public ViewGroup.LayoutParams originalLayoutParams;

    public IconDescriptor(String debugLabel, View view) {
      this.debugLabel = debugLabel;
      this.view = view;
      // The view's index is read at construction, so the view must already be attached to a
      // ViewGroup.
      this.position = ((ViewGroup) view.getParent()).indexOfChild(view);
    }

    // Re-flows the parent's icons only when the visibility actually changes.
    public final void setVisible(boolean isVisible) {
      if (isVisible != visible) {
        visible = isVisible;
        // Until a controller adopts this descriptor, parent is null and the change is only
        // recorded; the controller's constructor then applies it with its initial flow.
        if (this.parent != null) {
          this.parent.flowIcons();
        }
      }
    }
  }
}
