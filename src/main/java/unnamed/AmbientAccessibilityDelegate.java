/*
 * Accessibility delegate that keeps a list of registrations, each pairing a DisplayMode with a
 * WatchFaceSupport that holds a view, an optional accessibility action and an optional controller
 * holder. The current uiMode decides what gets exposed. In MODE_WATCH_FACE the node is marked
 * scrollable and offers every registered action, and performing one opens the matching controller.
 * Below TIRAMISU, announceIfResumed sends event type 32, and dispatchPopulateAccessibilityEvent
 * fills it with the content descriptions of registered views whose mode fits uiMode. Every access
 * to the registration list locks on the list itself.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.ArrayList;
import java.util.Iterator;

public final class AmbientAccessibilityDelegate
extends View.AccessibilityDelegate {
    private final AccessibilityManager accessibilityManager;
    /**
     * Guarded by synchronizing on the list itself: registerA11yAction adds entries, and the
     * overridden callbacks iterate it under the same lock.
     */
    public final ArrayList<Pair<DisplayMode, WatchFaceSupport>> registrations;
    /**
     * Set by other code; announceIfResumed acts only while this equals ON_RESUME.
     */
    public Lifecycle.Event mode;
    public DisplayMode uiMode;

    public AmbientAccessibilityDelegate(Context context) {
        this.registrations = new ArrayList<>();
        this.uiMode = DisplayMode.MODE_WATCH_FACE;
        this.accessibilityManager = (AccessibilityManager)context.getSystemService(AccessibilityManager.class);
    }

    /**
     * Acts only for a view whose window visibility is 0 while mode is ON_RESUME. When
     * accessibility is enabled, any feedback in progress is interrupted before the event type 32
     * is sent.
     */
    public final void announceIfResumed(View view) {
        if (view.getWindowVisibility() == 0 && this.mode == Lifecycle.Event.ON_RESUME) {
            if (this.accessibilityManager.isEnabled()) {
                this.accessibilityManager.interrupt();
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                sendAccessibilityEvent(view, 32);
            }
        }
    }

    /**
     * A non-null action may be registered only once across all modes: an equal action already in
     * the list throws IllegalArgumentException naming both modes. Null actions skip the check, so
     * several action-less registrations can coexist, and they still contribute descriptions to
     * announcements.
     */
    public final void registerA11yAction(View view, DisplayMode displayMode, MultiTargetHolder ambientModeSupport$AmbientController, AccessibilityNodeInfo.AccessibilityAction accessibilityAction) {
        synchronized (this.registrations) {
            if (accessibilityAction != null) {
                Iterator iterator = this.registrations.iterator();
                while (iterator.hasNext()) {
                    Pair pair = (Pair)iterator.next();
                    if (((WatchFaceSupport)pair.second).secondaryDependency == null || !((AccessibilityNodeInfo.AccessibilityAction)((WatchFaceSupport)pair.second).secondaryDependency).equals(accessibilityAction)) continue;
                    throw new IllegalArgumentException("Duplicate UI modes registered for a11y action " + accessibilityAction.toString() + ": " + pair.first + " and " + displayMode);
                }
            }
            this.registrations.add(new Pair(displayMode, new WatchFaceSupport(view, accessibilityAction, ambientModeSupport$AmbientController)));
        }
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        // Below TIRAMISU, event type 32 is handled entirely here and returns true without calling
        // super.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && event.getEventType() == 32) {
            synchronized (this.registrations) {
                Iterator iterator = this.registrations.iterator();
                while (iterator.hasNext()) {
                    Pair pair = (Pair)iterator.next();
                    // Example: with uiMode MODE_WATCH_FACE, registrations for both MODE_WATCH_FACE
                    // and MODE_CAROUSEL contribute; with any other uiMode only exact matches do.
                    // Views without a content description add nothing.
                    if (!this.isApplicableTo((DisplayMode)pair.first)) continue;
                    AccessibilityNodeInfo accessibilityNodeInfo = ((View)((WatchFaceSupport)pair.second).primaryDependency).createAccessibilityNodeInfo();
                    if (accessibilityNodeInfo.getContentDescription() == null) continue;
                    event.getText().add(accessibilityNodeInfo.getContentDescription());
                }
                return true;
            }
        }
        return super.dispatchPopulateAccessibilityEvent(view, event);
    }

    /**
     * True when displayMode equals uiMode, or when uiMode is MODE_WATCH_FACE and displayMode is
     * MODE_CAROUSEL. Every other pairing is false, e.g. a MODE_WATCH_FACE entry while uiMode is
     * MODE_CAROUSEL.
     */
    public final boolean isApplicableTo(DisplayMode displayMode) {
        boolean sameMode = displayMode == this.uiMode;
        boolean applicable = true;
        if (sameMode) {
            return true;
        }
        if (this.uiMode == DisplayMode.MODE_WATCH_FACE) {
            if (displayMode != DisplayMode.MODE_CAROUSEL) {
                applicable = false;
            }
            return applicable;
        }
        return false;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // Outside MODE_WATCH_FACE the node keeps only what super set: no scrollable flag and no
        // registered actions.
        if (this.uiMode != DisplayMode.MODE_WATCH_FACE) {
            return;
        }
        accessibilityNodeInfo.setScrollable(true);
        synchronized (this.registrations) {
            Iterator iterator = this.registrations.iterator();
            while (iterator.hasNext()) {
                Pair pair = (Pair)iterator.next();
                Object a11yAction = ((WatchFaceSupport)pair.second).secondaryDependency;
                if (a11yAction == null) continue;
                accessibilityNodeInfo.addAction((AccessibilityNodeInfo.AccessibilityAction)a11yAction);
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        // The first registration whose action id equals the requested id and that has a controller
        // holder handles it by calling open(true) on the controller reached through the holder. A
        // match without a holder is skipped and the search continues. Unmatched ids, and every id
        // outside MODE_WATCH_FACE, go to super.
        if (this.uiMode == DisplayMode.MODE_WATCH_FACE) {
            synchronized (this.registrations) {
                Iterator iterator = this.registrations.iterator();
                while (iterator.hasNext()) {
                    Pair pair = (Pair)iterator.next();
                    WatchFaceSupport support = (WatchFaceSupport)pair.second;
                    Object a11yAction = support.secondaryDependency;
                    if (a11yAction == null || ((AccessibilityNodeInfo.AccessibilityAction)a11yAction).getId() != action || support.tertiaryDependency == null) continue;
                    ((TrayConfig)((SwipeMenuHelper)((MultiTargetHolder)support.tertiaryDependency).a).config).controller.open(true);
                    return true;
                }
            }
        }
        return super.performAccessibilityAction(view, action, arguments);
    }
}
