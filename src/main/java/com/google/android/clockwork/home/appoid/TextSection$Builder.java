/*
 * Builds a non-primary text section. build() copies the container view into the UI builder,
 * creates a new text UI from its context and that container, and wraps it together with the page
 * data.
 */
package com.google.android.clockwork.home.appoid;

public final class TextSection$Builder extends AppoidSection$Builder {
  private final TextSectionUi$Builder sectionUiBuilder;

  public TextSection$Builder(TextSectionUi$Builder textSectionUi$Builder) {
    this.sectionUiBuilder = textSectionUi$Builder;
  }

  @Override
  public final AppoidSection build() {
    this.sectionUiBuilder.containerView = this.containerView;
    TextSectionUi build = new TextSectionUi(this.sectionUiBuilder.context, this.sectionUiBuilder.containerView);
    return new TextSection(this.streamletLogFactory, build);
  }
}
