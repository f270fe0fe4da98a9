package com.google.android.clockwork.home.tiles.providers.news;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J16: the news list (opened from the news tile) lays out its list and reads the stored
 * headlines; with none stored it closes at once rather than show an empty list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class NewsListActivityTest {
  @Test
  public void closesWhenNoNewsIsStored() {
    NewsListActivity activity = Robolectric.setupActivity(NewsListActivity.class);
    assertTrue(activity.isFinishing());
  }
}
