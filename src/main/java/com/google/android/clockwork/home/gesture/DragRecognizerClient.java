package com.google.android.clockwork.home.gesture;

/** Handles final post-recognition dispatch for DragRecognizer. */
public interface DragRecognizerClient {

    /** Returns true if the drag can be started. */
    public boolean validateDrag(float startWatchX, float startWatchY, float deltaX, float deltaY,
                                float angle);


    /** Called when a touch goes down. */
    public int onTouchDown();

    /** A drag has started. */
    public void onDragStart(float watchX, float watchY);

    /** Updates the in-progress drag. */
    public void onDrag(float deltaX, float deltaY, float velocityX, float velocityY);

    /** Finishes the drag. */
    public void onDragEnd(float deltaX, float deltaY, float velocityX, float velocityY,
                          boolean consumed);
}
