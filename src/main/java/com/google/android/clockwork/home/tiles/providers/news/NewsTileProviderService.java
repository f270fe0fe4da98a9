/*
 * Tile provider that renders the latest news headline on a tile. Every focus or update event
 * rebuilds the tile in refreshTile. refreshTile picks one of four layouts: a static placeholder
 * for unsupported tiles or retail mode, a loading state while a news request is in flight, the
 * first headline from NewsStore, or a fallback tile whose tap asks for another update. Fresh,
 * cached and error state all come from NewsStore preferences. onCreate must build the store,
 * clock, interval and controller before any tile event arrives.
 */
package com.google.android.clockwork.home.tiles.providers.news;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.google.android.clockwork.home.retail.splash.RetailNewsTileActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import unnamed.BaseTileProviderService;
import unnamed.ElapsedTimes;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.libraries.clock.Clock;
import unnamed.ClockSupplier;
import unnamed.CommonUtils;
import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.HomeUpdateNotifController;
import unnamed.LogUtil;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import unnamed.NewsFlags;
import unnamed.NewsRequestCallable;
import unnamed.NewsRequestListener;
import unnamed.NewsResultListener;
import unnamed.NewsTileController;
import unnamed.OptionsMessage;
import unnamed.ResultDetail;
import unnamed.ResultMessage;
import unnamed.SyncManager;
import com.google.common.util.concurrent.ListeningExecutorService;
import unnamed.TileUpdateRequester;
import unnamed.TileWrapper;
import unnamed.WearUtils2;

public class NewsTileProviderService extends BaseTileProviderService
{
    private ListeningExecutorService backgroundExecutor;
    private NewsTileController controller;
    private ElapsedTimes clock;
    private TileUpdateRequester intentFactory;
    private NewsStore newsStore;
    /**
     * Minutes from NewsFlags converted to milliseconds; used as the tile's outdated offset and
     * also passed to the controller.
     */
    private long updateIntervalMillis;

    private void refreshTile(final int n) {
        // Unsupported tiles and retail mode get the same static title and text with no news
        // lookup; only retail mode also makes the two views tappable.
        if (BaseTileProviderService.isTileUnsupported(n) || this.isRetailMode()) {
            final Bundle bundle = new Bundle();
            final RemoteViews remoteViews = new RemoteViews(this.getPackageName(), 2131624103);
            remoteViews.setTextViewText(2131427892, this.getString(2132017673));
            remoteViews.setTextViewText(2131427891, this.getString(2132017563));
            if (this.isRetailMode()) {
                final Intent addFlags = new Intent(this, RetailNewsTileActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request code 0 with FLAG_UPDATE_CURRENT means every retail tile shares one
                // PendingIntent.
                final PendingIntent activity = PendingIntent.getActivity(this.getApplicationContext(), 0, addFlags, PendingIntent.FLAG_UPDATE_CURRENT);
                remoteViews.setOnClickPendingIntent(2131428406, activity);
                remoteViews.setOnClickPendingIntent(2131427518, activity);
            }
            WearUtils2.putRemoteViews(remoteViews, bundle);
            this.sendTileUpdate(n, WearUtils2.newTileData(bundle));
            return;
        }
        final NewsTileController controller = this.controller;
        LogUtil.debug("NewsTileCtr", "getUpdateData");
        // The decision below yields intValue 0 to show option, or 3 to show the loading state.
        // Otherwise it yields a recorded error type with option cleared, which shows the fallback
        // tile.
        OptionsMessage option = controller.newsStore.getNews();
        int intValue;
        // Fresh path: stored news whose update time is within maxNewsAgeMs is shown without any
        // request.
        if (option != null && controller.isWithin(controller.newsStore.getNewsUpdateTime(), controller.maxNewsAgeMs)) {
            LogUtil.debug("NewsTileCtr", "Load news received news from news store");
            intValue = 0;
        }
        else {
            final long long1 = controller.newsStore.preferences.getLong("error_time", -1L);
            // An error counts only if a time was recorded, its type is nonzero and it is within
            // ERROR_RETRY_WINDOW_MS; while it holds, no new request is made.
            if (long1 != -1L && controller.newsStore.getLastErrorType() != 0 && controller.isWithin(long1, NewsTileController.ERROR_RETRY_WINDOW_MS)) {
                // During that error window, older news is still shown if its update time is within
                // CACHE_WINDOW_MS.
                if (option != null && controller.isWithin(controller.newsStore.getNewsUpdateTime(), NewsTileController.CACHE_WINDOW_MS)) {
                    LogUtil.debug("NewsTileCtr", "Load cached news received news from news store");
                    intValue = 0;
                }
                else {
                    intValue = controller.newsStore.getLastErrorType();
                    LogUtil.debugFormat("NewsTileCtr", "Error of type %s recorded at time: %d", intValue, long1);
                    final NewsStore store = controller.newsStore;
                    LogUtil.debug("NewsStore", "clearError.");
                    // Clearing the error here means the next refresh without fresh news falls
                    // through to a new request instead of reporting the same error again.
                    store.preferences.edit().remove("error_type").remove("error_time").apply();
                    option = null;
                }
            }
            else {
                LogUtil.debugFormat("NewsTileCtr", "RequestNewsRpc requests %d headlines.", controller.headlineCount);
                final HomeUpdateNotifController helper = controller.helper;
                final int headlineCount = controller.headlineCount;
                final SettableFuture resultFuture = SettableFuture.create();
                // resultFuture goes to NewsRequestListener along with headlineCount, and
                // NewsResultListener is attached to it on the controller's executor. This method
                // does not wait for the result and shows the loading tile instead.
                final ListenableFuture submit = ((ListeningExecutorService) helper.context).submit(new NewsRequestCallable(helper));
                submit.addListener(new NewsRequestListener(helper, submit, resultFuture, headlineCount), (Executor) helper.context);
                resultFuture.addListener(new NewsResultListener(controller, resultFuture), controller.executor);
                intValue = 3;
                option = null;
            }
        }
        if (intValue == 3) {
            LogUtil.debug("NewsTileProvServ", "UpdateData has received NewsStore.NO_DATA.");
            final Bundle bundle2 = new Bundle();
            WearUtils2.putLoading(true, bundle2);
            this.sendTileUpdate(n, WearUtils2.newTileData(bundle2));
            return;
        }
        // An option with no entries falls through to the fallback tile, the same as a null one.
        if (option != null && !option.entries.isEmpty()) {
            LogUtil.debugFormat("NewsTileProvServ", "UpdateData has received %d headlines.", option.entries.size());
            final Bundle bundle3 = new Bundle();
            // The tile is marked outdated one update interval from now; for example, 30 minutes
            // gives now plus 1,800,000 ms.
            WearUtils2.putOutdatedTime(this.clock.getCreatedAt() + this.updateIntervalMillis, bundle3);
            final ResultMessage resultMessage = (ResultMessage) option.entries.get(0);
            final RemoteViews remoteViews2 = new RemoteViews(this.getPackageName(), 2131624103);
            ResultDetail resultDetail;
            // A missing detail falls back to ResultDetail.DEFAULT_INSTANCE, so the title view
            // always gets a value.
            if (resultMessage.detail == null) {
                resultDetail = ResultDetail.DEFAULT_INSTANCE;
            }
            else {
                resultDetail = resultMessage.detail;
            }
            remoteViews2.setTextViewText(2131427892, resultDetail.title);
            remoteViews2.setTextViewText(2131427891, resultMessage.message);
            final Intent addFlags2 = new Intent(this, NewsListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Using the tile id n as request code keeps each tile's PendingIntent distinct; both
            // views open the same news list.
            remoteViews2.setOnClickPendingIntent(2131428406, PendingIntent.getActivity(this.getApplicationContext(), n, addFlags2, PendingIntent.FLAG_UPDATE_CURRENT));
            remoteViews2.setOnClickPendingIntent(2131427518, PendingIntent.getActivity(this.getApplicationContext(), n, addFlags2, PendingIntent.FLAG_UPDATE_CURRENT));
            WearUtils2.putRemoteViews(remoteViews2, bundle3);
            this.sendTileUpdate(n, WearUtils2.newTileData(bundle3));
            return;
        }
        LogUtil.debug("NewsTileProvServ", "UpdateData does not have news to display.");
        // Reached when an error was reported or no news exists. The error type itself is not
        // shown, and tapping the icon sends the broadcast from intentFactory.
        final Bundle bundle4 = new Bundle();
        WearUtils2.putOutdatedTime(this.clock.getCreatedAt() + this.updateIntervalMillis, bundle4);
        final RemoteViews remoteViews3 = new RemoteViews(this.getPackageName(), 2131624034);
        remoteViews3.setTextViewText(2131427724, this.getString(2132018287));
        remoteViews3.setTextViewText(2131427723, this.getString(2132018344));
        remoteViews3.setImageViewResource(2131427722, 2131231827);
        remoteViews3.setContentDescription(2131427722, this.getString(2132017374));
        remoteViews3.setOnClickPendingIntent(2131427722, PendingIntent.getBroadcast(this.getApplicationContext(), 0, this.intentFactory.getBroadcastIntent(), PendingIntent.FLAG_UPDATE_CURRENT));
        WearUtils2.putRemoteViews(remoteViews3, bundle4);
        this.sendTileUpdate(n, WearUtils2.newTileData(bundle4));
    }

    @Override
    public final void onCreate() {
        LogUtil.debug("NewsTileProvServ", "onTileCreate");
        super.onCreate();
        final TileWrapper tileWrapper = new TileWrapper(this);
        this.backgroundExecutor = ((ExecutorProvider) ExecutorManager.flags.get(this)).getBackgroundExecutor();
        this.clock = (ElapsedTimes) DefaultClock.INSTANCE.get(this);
        this.intentFactory = new TileUpdateRequester(this, new ComponentName(this, NewsTileProviderService.class));
        this.newsStore = new NewsStore(this, (Clock) ClockSupplier.INSTANCE.get(this));
        // checkedToInt narrows the flag's minute value to an int before the conversion.
        this.updateIntervalMillis = TimeUnit.MINUTES.toMillis(CommonUtils.checkedToInt(NewsFlags.instance.get().getUpdateIntervalMinutes()));
        // The controller takes the executor, store, intent factory, clock and interval set above,
        // so this line must stay after them.
        this.controller = new NewsTileController(this.backgroundExecutor, new HomeUpdateNotifController(this, this.backgroundExecutor, SyncManager.getInstance(this), tileWrapper), this.newsStore, this.intentFactory, this.clock, this.updateIntervalMillis, SyncManager.getInstance(this));
    }

    @Override
    public final void onTileFocus(final int n) {
        LogUtil.debug("NewsTileProvServ", "onTileFocus");
        // Focus and update events are handled identically by rebuilding the tile.
        this.refreshTile(n);
    }

    @Override
    public final void onTileUpdate(final int n) {
        LogUtil.debug("NewsTileProvServ", "onTileUpdate");
        this.refreshTile(n);
    }
}
