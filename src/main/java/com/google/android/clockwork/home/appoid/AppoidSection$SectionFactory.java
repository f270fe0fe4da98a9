package com.google.android.clockwork.home.appoid;

import android.content.Context;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamletLogFactory;

/**
 * Base interface for creating builders of AppoidSection entities.
 */
public interface AppoidSection$SectionFactory {

  /**
   * Returns <code> true</code> if this factory can build the AppoidSection it corresponds to.
   */
  boolean canBuildSection(StreamletLogFactory streamletLogFactory, boolean flag);

  /**
   * Returns a {@link AppoidSection$Builder} for the AppoidSection corresponding to this factory.
   */
  AppoidSection$Builder getBuilder(StreamItem streamItem, StreamletLogFactory streamletLogFactory,
      Context context);
}
