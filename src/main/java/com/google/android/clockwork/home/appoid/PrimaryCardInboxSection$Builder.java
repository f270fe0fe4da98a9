/*
 * Builds an inbox-style primary card section from fields that its factory fills in beforehand.
 * build() creates a new inbox UI from the UI builder's context and the container view, then passes
 * that UI to the section along with the page data, context, app name and post time.
 */
package com.google.android.clockwork.home.appoid;

public final class PrimaryCardInboxSection$Builder extends AppoidSection$Builder {
  public CharSequence appName;
  public long postTime;
  private final PrimaryCardInboxSectionUi$Builder sectionViewBuilder;

  public PrimaryCardInboxSection$Builder(PrimaryCardInboxSectionUi$Builder primaryCardInboxSectionUi$Builder) {
    this.sectionViewBuilder = primaryCardInboxSectionUi$Builder;
  }

  @Override
  public final AppoidSection build() {
    // containerView must be set on this builder before build() runs, because the new UI is
    // inflated against it.
    this.sectionViewBuilder.containerView = this.containerView;
    PrimaryCardInboxSectionUi build = new PrimaryCardInboxSectionUi(this.sectionViewBuilder.context, this.sectionViewBuilder.containerView);
    return new PrimaryCardInboxSection(this.streamletLogFactory, build, this.builderContext, this.appName, this.postTime);
  }
}
