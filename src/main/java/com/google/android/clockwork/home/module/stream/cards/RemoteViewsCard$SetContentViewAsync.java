/*
 * Moves a stream item's content RemoteViews from a background step to the UI step. The UI step
 * inflates it into two separate trees, one in the regular parent and one in the ambient parent,
 * which the owning card has emptied beforehand.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.stream.StreamletLogFactory;

/**
 * Fetches the content remote views in the background and applies them to both the regular and
 * the ambient parent.
 */
final class RemoteViewsCard$SetContentViewAsync extends CwAsyncTask {

    private final ViewGroup parent;
    private final ViewGroup ambientParent;
    private final Context context;
    private final StreamletLogFactory factory;

    RemoteViewsCard$SetContentViewAsync(ViewGroup parent, ViewGroup ambientParent,
                                       Context context, StreamletLogFactory factory) {
        super("ContentView");
        this.parent = parent;
        this.ambientParent = ambientParent;
        this.context = context;
        this.factory = factory;
    }

    @Override
    protected Object doInBackground(Object[] params) {

        RemoteViews remoteViews = factory.contentView;
        return remoteViews;
    }

    @Override
    protected void onPostExecute(Object result) {

        RemoteViews remoteViews = (RemoteViews) result;
        // A null content view adds nothing, so both parents stay empty for this item.
        if (remoteViews != null) {
            // apply builds a fresh tree on each call, so each parent gets its own copy; the -1, -1
            // width and height are MATCH_PARENT.
            parent.addView(remoteViews.apply(context, parent), -1, -1);
            ambientParent.addView(remoteViews.apply(context, ambientParent), -1, -1);
        }
    }
}
