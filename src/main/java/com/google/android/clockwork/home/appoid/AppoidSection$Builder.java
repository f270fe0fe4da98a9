/*
 * Subclasses create a section in build from the public fields. These fields carry the context, the
 * section event listener, the container view, the remote-input starter and the log factory.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.home.remoteinput.RemoteInputStarter;

/**
 * Builds an {@link AppoidSection}.
 */
public abstract class AppoidSection$Builder {
  public Context builderContext;
  public AppoidSection$SectionEventListener sectionEventListener;
  public ViewGroup containerView;
  public RemoteInputStarter remoteInputStarter;
  public StreamletLogFactory streamletLogFactory;

  /**
   * Constructs an appropriate {@link AppoidSection} object.
   */
  public abstract AppoidSection build();
}
