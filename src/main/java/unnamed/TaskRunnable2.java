/*
 * Runs one small UI chore, chosen by a kind code fixed at construction, against a target whose
 * type depends on that code. The constructors only store the pair. run() switches on kind, casts
 * the target to the type that branch expects and does the work, so each code must be paired with a
 * matching target or run() throws ClassCastException. Kind 0 is handled in the else branch and
 * kinds 1 to 19 in the switch; every other value falls to the StaggeredGridLayoutManager branch.
 * Kind 2 re-posts itself as kind 3 when run off the host thread.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.graphics.drawable.DrawableContainerCompat;
import android.support.v7.widget.ActionBarOverlayLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the branch in run(); because it is final, one instance always performs the same
     * chore each time it runs.
     */
    private final int kind;
    /**
     * Stored untyped and cast in run() to whatever type the branch for kind needs.
     */
    public final Object target;

    @Override
    public final void run() {
        int i = this.kind;
        if (i != 0) {
            switch (i) {
                case 1:
                    // The target comes from the ArrayList constructor; the list and the constant 4
                    // are passed straight to ListNotifier.
                    ListNotifier.dispatch((List) this.target, 4);
                    return;
                case 2:
                    HostFragment hostFragment2 = (HostFragment) this.target;
                    // Nothing happens unless the fragment has a view and a start is still marked
                    // pending.
                    if (hostFragment2.view != null && hostFragment2.animationInfo().pendingStart) {
                        // With no host there is no handler to run on, so the pending flag is
                        // cleared and the task ends.
                        if (hostFragment2.host == null) {
                            hostFragment2.animationInfo().pendingStart = false;
                            return;
                        }
                        // Re-post to the host's thread when called from elsewhere
                        if (Looper.myLooper() != hostFragment2.host.handler.getLooper()) {
                            // postAtFrontOfQueue runs the new kind 3 task ahead of messages
                            // already queued on the host looper; the null byte array only selects
                            // the constructor overload.
                            hostFragment2.host.handler.postAtFrontOfQueue(new TaskRunnable2(hostFragment2, 3, null));
                            return;
                        }
                        // Reached only when already on the host handler's looper thread.
                        hostFragment2.updateVisibility(true);
                        return;
                    }
                    return;
                case 3:
                    ((HostFragment) this.target).updateVisibility(false);
                    return;
                case 4:
                    ((PendingUpdate) this.target).apply();
                    return;
                case 5:
                    ((CallbackOwner) this.target).refresh(true);
                    return;
                case 6:
                    Object obj = this.target;
                    // Per-app locales live in the platform locale service only from API 33. Below
                    // that level the whole block is skipped, and only the synced flag is set.
                    if (Build.VERSION.SDK_INT >= 33) {
                        Context context = (Context) obj;
                        ComponentName componentName = new ComponentName(context,
                                "android.support.v7.app.AppLocalesMetadataHolderService");
                        // The value 1 is COMPONENT_ENABLED_STATE_ENABLED. The component acts as a
                        // persistent marker: it is enabled at the end of this block, so later runs
                        // skip the migration.
                        if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                            LocaleSet locales;
                            if (Build.VERSION.SDK_INT >= 33) {
                                Object localeManager = null;
                                // Takes the locale service from the first delegate whose weak
                                // reference is still live and whose context is non-null. Cleared
                                // references are skipped, and if no delegate qualifies, the locale
                                // set becomes EMPTY.
                                for (WeakReference reference : (Iterable<WeakReference>) LocaleAwareDelegate.activeDelegates) {
                                    LocaleAwareDelegate delegate = (LocaleAwareDelegate) reference.get();
                                    if (delegate == null) {
                                        continue;
                                    }
                                    Context delegateContext = delegate.getContext();
                                    if (delegateContext != null) {
                                        localeManager = delegateContext.getSystemService("locale");
                                        break;
                                    }
                                }
                                if (localeManager != null) {
                                    locales = LocaleSet.wrap(LocaleServiceHelper.getLocales(localeManager));
                                } else {
                                    locales = LocaleSet.EMPTY;
                                }
                            } else {
                                locales = LocaleAwareDelegate.storedLocales;
                                if (locales == null) {
                                    locales = LocaleSet.EMPTY;
                                }
                            }
                            // Move locales kept by the app into the system service once
                            if (locales.isEmpty()) {
                                // The stored tags are pushed into the service obtained from the
                                // given context, and are skipped if that service is null.
                                String storedTags = LocaleStore.read(context);
                                Object systemService = context.getSystemService("locale");
                                if (systemService != null) {
                                    LocaleServiceHelper.setLocales(systemService, LocaleTags.parse(storedTags));
                                }
                            }
                            // Flags 1 and 1 are COMPONENT_ENABLED_STATE_ENABLED and DONT_KILL_APP,
                            // so the marker is set without restarting the app.
                            context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                        }
                    }
                    // Set on every path, including API levels below 33 and runs where the marker
                    // was already enabled.
                    LocaleAwareDelegate.localesSynced = true;
                    return;
                case 7:
                    PopupWindow2 popupWindow = (PopupWindow2) this.target;
                    // Each bit of pendingFeatures requests one invalidation: bit 0x1 maps to
                    // feature 0 and bit 0x1000 to feature 108. For example, 0x1001 invalidates
                    // both, while 0x1 invalidates only feature 0.
                    if ((popupWindow.pendingFeatures & 1) != 0) {
                        popupWindow.invalidateFeature(0);
                    }
                    PopupWindow2 popupWindow1 = (PopupWindow2) this.target;
                    if ((popupWindow1.pendingFeatures & 0x1000) != 0) {
                        popupWindow1.invalidateFeature(108);
                    }
                    PopupWindow2 popupWindow3 = (PopupWindow2) this.target;
                    // Both are reset after the bit checks, so every bit set before this point is
                    // consumed by this run and a later request can post a new task.
                    popupWindow3.invalidatePosted = false;
                    popupWindow3.pendingFeatures = 0;
                    return;
                case 8:
                    PopupWindow2 popupWindow2 = (PopupWindow2) this.target;
                    // The popup is shown first; any earlier fade is then cancelled so it cannot
                    // overwrite the alpha set below.
                    popupWindow2.popup.showAtLocation(popupWindow2.contentView, 55, 0, 0);
                    ((PopupWindow2) this.target).cancelAnimation();
                    // The animated path starts fully transparent and fades to 1. The animator is
                    // kept in fadeAnimator so cancelAnimation can stop it later, and
                    // FadeInListener receives this task.
                    if (((PopupWindow2) this.target).shouldAnimate()) {
                        ((PopupWindow2) this.target).contentView.setAlpha(0.0f);
                        PopupWindow2 popupWindow4 = (PopupWindow2) this.target;
                        PropertyAnimator fadeIn = ViewAnimations.animate(popupWindow4.contentView);
                        fadeIn.alpha(1.0f);
                        popupWindow4.fadeAnimator = fadeIn;
                        ((PopupWindow2) this.target).fadeAnimator.setListener(new FadeInListener(this));
                        return;
                    }
                    ((PopupWindow2) this.target).contentView.setAlpha(1.0f);
                    ((PopupWindow2) this.target).contentView.setVisibility(0);
                    return;
                case 9:
                    ((DrawableContainerCompat) this.target).animate(true);
                    ((DrawableContainerCompat) this.target).invalidateSelf();
                    return;
                case 10:
                    ((ActionBarOverlayLayout) this.target).b();
                    ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                    actionBarOverlayLayout.i = actionBarOverlayLayout.c.animate().translationY(0.0f).setListener(((ActionBarOverlayLayout) this.target).j);
                    return;
                case 11:
                    ((ActionBarOverlayLayout) this.target).b();
                    ActionBarOverlayLayout actionBarOverlayLayout2 = (ActionBarOverlayLayout) this.target;
                    actionBarOverlayLayout2.i = actionBarOverlayLayout2.c.animate().translationY(-((ActionBarOverlayLayout) this.target).c.getHeight()).setListener(((ActionBarOverlayLayout) this.target).j);
                    return;
                case 12:
                    DropDownListView dropDownListView = (DropDownListView) this.target;
                    // Clearing selectedView before drawableStateChanged makes the recomputed
                    // drawable state ignore the previous selection.
                    dropDownListView.selectedView = null;
                    dropDownListView.drawableStateChanged();
                    return;
                case 13:
                    FastScroller fastScroller = (FastScroller) this.target;
                    // Only state 1, whose running animator is cancelled first, or state 2 goes on
                    // to the fade; any other state leaves the scroller unchanged.
                    switch (fastScroller.animationState) {
                        case 1:
                            fastScroller.showHideAnimator.cancel();
                            break;
                        case 2:
                            break;
                        default:
                            return;
                    }
                    // The fade starts from the animator's current value, so 0.6 animates down to 0
                    // over 500 ms, and the state is recorded as 3.
                    fastScroller.animationState = 3;
                    ValueAnimator valueAnimator = fastScroller.showHideAnimator;
                    valueAnimator.setFloatValues(new float[]{((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f});
                    fastScroller.showHideAnimator.setDuration(500);
                    fastScroller.showHideAnimator.start();
                    return;
                case 14:
                    ViewParent parent = ((TouchForwarder) this.target).view.getParent();
                    // A detached view has no parent, so the request is skipped.
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    return;
                case 15:
                    TouchForwarder touchForwarder = (TouchForwarder) this.target;
                    // Pending callbacks are cancelled before the checks, so they are dropped even
                    // when forwarding does not start.
                    touchForwarder.cancelPendingCallbacks();
                    View view = touchForwarder.view;
                    // Forwarding starts only for an enabled view that is not long-clickable, and
                    // only when onForwarding() returns true.
                    if (view.isEnabled() && !view.isLongClickable() && touchForwarder.onForwarding()) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Action 3 is MotionEvent.ACTION_CANCEL at the current uptime. It is
                        // delivered to the view so the view abandons its own gesture, and the
                        // pooled event is recycled right after.
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        view.onTouchEvent(obtain);
                        obtain.recycle();
                        touchForwarder.forwarding = true;
                        return;
                    }
                    return;
                case 16:
                    ((DropDownPopup) this.target).clearListSelection();
                    return;
                case 17:
                    DropDownListView dropDownListView2 = ((DropDownPopup) this.target).dropDownList;
                    // The popup is re-shown only when the list is on screen, has more items than
                    // child views, and its child count is within maxListHeight. For example, 20
                    // items with 8 children and a limit of 10 pass; 8 items with 8 children do
                    // not.
                    if (dropDownListView2 != null && ViewHelper.isShown(dropDownListView2) && ((DropDownPopup) this.target).dropDownList.getCount() > ((DropDownPopup) this.target).dropDownList.getChildCount() && ((DropDownPopup) this.target).dropDownList.getChildCount() <= ((DropDownPopup) this.target).maxListHeight) {
                        ((DropDownPopup) this.target).popupWindow.setInputMethodMode(2);
                        ((DropDownPopup) this.target).show();
                        return;
                    }
                    return;
                case 18:
                    RecyclerView recyclerView = (RecyclerView) this.target;
                    // Nothing happens while a layout is already requested or s is false. Otherwise
                    // the flags q and u choose between requestLayout(), setting t, and calling
                    // z().
                    if (recyclerView.s && !recyclerView.isLayoutRequested()) {
                        RecyclerView recyclerView2 = (RecyclerView) this.target;
                        if (!recyclerView2.q) {
                            recyclerView2.requestLayout();
                            return;
                        } else if (recyclerView2.u) {
                            recyclerView2.t = true;
                            return;
                        } else {
                            recyclerView2.z();
                            return;
                        }
                    } else {
                        return;
                    }
                case 19:
                    RecyclerView recyclerView3 = (RecyclerView) this.target;
                    PendingAnimator pendingAnimator = recyclerView3.D;
                    // D may be null; in that case only O is cleared.
                    if (pendingAnimator != null) {
                        pendingAnimator.runPending();
                    }
                    ((RecyclerView) this.target).O = false;
                    return;
                default:
                    ((StaggeredGridLayoutManager) this.target).j();
                    return;
            }
        } else {
            // Kind 0 hands the saved Bundle to the saved-state controller, passing it on unchecked
            // even when null. The fragment's reference is then dropped, so a second run does not
            // restore the same state.
            HostFragment hostFragment = (HostFragment) this.target;
            LifecycleOwnerDelegate lifecycleOwnerDelegate = hostFragment.lifecycleDelegate;
            Bundle bundle = hostFragment.savedState;
            lifecycleOwnerDelegate.savedStateController.restoreState(bundle);
            hostFragment.savedState = null;
        }
    }

    /**
     * Each constructor only stores the code and the target. The parameter type shows which target
     * a kind expects, but nothing checks that kind and type agree.
     */
    public TaskRunnable2(DrawableContainerCompat drawableContainerCompat, int i) {
        this.kind = i;
        this.target = drawableContainerCompat;
    }

    public TaskRunnable2(ActionBarOverlayLayout actionBarOverlayLayout, int i) {
        this.kind = i;
        this.target = actionBarOverlayLayout;
    }

    public TaskRunnable2(RecyclerView recyclerView, int i) {
        this.kind = i;
        this.target = recyclerView;
    }

    public TaskRunnable2(StaggeredGridLayoutManager staggeredGridLayoutManager, int i) {
        this.kind = i;
        this.target = staggeredGridLayoutManager;
    }

    public TaskRunnable2(HostFragment hostFragment, int i) {
        this.kind = i;
        this.target = hostFragment;
    }

    /**
     * The byte array is ignored; it only gives this overload a distinct signature, which kind 2
     * uses when it re-posts as kind 3.
     */
    public TaskRunnable2(HostFragment hostFragment, int i, byte[] bArr) {
        this.kind = i;
        this.target = hostFragment;
    }

    public TaskRunnable2(CallbackOwner callbackOwner, int i) {
        this.kind = i;
        this.target = callbackOwner;
    }

    public TaskRunnable2(PendingUpdate pendingUpdate, int i) {
        this.kind = i;
        this.target = pendingUpdate;
    }

    public TaskRunnable2(PopupWindow2 popupWindow2, int i) {
        this.kind = i;
        this.target = popupWindow2;
    }

    /**
     * Target for kind 1, whose List cast in run() accepts any ArrayList.
     */
    public TaskRunnable2(ArrayList arrayList, int i) {
        this.kind = i;
        this.target = arrayList;
    }

    public TaskRunnable2(DropDownListView dropDownListView, int i) {
        this.kind = i;
        this.target = dropDownListView;
    }

    public TaskRunnable2(FastScroller fastScroller, int i) {
        this.kind = i;
        this.target = fastScroller;
    }

    public TaskRunnable2(TouchForwarder touchForwarder, int i) {
        this.kind = i;
        this.target = touchForwarder;
    }

    public TaskRunnable2(DropDownPopup dropDownPopup, int i) {
        this.kind = i;
        this.target = dropDownPopup;
    }

    /**
     * Context target used by kind 6 for the package manager and the locale service.
     */
    public TaskRunnable2(Context context, int i) {
        this.kind = i;
        this.target = context;
    }
}
