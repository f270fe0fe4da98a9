/*
 * Chooses the plain-text primary card and prepares its builder. The builder gets the context, the
 * app name, the page data and the time to display.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamletLogFactory;

public final class PrimaryCardTextSection$PrimaryCardTextSectionFactory implements AppoidSection$SectionFactory {
  @Override
  public final boolean canBuildSection(StreamletLogFactory streamletLogFactory, boolean z) {
    // Accepts on the flag alone, with no check of page content; the inbox factory also requires
    // text lines under the same flag.
    return z;
  }

  @Override
  public final AppoidSection$Builder getBuilder(StreamItem streamItem, StreamletLogFactory streamletLogFactory, Context context) {
    PrimaryCardTextSectionUi$Builder primaryCardTextSectionUi$Builder = new PrimaryCardTextSectionUi$Builder();
    primaryCardTextSectionUi$Builder.context = context;
    long originalPostTime = streamItem.data.getOriginalPostTime();
    // If the page sets showWhen, its when value is shown; otherwise the item's original post time
    // is used.
    long j = streamletLogFactory.showWhen ? streamletLogFactory.when : originalPostTime;
    PrimaryCardTextSection$Builder primaryCardTextSection$Builder = new PrimaryCardTextSection$Builder(primaryCardTextSectionUi$Builder);
    primaryCardTextSection$Builder.builderContext = context;
    primaryCardTextSection$Builder.appName = streamItem.data.getAppName();
    primaryCardTextSection$Builder.postTime = j;
    primaryCardTextSection$Builder.streamletLogFactory = streamletLogFactory;
    return primaryCardTextSection$Builder;
  }
}
