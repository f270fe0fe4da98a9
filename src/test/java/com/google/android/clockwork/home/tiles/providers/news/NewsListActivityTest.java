/*
 * Drives the news list activity through a full setup in two cases: with nothing stored it must
 * already be finishing, and with two headlines stored it must stay open with two adapter items.
 * The store is written before setupActivity, since the activity reads it while starting.
 * headline() builds one protobuf-lite entry by writing a builder's instance directly: a
 * ResultDetail holding the title, nested in a ResultMessage holding the text.
 */
package com.google.android.clockwork.home.tiles.providers.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import com.google.android.libraries.clock.Clock;
import com.google.protobuf.GeneratedMessageLite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.ClockSupplier;
import unnamed.OptionsMessage;
import unnamed.ResultDetail;
import unnamed.ResultMessage;

/**
 * The news list (opened from the news tile) lays out its list and reads the stored
 * headlines; with none stored it closes at once rather than show an empty list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class NewsListActivityTest {
  @Test
  public void closesWhenNoNewsIsStored() {
    NewsListActivity activity = Robolectric.setupActivity(NewsListActivity.class);
    // setupActivity runs the activity through creation and resume, so finishing already being true
    // means it closed itself while starting.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void listsTheStoredHeadlines() {
    Application application = RuntimeEnvironment.getApplication();
    GeneratedMessageLite.Builder news = new GeneratedMessageLite.Builder(OptionsMessage.DEFAULT_INSTANCE);
    // copyOnWrite gives the builder its own mutable instance, so the field writes below leave the
    // shared DEFAULT_INSTANCE untouched.
    news.copyOnWrite();
    OptionsMessage response = (OptionsMessage) news.instance;
    // A default repeated field is immutable; mutableCopy puts in a list that add can grow.
    response.entries = GeneratedMessageLite.mutableCopy(response.entries);
    response.entries.add(headline("Rain ends", "Sun returns to the valley"));
    response.entries.add(headline("Bridge opens", "Traffic eases downtown"));
    new NewsStore(application, (Clock) ClockSupplier.INSTANCE.get(application))
        .setNews((OptionsMessage) news.build(), true);

    NewsListActivity activity = Robolectric.setupActivity(NewsListActivity.class);

    assertFalse(activity.isFinishing());
    RecyclerView list = activity.findViewById(2131428183);
    // A zero measure spec is unspecified mode; the list is then laid out in a 400 by 400 box.
    list.measure(0, 0);
    list.layout(0, 0, 400, 400);
    // One item for each headline added above, so 2.
    assertEquals(2, list.getAdapter().getItemCount());
  }

  private static ResultMessage headline(String title, String message) {
    GeneratedMessageLite.Builder detail = new GeneratedMessageLite.Builder(ResultDetail.DEFAULT_INSTANCE);
    detail.copyOnWrite();
    ((ResultDetail) detail.instance).title = title;
    GeneratedMessageLite.Builder headline = new GeneratedMessageLite.Builder(ResultMessage.DEFAULT_INSTANCE);
    headline.copyOnWrite();
    ((ResultMessage) headline.instance).detail = (ResultDetail) detail.build();
    ((ResultMessage) headline.instance).message = message;
    return (ResultMessage) headline.build();
  }
}
