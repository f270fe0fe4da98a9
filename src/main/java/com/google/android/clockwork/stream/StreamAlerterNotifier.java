package com.google.android.clockwork.stream;

/**
 * The alerters of a stream manager: the active alerter is asked first, and the default alerter
 * only when there is no active one or it did not alert. Either may be null.
 */
public final class StreamAlerterNotifier {
    public StreamAlerter defaultAlerter;
    public StreamAlerter activeAlerter;
}
