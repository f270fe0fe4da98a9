package com.google.android.clockwork.common.stream.internal.dismissal;

/**
 * Thin wrapper class to expose caller information to the {@link DismissalManager}.
 */
public final class DismissalManager$DismissalsListener {
    /**
     * The decorator that registered itself through setListener.
     */
    public final ManagedDismissalDecoratorForStreamFilterer decorator;

    DismissalManager$DismissalsListener(
            ManagedDismissalDecoratorForStreamFilterer decorator) {
        this.decorator = decorator;
    }
}
