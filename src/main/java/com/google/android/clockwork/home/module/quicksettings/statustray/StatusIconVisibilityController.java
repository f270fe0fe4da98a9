package com.google.android.clockwork.home.module.quicksettings.statustray;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.wearable.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Decides which tray icons are shown, keeping at most five visible, and counting the active
 * connectivity slot as one of the five.
 */
public final class StatusIconVisibilityController {
  public final int dataArrowSpacing;
  public final int dataArrowWidth;
  private final int maxVisibleIcons = 5;

  public final FrameLayout activeConnectivityContainer;
  public IconDescriptor activeConnectivityIcon = null;
  public final ArrayList icons;
  public final ViewGroup iconsContainer;

  public StatusIconVisibilityController(
      Resources resources, FrameLayout activeConnectivityContainer, List iconDescriptors) {
    this.activeConnectivityContainer = activeConnectivityContainer;

    // List order sets priority: earlier visible icons take the free slots first. An empty list
    // fails on get(0) below.
    icons = new ArrayList(iconDescriptors);

    // Check for consistent parents
    iconsContainer = (ViewGroup) ((IconDescriptor) iconDescriptors.get(0)).view.getParent();
    // Every icon must share the first icon's parent, or the constructor throws
    // IllegalArgumentException.
    for (IconDescriptor descriptor : (List<IconDescriptor>) iconDescriptors) {
      // With the parent linked, each later setVisible change re-runs flowIcons on this controller.
      descriptor.parent = this;

      if (descriptor.view.getParent() != iconsContainer) {
        String descriptorLabel = descriptor.debugLabel;
        throw new IllegalArgumentException(
            new StringBuilder(
                    String.valueOf(descriptorLabel).length()
                        + 36)
                .append("Icon ")
                .append(descriptorLabel)
                .append(" doesn't have the right parent.")
                .toString());
      }
    }

    dataArrowWidth =
        resources.getDimensionPixelSize(
            R.dimen.quicksettings_statustray_data_indicator_icon_width);
    dataArrowSpacing =
        resources.getDimensionPixelOffset(
            R.dimen.quicksettings_statustray_data_indicator_icon_spacing);

    // Runs once here so the views match the descriptors' visible flags from the start.
    flowIcons();
  }

  // Sets the visibility of each tray icon so that at most maxVisibleIcons icons are shown.
  // This should be called from the ui thread that the views are running on.
  final void flowIcons() {

    int remainingIcons = maxVisibleIcons;

    // The active connectivity icon is always shown if available.
    if (activeConnectivityIcon != null && activeConnectivityIcon.visible) {
      // Example: with a visible active icon, four slots remain for the other icons.
      remainingIcons--;

      activeConnectivityContainer.setVisibility(View.VISIBLE);
    } else {
      activeConnectivityContainer.setVisibility(View.GONE);
    }

    //Then fill the rest of the room available with interface icons
    int iconsLen = icons.size();
    for (int i = 0; i < iconsLen; i++) {
      IconDescriptor icon = (IconDescriptor) icons.get(i);
      // The active icon may also appear in icons; there it is shown without using a slot, because
      // its slot was taken above.
      boolean isActive = (icon.visible && (icon == activeConnectivityIcon));

      if (!icon.visible) {
        icon.view.setVisibility(View.GONE);
      } else {
        // Only display icons if the max amount of icons have not been hit or if the icon is the
        // active connection icon. The slot of the active connection icon was already reserved
        // above.
        if (remainingIcons > 0 || isActive) {
          icon.view.setVisibility(View.VISIBLE);
          if (!isActive) {
            remainingIcons--;
          }
        } else {
          icon.view.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Used to represent an icon that may appear in the status tray.
   */
  public static final class IconDescriptor {

    public StatusIconVisibilityController parent;
    public boolean visible;
    public final String debugLabel;
    public final View view;

    public final int position;

    public ViewGroup.LayoutParams originalLayoutParams;

    public IconDescriptor(String debugLabel, View view) {
      this.visible = false;
      this.debugLabel = debugLabel;
      this.view = view;
      // The view must already have a ViewGroup parent. position is its index at construction and
      // is not updated later.
      this.position = ((ViewGroup) view.getParent()).indexOfChild(view);
    }

    public final void setVisible(boolean visible) {
      // Setting the same value again does nothing. Before a controller links itself, only the flag
      // changes.
      if (visible != this.visible) {
        this.visible = visible;
        if (parent != null) {
          parent.flowIcons();
        }
      }
    }
  }
}
