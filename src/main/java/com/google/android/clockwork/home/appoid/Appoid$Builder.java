/*
 * Collects the inputs for an Appoid as public fields: section builders, stream item, context, UI,
 * lifecycle listener, remote input starter, smart reply future and the drawer forcing flag.
 * addSectionBuilder appends builders in call order and returns this builder for chaining.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.remoteinput.RemoteInputStarter;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public final class Appoid$Builder {
    public final ArrayList appoidSectionBuilders = new ArrayList();
    public StreamItem streamItem;
    public Context context;
    public AppoidUi appoidUi;
    public Appoid$AppoidLifecycleListener appoidLifecycleListener;
    public RemoteInputStarter remoteInputStarter;
    public ListenableFuture smartReplyFuture;
    public boolean forceShowActionDrawer;

    public final Appoid$Builder addSectionBuilder(AppoidSection$Builder appoidSectionBuilder) {
        appoidSectionBuilders.add(appoidSectionBuilder);
        return this;
    }
}
