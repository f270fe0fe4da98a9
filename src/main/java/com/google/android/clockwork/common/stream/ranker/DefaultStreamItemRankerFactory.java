/*
 * Builds the default stream ranker as a list of buckets and returns a DynamicBucketRankerImpl over
 * that list. Each bucket is gated by membership conditions built here from read state, pinning,
 * ongoing status and feature flags. Most buckets order their cards with one shared comparator that
 * puts the most recently interrupting or changed card first. The buckets that implement
 * OnPackageComparator are also collected, so that a background task can hand them a package-name
 * comparator once the package ranking settings load; until then they sort with their initial
 * comparators.
 */
package com.google.android.clockwork.common.stream.ranker;

import android.content.Context;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.TopLevelStreamItem;
import com.google.android.clockwork.common.stream.readstate.ItemStatePoller;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.internal.WatchStreamDatabase;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.host.GKeys;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Factory for the default {@link StreamItemRanker}. */
public final class DefaultStreamItemRankerFactory {

    /** Bucket ranks. */
    public static final int INTERRUPTED_BUCKET_JUST_INTERRUPTED = 1;
    public static final int INTERRUPTED_BUCKET_RECENT_INTERRUPTIVE = 101;
    public static final int INTERRUPTED_BUCKET_OLD_INTERRUPTIVE = 102;
    public static final int NON_INTERRUPTED_BUCKET_JUST_INTERRUPTED = 200;
    public static final int NON_INTERRUPTED_BUCKET_RECENT_INTERRUPTIVE = 201;
    public static final int NON_INTERRUPTED_BUCKET_OLD_INTERRUPTIVE = 202;
    /**
     * UNASSIGNED_BUCKET is the rank OtherBucket always passes to its superclass, and
     * INTERRUPTED_ONGOING_BUCKET the rank OngoingBucket uses. HIGH_PRIORITY_AMBIENT_BUCKET is the
     * tutorial rank when tutorials rank as interruptive; the rest are passed to bucket
     * constructors in buildRanker.
     */
    public static final int UNASSIGNED_BUCKET = 203;
    public static final int INTERRUPTED_ONGOING_BUCKET = 3;
    public static final int HIGH_PRIORITY_AMBIENT_BUCKET = 2;

    /**
     * OtherBucket passes this as the first comparator to CompoundStreamItemComparator, both before
     * and after the package comparator arrives.
     */
    public static final Comparator PRIORITY_COMPARATOR = new StreamItemPriorityComparator();

    /**
     * Builds a new default {@link StreamItemRanker}.
     */
    public static StreamItemRanker buildRanker(
            final Context context, final ItemStatePoller itemStatePoller, final MonotoneClock clock) {
        // Read state bucket conditions.
        StreamItemRankerBucket$BucketMembershipCondition unreadCard = topItem -> itemStatePoller.isItemMarkedAsUnread(topItem.item.id);
        // Exact complement of unreadCard, so each Read bucket mirrors an Unread bucket for cards
        // the poller does not mark as unread.
        StreamItemRankerBucket$BucketMembershipCondition readCard = topItem -> !itemStatePoller.isItemMarkedAsUnread(topItem.item.id);

        // True only when the poller has a database, that database says the item could alert, and
        // the item is pinned. A missing database makes the condition false instead of throwing.
        StreamItemRankerBucket$BucketMembershipCondition alertingPinnedCard = topItem -> {
            WatchStreamDatabase database = itemStatePoller.database;
            if (database == null || !database.couldItemAlert(topItem)) {
                return false;
            }
            WatchStreamDatabase pinnedDatabase = itemStatePoller.database;
            return pinnedDatabase != null && pinnedDatabase.isItemPinned(topItem);
        };

        // Orders newest first by the later of each item's last interruptive post time and last
        // diff time, because B's value is passed first. Example: A has max(5, 9) = 9 and B has
        // max(7, 3) = 7, so Double.compare(7, 9) is negative and A sorts before B.
        final Comparator<TopLevelStreamItem> innerBucketComparator = (topItemA, topItemB) -> {
            StreamItem streamItemA = topItemA.item;
            StreamItem streamItemB = topItemB.item;
            return Double.compare(
                    Math.max(
                            streamItemB.data.getLastPostedAsInterruptiveTime(),
                            streamItemB.data.getLastDiffedTime()),
                    Math.max(
                            streamItemA.data.getLastPostedAsInterruptiveTime(),
                            streamItemA.data.getLastDiffedTime()));
        };
        // Chronological bucket conditions.
        StreamItemRankerBucket$BucketMembershipCondition rankChronologicallyConditionOff =
                topItem -> {
                    // Queries the flag on every evaluation instead of capturing it at build time,
                    // and is the exact negation of the ChronologicalBucket condition.
                    return !CommonFeatureFlags.INSTANCE.get(context).isRankChronologicallyEnabled();
                };
        List<StreamItemRankerBucket> buckets = new ArrayList<>();
        StreamItemRankerBucketList bucketList = new StreamItemRankerBucketList();
        // Tutorial rank depends on whether tutorials rank as interruptive.
        int tutorialBucketPriority = CommonFeatureFlags.INSTANCE.get(context).isTutorialRankAsInterruptiveEnabled()
                ? HIGH_PRIORITY_AMBIENT_BUCKET
                : 0;
        // With the flag off the tutorial bucket gets rank 0; with it on, it gets
        // HIGH_PRIORITY_AMBIENT_BUCKET. HighPriorityTutorialBucket adds its own condition
        // requiring positive priority and a tutorial notification.
        bucketList.addBucket(
                new HighPriorityTutorialBucket("Tutorial", tutorialBucketPriority)
                        .addMembershipCondition(rankChronologicallyConditionOff));
        // Adds alertingPinnedCard on top of the same unread and recent-interruptive tests used by
        // UnreadRecentInterruptive.
        bucketList.addBucket(
                new RecentInterruptiveBucket(
                        context,
                        "UnreadJustInterrupted",
                        INTERRUPTED_BUCKET_JUST_INTERRUPTED,
                        innerBucketComparator,
                        clock)
                        .addMembershipCondition(unreadCard)
                        .addMembershipCondition(alertingPinnedCard)
                        .addMembershipCondition(rankChronologicallyConditionOff));
        bucketList.addBucket(
                new RecentInterruptiveBucket(
                        context,
                        "UnreadRecentInterruptive",
                        INTERRUPTED_BUCKET_RECENT_INTERRUPTIVE,
                        innerBucketComparator,
                        clock)
                        .addMembershipCondition(unreadCard)
                        .addMembershipCondition(rankChronologicallyConditionOff));
        // The extra condition is false whenever ongoing cards rank normally, so those cards must
        // then meet some other bucket's conditions.
        bucketList.addBucket(
                new OngoingBucket("Ongoing", innerBucketComparator, clock)
                        .addMembershipCondition(
                                (StreamItemRankerBucket$BucketMembershipCondition) topItem -> !isOngoingRankedNormally(context))
                        .addMembershipCondition(rankChronologicallyConditionOff));
        StreamItemRankerBucket oldInerruptiveUnreadBucket =
                new OldInterruptiveBucket(
                        context, "UnreadOldInterruptive", INTERRUPTED_BUCKET_OLD_INTERRUPTIVE, innerBucketComparator);
        oldInerruptiveUnreadBucket.addMembershipCondition(unreadCard);
        oldInerruptiveUnreadBucket.addMembershipCondition(rankChronologicallyConditionOff);
        // We have to track this bucket for updating when the package comparator arrives.
        // Same applies to any bucket that uses package based comparators.
        buckets.add(oldInerruptiveUnreadBucket);
        bucketList.addBucket(oldInerruptiveUnreadBucket);
        bucketList.addBucket(
                new RecentInterruptiveBucket(
                        context,
                        "ReadJustInterrupted",
                        NON_INTERRUPTED_BUCKET_JUST_INTERRUPTED,
                        innerBucketComparator,
                        clock)
                        .addMembershipCondition(readCard)
                        .addMembershipCondition(alertingPinnedCard)
                        .addMembershipCondition(rankChronologicallyConditionOff));
        bucketList.addBucket(
                new RecentInterruptiveBucket(
                        context,
                        "ReadRecentInterruptive",
                        NON_INTERRUPTED_BUCKET_RECENT_INTERRUPTIVE,
                        innerBucketComparator,
                        clock)
                        .addMembershipCondition(readCard)
                        .addMembershipCondition(rankChronologicallyConditionOff));
        StreamItemRankerBucket oldInerruptiveReadBucket =
                new OldInterruptiveBucket(
                        context, "ReadOldInterruptive", NON_INTERRUPTED_BUCKET_OLD_INTERRUPTIVE, innerBucketComparator);
        oldInerruptiveReadBucket.addMembershipCondition(readCard);
        oldInerruptiveReadBucket.addMembershipCondition(rankChronologicallyConditionOff);
        // We have to track this bucket for updating when the package comparator arrives.
        buckets.add(oldInerruptiveReadBucket);
        bucketList.addBucket(oldInerruptiveReadBucket);
        StreamItemRankerBucket otherBucket =
                new OtherBucket("Other", innerBucketComparator);
        otherBucket.addMembershipCondition(rankChronologicallyConditionOff);
        // We have to track this bucket for updating when the package comparator arrives.
        buckets.add(otherBucket);
        bucketList.addBucket(otherBucket);
        bucketList.addBucket(
                new ChronologicalBucket("ChronologicalBucket")
                        .addMembershipCondition(
                                topItem -> {
                                    return CommonFeatureFlags.INSTANCE.get(context).isRankChronologicallyEnabled();
                                }));

        // toArray into an OnPackageComparator array works only if every element of buckets
        // implements that interface; adding any other bucket to buckets would throw
        // ArrayStoreException here.
        final OnPackageComparator[] packageComparatorListeners =
                buckets.toArray(new OnPackageComparator[buckets.size()]);

        // Load the package ranking in the background and hand the resulting comparator to the
        // buckets that sort by package.
        new CwAsyncTask<Void, Void, String[]>("StreamRankerBucketUpdate") {

            // Reads the three package ranking settings in the background. Their array order must
            // match the StreamItemPackageNameComparator constructor arguments used in
            // onPostExecute.
            @Override
            protected String[] doInBackground(Void... _n) {
                return new String[]{
                        (String) GKeys.PACKAGE_RANKING_UNKNOWN_PACKAGE.retrieve(),
                        (String) GKeys.PACKAGE_RANKING_SEPARATOR.retrieve(),
                        (String) GKeys.PACKAGE_RANKING.retrieve(),
                };

            }

            // Builds one comparator and hands the same instance to every tracked bucket; each of
            // them wraps it in a new compound comparator.
            @Override
            protected final void onPostExecute(String[] args) {
                StreamItemPackageNameComparator comparator =
                        new StreamItemPackageNameComparator(args[0], args[1], args[2]);
                for (OnPackageComparator listener : packageComparatorListeners) {
                    listener.onPackageComparator(comparator);
                }
            }
        }.submitBackground();

        // Returned before the package ranking task finishes, so early rankings may not use package
        // order.
        return new DynamicBucketRankerImpl(bucketList);
    }

    /**
     * Evaluated inside the ongoing bucket's condition each time it runs, not once at build time.
     */
    private static boolean isOngoingRankedNormally(final Context context) {
        return CommonFeatureFlags.INSTANCE.get(context).isOngoingRankNormallyEnabled();
    }
}
