/*
 * Routes every touch on the Home root view into a GestureController. The constructor installs this
 * object as both the view's intercept listener and its touch listener, then registers it on the
 * module bus. Both paths go through handleTouchEvent, which emits an interactivity event on the
 * first touch. On each down event it also stops the parent from intercepting and loads the
 * recognizers for the current UI mode into the controller before passing the event on. Intercepts
 * return the controller's verdict, while direct touches are always consumed.
 */
package com.google.android.clockwork.home2.activity;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.gesture.GestureController;
import com.google.android.clockwork.home.gesture.GestureController.Registry;
import com.google.android.clockwork.home.gesture.GestureRecognizer;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.ModuleBusImpl;
import com.google.android.clockwork.home.moduleframework.UiModeChangeEvent;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.view.OnInterceptTouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that manages touch and input for the root view of the Home activity.
 */
public final class RootTouchController
    implements View.OnTouchListener, Dumpable, GestureRegistry, ModuleBus$Registrant, OnInterceptTouchListener {
  /** Whether the user has interacted with the face yet. */
  public boolean mInteracted = false;

  public final View mView;
  public final ModuleBusImpl mModuleBus;
  public final GestureController mGestureController;

  /** Renderer that displays the status of on-going touch events. */
  public final TouchDebugRenderer mDebugRenderer;

  // Creation.
  // -------------------------------------------------------------------------------------------

  public RootTouchController(Context context, ModuleBusImpl moduleBus, HomeRootView view) {
    // The public path builds the GestureController around the same root view it attaches to.
    this(
        context,
        FeatureFlags.INSTANCE.get(context),
        moduleBus,
        view,
        new GestureController(view));
  }

  private RootTouchController(
      Context context,
      FeatureFlags featureFlags,
      ModuleBusImpl moduleBus,
      HomeRootView view,
      GestureController gestureController) {

    mModuleBus = moduleBus;
    mView = view;
    context.getResources();

    featureFlags.isTouchGestureDebuggingEnabled();
    mDebugRenderer = null;

    mGestureController = gestureController;

    // Setting both hooks means handleTouchEvent can see an event from interception as well as from
    // onTouch.
    view.mOnInterceptTouchListener = this;
    view.setOnTouchListener(this);
    // Registration comes after all final fields are assigned, so the object is fully built before
    // the bus holds a reference to it.
    mModuleBus.register(this);
  }

  // GestureController setup.
  // -------------------------------------------------------------------------------------------

  @Override
  public final void registerRecognizer(int uiMode, GestureRecognizer recognizer, int priority) {
    // Recognizers are kept by the controller per UI mode, with a priority, and are only picked up
    // at the next down event.
    mGestureController.registerRecognizer(uiMode, recognizer, priority);
  }

  /** Invoked when the UI mode changes. */
  @Subscribe
  public final void onUiModeChange(UiModeChangeEvent event) {}

  // OnInterceptTouchListener.
  // -------------------------------------------------------------------------------------------

  @Override
  public final boolean onInterceptTouch(MotionEvent ev) {
    // Unlike onTouch, this returns the controller's result, so whether the touch is intercepted
    // depends on the recognizers.
    return handleTouchEvent(ev);
  }

  // OnTouchListener.
  // -------------------------------------------------------------------------------------------

  @Override
  public final boolean onTouch(View v, MotionEvent ev) {
    handleTouchEvent(ev);
    // Always return true to 'consume' event.
    return true;
  }

  // Internal.
  // -------------------------------------------------------------------------------------------

  private boolean handleTouchEvent(MotionEvent event) {
    // Nothing in this class resets mInteracted, so InteractivityEvent is emitted at most once per
    // instance, on the very first event of any action.
    if (!mInteracted) {
      mModuleBus.emit(InteractivityEvent.INSTANCE);
      mInteracted = true;
    }
    // Recognizers are chosen only at ACTION_DOWN, so later move and up events of the same gesture
    // keep that list even if the UI mode changes mid-gesture.
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      // For down events, prevent the parent from stealing subsequent ones.
      mView.getParent().requestDisallowInterceptTouchEvent(true);

      // Use the recognizers registered for the current UI mode, creating an empty list if none.
      UiMode uiMode = mModuleBus.readUiModeSync();
      Registry gestureRegistry = mGestureController.mGestureRegistry;
      List recognizers = (List) gestureRegistry.mLibrary.get(uiMode);
      // A mode with no recognizers gets an empty list stored in the library, so later down events
      // in that mode reuse the same list object.
      if (recognizers == null) {
        recognizers = new ArrayList<>();
        gestureRegistry.mLibrary.put(uiMode, recognizers);
      }
      mGestureController.mPendingRecognizers = recognizers;
    }
    // Every event, whether down or not, reaches the controller after the setup above.
    return mGestureController.onTouchEvent(event);
  }

  // Dumpable.
  // -------------------------------------------------------------------------------------------

  @Override
  public final void dumpState(IndentingPrintWriter writer, boolean includeSensitiveData) {
    // Only the controller's state is dumped; the mInteracted flag is not written.
    mGestureController.dumpState(writer, includeSensitiveData);
  }
}
