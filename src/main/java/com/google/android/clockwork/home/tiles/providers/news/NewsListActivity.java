/*
 * Activity that lists the stored news entries in a vertical RecyclerView, or closes at once when
 * there are none.
 */
package com.google.android.clockwork.home.tiles.providers.news;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import unnamed.ElapsedTimes;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.libraries.clock.Clock;
import unnamed.ClockSupplier;
import unnamed.ImageLoaders;
import unnamed.LogUtil;
import unnamed.NewsListAdapter;
import unnamed.OptionsMessage;

public class NewsListActivity extends Activity
{
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131624102);
        // The clock goes to the adapter together with the entries and an image loader built from
        // the application context.
        final ElapsedTimes clock = (ElapsedTimes) DefaultClock.INSTANCE.get(this);
        final OptionsMessage news = new NewsStore(this, (Clock) ClockSupplier.INSTANCE.get(this)).getNews();
        // A null result and an empty entry list are treated alike: there is nothing to show, so
        // the activity finishes without binding the list.
        if (news == null || news.entries.isEmpty()) {
            LogUtil.debug("NewsListActivity", "Cannot construct news list view.");
            this.finish();
            return;
        }
        final RecyclerView recyclerView = (RecyclerView)this.findViewById(2131428183);
        recyclerView.setAdapter(new NewsListAdapter(this, news.entries, ImageLoaders.create(this.getApplicationContext()), clock));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
