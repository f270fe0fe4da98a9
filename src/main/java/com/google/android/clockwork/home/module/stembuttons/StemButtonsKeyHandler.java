/*
 * Turns stem button gestures on the home screen into settings launches and broadcasts. Key down of
 * stem 1 starts tracking, so a long press can be reported; a long press broadcasts and marks the
 * following key up to be swallowed. On key up, stem 1 with double tap supported waits one
 * double-tap timeout on the main-thread handler. A second release inside that window broadcasts a
 * double press; otherwise the delayed runnable reports a single press. Stems 2 and 3, and stem 1
 * without double tap, go straight to handleSinglePressEvent, which the event-bus subscribers also
 * reuse.
 */
package com.google.android.clockwork.home.module.stembuttons;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.events.DoubleTapStemEvent;
import com.google.android.clockwork.home.events.SinglePressStemEvent;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;

public final class StemButtonsKeyHandler implements KeyEventHandler {
    private final Context context;
    /**
     * Fixed at construction from device support; when false, stem 1 releases act as immediate
     * single presses.
     */
    private final boolean doubleTapStemEnabled;
    private final Handler handler;
    private final boolean longPressStemEnabled;
    /**
     * Set by a stem 1 long press so the release that ends it is not also taken as a press; cleared
     * by that release.
     */
    private boolean skipNextKeyUpEvent;
    /**
     * True between a first stem 1 release and either the second release or the timeout runnable.
     */
    public boolean stemDoubleTapPending;
    /**
     * Kept so a second release can cancel it with removeCallbacks.
     */
    private Runnable stemDoubleTapTimeoutRunnable;

    public StemButtonsKeyHandler(Context context) {
        this(context, Boolean.valueOf(RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.isStem1DoubleTapSupported(context)), Boolean.valueOf(RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.isStem1LongPressSupported(context)));
    }

    private StemButtonsKeyHandler(Context context, Boolean doubleTapStemEnabled2, Boolean longPressStemEnabled2) {
        this.context = context;
        // The timeout runnable is posted to the main looper, so it runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.doubleTapStemEnabled = doubleTapStemEnabled2.booleanValue();
        this.longPressStemEnabled = longPressStemEnabled2.booleanValue();
    }

    @Override // com.google.android.clockwork.home.moduleframework.KeyEventHandler
    public final boolean handleKeyDown(UiMode currentUiMode, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_STEM_1) {
            // Tracking lets a held stem 1 be reported as a long press; returning true consumes the
            // down event.
            keyEvent.startTracking();
            return true;
        }
        return false;
    }

    @Override // com.google.android.clockwork.home.moduleframework.KeyEventHandler
    public final boolean handleKeyUp(final UiMode currentUiMode, int keyCode, final KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_STEM_1 || keyCode == KeyEvent.KEYCODE_STEM_2 || keyCode == KeyEvent.KEYCODE_STEM_3) {
            if (Log.isLoggable("StemButtonsKeyHandler", Log.DEBUG)) {
                String valueOf = String.valueOf(keyEvent);
                StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 22);
                sb.append("Handling keyUp Event: ");
                sb.append(valueOf);
                Log.d("StemButtonsKeyHandler", sb.toString());
            }
            // Checked before double-tap handling, so the release that ends a long press never
            // starts or completes a double tap.
            if (this.skipNextKeyUpEvent && keyCode == KeyEvent.KEYCODE_STEM_1) {
                if (Log.isLoggable("StemButtonsKeyHandler", Log.DEBUG)) {
                    Log.d("StemButtonsKeyHandler", "A long press on stem 1 detected, skip this key up event.");
                }
                this.skipNextKeyUpEvent = false;
                return true;
            } else if (this.doubleTapStemEnabled && keyCode == KeyEvent.KEYCODE_STEM_1) {
                // For example, with a 300 ms double-tap timeout, a second release 200 ms after the
                // first cancels the runnable and broadcasts a double press. A release at 400 ms
                // comes after the runnable has already sent a single press, so it starts a new
                // wait.
                if (this.stemDoubleTapPending) {
                    this.handler.removeCallbacks(this.stemDoubleTapTimeoutRunnable);
                    this.stemDoubleTapPending = false;
                    return handleDoublePressStem1();
                }
                // Wait for a possible second press before treating this one as a single press.
                this.stemDoubleTapPending = true;
                // The runnable clears the flag before reporting, so a release after the timeout
                // starts a fresh wait.
                this.stemDoubleTapTimeoutRunnable = () -> {
                    stemDoubleTapPending = false;
                    handleSinglePressEvent(keyEvent, null, null);
                };
                this.handler.postDelayed(this.stemDoubleTapTimeoutRunnable, (long) ViewConfiguration.getDoubleTapTimeout());
                return true;
            } else {
                return handleSinglePressEvent(keyEvent, null, null);
            }
        }
        return false;
    }

    @Override // com.google.android.clockwork.home.moduleframework.KeyEventHandler
    public final boolean handleKeyLongPress(int keyCode, KeyEvent keyEvent) {
        // Only stem 1 is handled, and only when long press is supported; other long presses are
        // left to other handlers.
        if (this.longPressStemEnabled && keyCode == KeyEvent.KEYCODE_STEM_1) {
            if (Log.isLoggable("StemButtonsKeyHandler", Log.DEBUG)) {
                String valueOf = String.valueOf(keyEvent);
                StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 29);
                sb.append("Handling KeyLongPress Event: ");
                sb.append(valueOf);
                Log.d("StemButtonsKeyHandler", sb.toString());
            }
            this.skipNextKeyUpEvent = true;
            // Only receivers holding the named permission get this broadcast.
            this.context.sendBroadcast(new Intent("com.google.android.clockwork.home.action.FROM_HOME_STEM_LONG_PRESSED"), "com.google.android.permission.STEM_LONG_PRESSED_FROM_HOME");
        } else {
            return false;
        }
        return true;
    }

    @Override // com.google.android.clockwork.home.moduleframework.KeyEventHandler
    public final boolean handleMainButtonPress(UiMode currentUiMode) {
        return false;
    }

    @Override // com.google.android.clockwork.home.moduleframework.KeyEventHandler
    public final boolean handleHomeFocus(UiMode currentUiMode) {
        return false;
    }

    /**
     * Event-bus entry point that passes the component names through, so the launch intent can
     * carry them.
     */
    @Subscribe
    public final void onSinglePressStemEvent(SinglePressStemEvent event) {
        CalendarFilter.logD("StemButtonsKeyHandler", "onSinglePressStemEvent");
        handleSinglePressEvent(event.keyEvent, event.oldComponentName, event.newComponentName);
    }

    @Subscribe
    public final void onDoubleTapStemEvent(DoubleTapStemEvent event) {
        CalendarFilter.logD("StemButtonsKeyHandler", "onDoubleTapStemEvent");
        // Only stem 1 has a double-press action; other stems are ignored.
        if (event.keyCode == KeyEvent.KEYCODE_STEM_1) {
            handleDoublePressStem1();
        }
    }

    final boolean handleSinglePressEvent(KeyEvent keyEvent, String oldComponentName, String newComponentName) {
        // Repeats from a held key are not presses; returning false leaves them unhandled.
        if (keyEvent.getRepeatCount() != 0) {
            return false;
        }
        Intent intent = new Intent("com.google.android.clockwork.home.action.FROM_HOME_STEM_PRESSED").setPackage("com.google.android.apps.wearable.settings");
        // Both names are needed; if either is null, neither extra is added, which is always the
        // case on the key-up paths.
        if (oldComponentName != null && newComponentName != null) {
            CalendarFilter.logD("StemButtonsKeyHandler", "Setting old and new component extras");
            intent.putExtra("old_component", oldComponentName);
            intent.putExtra("new_component", newComponentName);
        }
        // Switches on the event's own key code rather than any handler argument. Stems map to
        // stem_id 1, 2 and 3, and any other key throws.
        switch (keyEvent.getKeyCode()) {
            case 265:
                intent.putExtra("stem_id", 1);
                this.context.startActivity(intent);
                return true;
            case 266:
                intent.putExtra("stem_id", 2);
                this.context.startActivity(intent);
                return true;
            case 267:
                intent.putExtra("stem_id", 3);
                this.context.startActivity(intent);
                return true;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Reports the double press by a permission-restricted broadcast and always counts it as
     * handled.
     */
    private final boolean handleDoublePressStem1() {
        this.context.sendBroadcast(new Intent("com.google.android.clockwork.home.action.FROM_HOME_STEM_DOUBLE_PRESSED"), "com.google.android.permission.STEM_DOUBLE_PRESSED_FROM_HOME");
        return true;
    }
}
