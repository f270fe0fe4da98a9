/*
 * Catch-all bucket at UNASSIGNED_BUCKET rank. It orders notification cards by a compound of the
 * priority, package and inner comparators and interleaves them with stage cards, those whose data
 * reports isNowStreamItem, which keep inner-comparator order. The interleaving alternates runs of
 * growing length, starting with notifications.
 */
package com.google.android.clockwork.common.stream.ranker;

import com.google.android.clockwork.common.stream.TopLevelStreamItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Bucket that captures all remaining cards.
 */
final class OtherBucket extends StreamItemRankerBucket
        implements OnPackageComparator {
    private final Comparator innerBucketComparator;
    private Comparator comparator;

    public OtherBucket(String id, final Comparator innerBucketComparator) {
        super(id, DefaultStreamItemRankerFactory.UNASSIGNED_BUCKET, /*isDynamic*/true);
        this.innerBucketComparator = innerBucketComparator;
        this.comparator =
                new CompoundStreamItemComparator(DefaultStreamItemRankerFactory.PRIORITY_COMPARATOR, this.innerBucketComparator);
    }

    @Override
    public void onPackageComparator(Comparator comparator) {
        this.comparator =
                new CompoundStreamItemComparator(
                        DefaultStreamItemRankerFactory.PRIORITY_COMPARATOR, comparator, this.innerBucketComparator);
    }

    @Override
    public boolean resortItems() {
        List<TopLevelStreamItem> copiedItems = copyItems();
        // Sorting by the inner comparator first fixes the stage cards' order. Because
        // Collections.sort is stable, that order also survives among ties when notifications are
        // re-sorted below.
        Collections.sort(copiedItems, this.innerBucketComparator);
        List<TopLevelStreamItem> notificationCards = new ArrayList<>();
        List<TopLevelStreamItem> stageCards = new ArrayList<>();
        for (TopLevelStreamItem card : copiedItems) {
            if (card.item.data.isNowStreamItem()) {
                stageCards.add(card);
            } else {
                notificationCards.add(card);
            }
        }
        Collections.sort(notificationCards, comparator);
        int totalCardCount = stageCards.size() + notificationCards.size();
        // The base items list is replaced, so cards come only from the copy taken above.
        items = new ArrayList<>(); //RESET

        // Interleave notification and stage cards in runs that grow after each notification
        // run, starting with notification cards.
        boolean nextIsStage = false;
        // Runs go notification 1, stage 2, notification 2, stage 3, and so on, since the length
        // grows only after a notification run. Example with 3 notifications and 4 stage cards: N,
        // S S, N N, then the stage run of 3 finds 2 cards, so the order is N S S N N S S.
        int maxCardsInSequence = 1;
        while ((stageCards.size() + notificationCards.size()) > 0) {
            List<TopLevelStreamItem> currentList =
                    (nextIsStage) ? stageCards : notificationCards;
            for (int i = 0; i < maxCardsInSequence; i++) {
                if (currentList.isEmpty()) {
                    // Once one list is exhausted, let the other one run to the end.
                    maxCardsInSequence = totalCardCount;
                    break;
                } else {
                    items.add(currentList.remove(0));
                }
            }
            nextIsStage = !nextIsStage;
            if (nextIsStage) {
                maxCardsInSequence++;
            }
        }
        return false;
    }

    @Override
    public boolean maybeResortAfterRemoval() {
        return resort(false);
    }

}
