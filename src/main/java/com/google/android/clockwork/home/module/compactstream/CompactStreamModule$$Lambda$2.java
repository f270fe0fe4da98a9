/*
 * Shared Runnable whose run does nothing; callers reuse the single $instance.
 */
package com.google.android.clockwork.home.module.compactstream;

final class CompactStreamModule$$Lambda$2 implements Runnable {
    public static final Runnable $instance = new CompactStreamModule$$Lambda$2();

    private CompactStreamModule$$Lambda$2() {
    }

    public final void run() {
    }
}
