package com.google.android.clockwork.home.appoid;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamletLogFactory;

/**
 * An AppoidSection represents an independent section of an Appoid, which is made up of one or more
 * of these sections.
 */
public abstract class AppoidSection {
  public final StreamletLogFactory streamletLogFactory;

  protected AppoidSection(StreamletLogFactory streamletLogFactory) {
    this.streamletLogFactory = streamletLogFactory;
  }

  /**
   * Returns the view for this section.
   */
  public abstract SectionUi getSectionView();

  /**
   * Updates the views of this section.
   */
  public abstract void updateUi();

  /**
   * Updates this Section with a new {@link StreamItem}.
   */
  public void updateWithNewStreamItem(StreamItem streamItem) {
  }

  /**
   * Gets the desired initial scroll position of this section. By default this is the top of the
   * section's view relative to the root.
   */
  public int getDesiredInitialScrollPosition() {
    // Measures the section view's top relative to its own root view.
    return getSectionView().getViewTopFromRoot(getSectionView().getRootView());
  }

  /**
   * Notifies the section of its initial color.
   */
  public void onInitialColorSet(int initialColor) {
  }

  /**
   * Returns the color this section wants.
   */
  public int getDesiredColor() {
    // The default is 0; sections that want a specific color override this.
    return 0;
  }

  /**
   * Returns whether this type of section is updatable.
   */
  public boolean isUpdateable() {
    return false;
  }

  /**
   * Passes in a new small icon.
   */
  public void updateSmallIcon(Bitmap bitmap) {
  }

  /**
   * Called when we enter ambient.
   *
   * @returns the desired scroll position when ambienting, or Integer.MIN_VALUE to indicate
   * that the section should be hidden.
   *
   * By default the section's view is made invisible.
   */
  public int onEnterAmbient() {
    // INVISIBLE keeps the view's layout space, so other sections do not shift. MIN_VALUE marks the
    // section as hidden.
    getSectionView().getRootView().setVisibility(View.INVISIBLE);
    return Integer.MIN_VALUE;
  }

  /**
   * Makes the section's view visible again after ambient.
   */
  public void onExitAmbient() {
    // Only restores visibility. Subclasses that change more on entering ambient must undo it here.
    getSectionView().getRootView().setVisibility(View.VISIBLE);
  }

  /**
   * Handles key down events. Return true if the event has been consumed.
   */
  public boolean onKeyDown(int keyCode) {
    // By default the key event is not consumed.
    return false;
  }
}
