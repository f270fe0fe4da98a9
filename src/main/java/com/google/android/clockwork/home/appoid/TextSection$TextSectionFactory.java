/*
 * Prepares the builder for a non-primary text section with the context and page data. Unlike the
 * primary-card builders, it needs no app name or post time.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamletLogFactory;

public final class TextSection$TextSectionFactory implements AppoidSection$SectionFactory {
  @Override
  public final boolean canBuildSection(StreamletLogFactory streamletLogFactory, boolean z) {
    // Accepts only when the flag is false, whereas both primary-card factories need it to be true.
    return !z;
  }

  @Override
  public final AppoidSection$Builder getBuilder(StreamItem streamItem, StreamletLogFactory streamletLogFactory, Context context) {
    TextSectionUi$Builder textSectionUi$Builder = new TextSectionUi$Builder();
    textSectionUi$Builder.context = context;
    TextSection$Builder textSection$Builder = new TextSection$Builder(textSectionUi$Builder);
    textSection$Builder.builderContext = context;
    textSection$Builder.streamletLogFactory = streamletLogFactory;
    return textSection$Builder;
  }
}
