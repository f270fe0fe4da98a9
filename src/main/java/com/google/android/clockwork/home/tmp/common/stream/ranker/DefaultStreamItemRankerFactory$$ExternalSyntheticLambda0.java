/*
 * Stateless type used as the element type of bucket membership condition lists; the private
 * constructor leaves INSTANCE as its shared instance.
 */
package com.google.android.clockwork.home.tmp.common.stream.ranker;

public final class DefaultStreamItemRankerFactory$$ExternalSyntheticLambda0 {
    public static final DefaultStreamItemRankerFactory$$ExternalSyntheticLambda0 INSTANCE = new DefaultStreamItemRankerFactory$$ExternalSyntheticLambda0();

    private DefaultStreamItemRankerFactory$$ExternalSyntheticLambda0() {
    }
}
