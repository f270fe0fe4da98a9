package com.google.android.clockwork.home.compactstream;

/** A pending move of a card from one position to another. */
final class CompactStreamItemAnimator$MoveInfo {
    public final CompactStreamCardHolder holder;
    public final int fromX;
    public final int fromY;
    public final int toX;
    public final int toY;

    CompactStreamItemAnimator$MoveInfo(CompactStreamCardHolder holder, int fromX, int fromY,
            int toX, int toY) {
        this.holder = holder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
