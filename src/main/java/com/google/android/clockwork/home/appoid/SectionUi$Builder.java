/*
 * Holds the context and container needed to create a section UI. The base build() makes an action
 * section UI, and subclasses override it.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.view.ViewGroup;

public class SectionUi$Builder {
  public ViewGroup containerView;
  public CharSequence contentDescription;
  public Context context;

  public SectionUi$Builder(byte b) {
    this();
  }

  public SectionUi build() {
    return new ActionSectionUi(this.context, this.containerView);
  }

  public SectionUi$Builder() {
  }
}
