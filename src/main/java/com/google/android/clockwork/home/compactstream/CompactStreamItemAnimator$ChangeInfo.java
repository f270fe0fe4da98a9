package com.google.android.clockwork.home.compactstream;

/**
 * A pending change from an old card to a new one; a holder is cleared once its part of the change
 * has ended.
 */
final class CompactStreamItemAnimator$ChangeInfo {
    public CompactStreamCardHolder oldHolder;
    public CompactStreamCardHolder newHolder;
    public final int fromX;
    public final int fromY;
    public final int toX;
    public final int toY;

    CompactStreamItemAnimator$ChangeInfo(CompactStreamCardHolder oldHolder,
            CompactStreamCardHolder newHolder, int fromX, int fromY, int toX, int toY) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
