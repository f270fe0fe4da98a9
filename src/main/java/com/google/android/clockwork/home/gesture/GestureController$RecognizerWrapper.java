package com.google.android.clockwork.home.gesture;

/**
 * A registered recognizer with its priority and its state in the current gesture: 0 dropped out,
 * 1 ready, 2 observing, 3 capturing.
 */
public final class GestureController$RecognizerWrapper {
    public final GestureRecognizer recognizer;
    public final int priority;
    public int status;

    GestureController$RecognizerWrapper(GestureRecognizer recognizer, int priority) {
        this.recognizer = recognizer;
        this.priority = priority;
    }
}
