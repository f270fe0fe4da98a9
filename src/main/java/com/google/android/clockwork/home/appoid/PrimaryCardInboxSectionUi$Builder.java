/*
 * Creates an inbox primary-card UI from the stored context and container.
 */
package com.google.android.clockwork.home.appoid;

public final class PrimaryCardInboxSectionUi$Builder extends SectionUi$Builder {
  @Override
  public final SectionUi build() {
    return new PrimaryCardInboxSectionUi(this.context, this.containerView);
  }
}
