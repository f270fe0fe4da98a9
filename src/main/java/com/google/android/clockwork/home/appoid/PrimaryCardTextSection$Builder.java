/*
 * Builds a plain-text primary card section from fields its factory sets. build() makes a new text
 * UI in the container view and passes it to the section along with the page data, context, app
 * name and post time.
 */
package com.google.android.clockwork.home.appoid;

public final class PrimaryCardTextSection$Builder extends AppoidSection$Builder {
  public CharSequence appName;
  public long postTime;
  private final PrimaryCardTextSectionUi$Builder sectionViewBuilder;

  public PrimaryCardTextSection$Builder(PrimaryCardTextSectionUi$Builder primaryCardTextSectionUi$Builder) {
    this.sectionViewBuilder = primaryCardTextSectionUi$Builder;
  }

  @Override
  public final AppoidSection build() {
    // containerView must be set before build() runs, because the UI is inflated against it.
    this.sectionViewBuilder.containerView = this.containerView;
    PrimaryCardTextSectionUi build = new PrimaryCardTextSectionUi(this.sectionViewBuilder.context, this.sectionViewBuilder.containerView);
    return new PrimaryCardTextSection(this.streamletLogFactory, build, this.builderContext, this.appName, this.postTime);
  }
}
