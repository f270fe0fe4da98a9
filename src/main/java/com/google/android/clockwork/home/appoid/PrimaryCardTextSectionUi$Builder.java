/*
 * Creates a text primary-card UI from the stored context and container.
 */
package com.google.android.clockwork.home.appoid;

public final class PrimaryCardTextSectionUi$Builder extends SectionUi$Builder {
  @Override
  public final SectionUi build() {
    return new PrimaryCardTextSectionUi(this.context, this.containerView);
  }
}
