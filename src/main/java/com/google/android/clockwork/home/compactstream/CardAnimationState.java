package com.google.android.clockwork.home.compactstream;

/**
 * Animation state of one compact stream card: whether its divider is hidden or offset while an
 * animation runs, and the scroll jump that a change animation applies to it.
 */
public final class CardAnimationState {
    public boolean dividerHiddenForAnimation;
    public int dividerAnimationOffset;
    public boolean scrollJump;
    public int scrollJumpAmount;
    public int scrollTargetJumpAmount;

    /** Puts the card back at rest once its animation ends, so a reused holder starts clean. */
    public void reset() {
        dividerHiddenForAnimation = false;
        dividerAnimationOffset = 0;
        scrollJump = false;
        scrollJumpAmount = 0;
        scrollTargetJumpAmount = 0;
    }
}
