/*
 * Bundles the app context, executors and editing message parser as public fields for building
 * editing session controllers.
 */
package com.google.android.clockwork.wcs.watchfaces.editing.companion.comm;

import android.content.Context;

import com.google.android.clockwork.common.concurrent.IExecutors;

public final class EditingSessionControllerFactory {
    public final Context appContext;
    public final IExecutors executors;
    public final EditingMessageProtoParser editingMessageProtoParser;

    public EditingSessionControllerFactory(Context appContext, IExecutors executors,
            EditingMessageProtoParser editingMessageProtoParser) {
        this.appContext = appContext;
        this.executors = executors;
        this.editingMessageProtoParser = editingMessageProtoParser;
    }
}
