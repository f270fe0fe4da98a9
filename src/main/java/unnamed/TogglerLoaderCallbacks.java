/*
 * Connects TogglerLoader to FlagTogglerListActivity: it creates the loader and copies each
 * finished result into the activity's adapter.
 */
package unnamed;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;

import com.google.android.clockwork.home.flagtoggler.FlagTogglerListActivity;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public final class TogglerLoaderCallbacks implements LoaderManager.LoaderCallbacks<ImmutableList<TogglerInfo>> {
    final FlagTogglerListActivity activity;

    public TogglerLoaderCallbacks(FlagTogglerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<ImmutableList<TogglerInfo>> onCreateLoader(int loaderId, Bundle args) {
        // Ignores the id and arguments; the activity serves as the loader's Context.
        return new TogglerLoader(activity);
    }

    @Override
    public void onLoadFinished(Loader<ImmutableList<TogglerInfo>> loader, ImmutableList<TogglerInfo> result) {
        LogUtil.debugLoggableFormat("Flags", "Loaded togglers: %s", result);

        FlagTogglerAdapter adapter = this.activity.adapter;
        // Element-wise comparison through TogglerInfo.equals skips the rebind when a reload
        // returns the same list; a null result is unequal and fails the check below.
        if (!adapter.togglers.equals(result)) {
            Preconditions.checkNotNull(result);
            adapter.togglers = result;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoaderReset(Loader<ImmutableList<TogglerInfo>> loader) {}
}
