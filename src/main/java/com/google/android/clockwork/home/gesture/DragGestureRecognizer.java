package com.google.android.clockwork.home.gesture;

import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;

/**
 * Tells drags from taps and hands each drag to the client registered for its axis.
 *
 * <p>Clients are registered per direction: 1 vertical, 2 horizontal, 3 either axis. Once the touch
 * has moved past the slop, the drag's axis is the one it moved most along; the client for that
 * axis (or for 3) is asked to validate it and, when it does, gets the drag start, each move and
 * the end. {@link #getValidatedDrag()} then reports the direction the client was registered under
 * until the next down. A drag that no client takes reports 4 (vertical) or 5 (horizontal); 0 means
 * no drag yet.
 */
public final class DragGestureRecognizer {
    private final int touchSlop;
    private final SparseArray<DragRecognizerClient> clients = new SparseArray<>();

    /** When true the recognizer tracks velocity itself; otherwise it asks the given provider. */
    public boolean trackVelocity = true;

    /** 0: a second pointer ends the drag as failed; 1: further pointers are ignored. */
    public int mode;

    private VelocityTracker velocityTracker;
    private DragRecognizerClient activeClient;
    private int validatedDrag;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    public DragGestureRecognizer(int touchSlop) {
        this.touchSlop = touchSlop;
    }

    public void setClient(int direction, DragRecognizerClient client) {
        clients.put(direction, client);
    }

    public int getValidatedDrag() {
        return validatedDrag;
    }

    public void onTouchEvent(MotionEvent event, VelocityProvider velocityProvider) {
        if (trackVelocity) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastX = x;
                lastY = y;
                validatedDrag = 0;
                activeClient = null;
                // A client that answers the down with a non-zero value takes the gesture at once,
                // e.g. a tray that is still animating when touched.
                for (int i = 0; i < clients.size(); i++) {
                    DragRecognizerClient client = clients.valueAt(i);
                    if (client.onTouchDown() != 0) {
                        startDrag(clients.keyAt(i), client, x, y);
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (validatedDrag == 0) {
                    float dx = x - downX;
                    float dy = y - downY;
                    if (Math.hypot(dx, dy) < touchSlop) {
                        break;
                    }
                    int axis = Math.abs(dy) >= Math.abs(dx) ? 1 : 2;
                    int direction = clients.get(axis) != null ? axis : 3;
                    DragRecognizerClient client = clients.get(direction);
                    if (client != null
                            && client.validateDrag(downX, downY, event.getEventTime(), x, y)) {
                        startDrag(direction, client, x, y);
                    } else {
                        validatedDrag = axis + 3;
                    }
                    break;
                }
                if (activeClient != null) {
                    activeClient.onDrag(x, y, x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mode == 0 && activeClient != null) {
                    endDrag(x, y, 0f, 0f, true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (activeClient != null) {
                    float xVelocity = 0f;
                    float yVelocity = 0f;
                    if (trackVelocity && velocityTracker != null) {
                        velocityTracker.computeCurrentVelocity(1000);
                        xVelocity = velocityTracker.getXVelocity();
                        yVelocity = velocityTracker.getYVelocity();
                    } else if (velocityProvider != null) {
                        xVelocity = velocityProvider.getXVelocity();
                        yVelocity = velocityProvider.getYVelocity();
                    }
                    endDrag(x, y, xVelocity, yVelocity,
                            event.getActionMasked() == MotionEvent.ACTION_CANCEL);
                }
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            default:
                break;
        }
    }

    private void startDrag(int direction, DragRecognizerClient client, float x, float y) {
        validatedDrag = direction;
        activeClient = client;
        lastX = x;
        lastY = y;
        client.onDragStart(x, y);
    }

    private void endDrag(float x, float y, float xVelocity, float yVelocity, boolean failed) {
        DragRecognizerClient client = activeClient;
        activeClient = null;
        client.onDragEnd(x, y, xVelocity, yVelocity, failed);
    }
}
