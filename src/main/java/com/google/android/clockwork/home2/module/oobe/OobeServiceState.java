/*
 * Models one step of an onboarding tutorial as a node in a state graph. Each state holds the
 * stream cards it posts, the states it moves to on tap, dismiss, uncenter, button, timeout and
 * watch-face events, an optional hint overlay and a timeout. Recipes build the graph through show,
 * showOptional, onButton, onTimeout and the public target fields. doEvent then looks up an event
 * id and calls the target's transitionFrom, which returns the new current state. transitionFrom
 * swaps hint overlays through local broadcasts, moves the pending timeout from the old state to
 * the new one, records completion for a terminal state, and cancels cards the new state drops
 * before posting its own.
 */
package com.google.android.clockwork.home2.module.oobe;

import com.google.android.clockwork.home.common.oobe.HintOverlay;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemDataImpl;
import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.clockwork.stream.StreamClientWrapper;
import com.google.android.clockwork.stream.StreamClientWrapper$Callback;
import com.google.android.wearable.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class OobeServiceState implements OobeServiceTransitionTarget {
  /**
   * Tutorial version checked in doBoot: the boot transition runs only while prefs report this
   * version as not completed.
   */
  public final int mExpectedVersion;
  public final OobeStatus mOobeStatus;

  // Services provided by the engine.
  public final Context mContext;
  /**
   * Schedules and cancels the timeout event; transitionFrom cancels the old state's timeout before
   * starting this state's.
   */
  public final TimeoutCallback mTimeoutCallback;

  /**
   * May be null, in which case transitionFrom still updates hints, timeouts and prefs but posts
   * and cancels no stream cards.
   */
  public final StreamClientWrapper mStreamClientWrapper;

  public OobeServiceTransitionTarget mBootState;
  /**
   * Assigned from the constructor argument, so the -1 initializer is always overwritten.
   */
  public int mId=-1;
  /**
   * Cards posted on entering this state, in list order; also consulted to decide which cards of
   * the previous state stay up.
   */
  public final ArrayList<OobeStreamItemBuilder> mItemsToShow;
  /**
   * transitionFrom never posts these cards; they only keep a same-id card from the previous state
   * from being cancelled.
   */
  public final ArrayList<OobeStreamItemBuilder> mItemsToShowOptional;
  /**
   * Event maps keyed by stream item id; doEvent uses containsKey, so a null key, as stored by
   * onButton with a null item, matches a null event.
   */
  public final Map<StreamItemId, OobeServiceTransitionTarget> mOnTapEvents;
  public final Map<StreamItemId, OobeServiceTransitionTarget> mOnDismissEvents;
  public final Map<StreamItemId, OobeServiceTransitionTarget> mOnUncenterEvents;
  public final Map<StreamItemId, OobeServiceTransitionTarget> mOnButtons;
  /**
   * Timeout in milliseconds; zero or less means no timeout is started on entering this state or
   * cancelled on leaving it.
   */
  public int mTimeoutMs;
  public OobeServiceTransitionTarget mTimeoutState;
  public HintOverlay mHint;
  /**
   * Not read in this class; RetailOobeRecipe wires the enter and exit watch-face targets to chain
   * its states.
   */
  public OobeServiceTransitionTarget mAppoidActionState;
  public OobeServiceTransitionTarget mLaunchOpaState;
  public OobeServiceTransitionTarget mEnterWatchFaceState;
  public OobeServiceTransitionTarget mExitWatchFaceState;
  public int mVersion;
  /**
   * When true, entering this state marks the tutorial as completed in prefs for mVersion.
   */
  public boolean mIsTerminal;

  OobeServiceState(
      int id, Context context, StreamClientWrapper streamClientWrapper, TimeoutCallback timeoutCallback,
      int expectedVersion, OobeStatus oobeStatus) {
    mId = id;
    mContext = context;
    mStreamClientWrapper = streamClientWrapper;
    mTimeoutCallback = timeoutCallback;
    mExpectedVersion = expectedVersion;
    mOobeStatus = oobeStatus;
    mItemsToShow = new ArrayList<OobeStreamItemBuilder>();
    mItemsToShowOptional = new ArrayList<OobeStreamItemBuilder>();
    mOnTapEvents = new HashMap<StreamItemId, OobeServiceTransitionTarget>();
    mOnDismissEvents = new HashMap<StreamItemId, OobeServiceTransitionTarget>();
    mOnUncenterEvents = new HashMap<StreamItemId, OobeServiceTransitionTarget>();
    mOnButtons = new HashMap<StreamItemId, OobeServiceTransitionTarget>();
  }

  /**
   * Returns this so a recipe can chain calls; call order sets the posting order.
   */
  public final OobeServiceState show(OobeStreamItemBuilder streamItem) {
    mItemsToShow.add(streamItem);
    return this;
  }

  public final OobeServiceState showOptional(OobeStreamItemBuilder streamItem) {
    mItemsToShowOptional.add(streamItem);
    return this;
  }

  public final void setTerminal() {
    mVersion = 2;
    mIsTerminal = true;
  }

  /**
   * Returns the starting state: the boot state's transition result when a boot state is set and
   * the expected version is not yet completed, otherwise this state with no transition run.
   */
  public final OobeServiceState doBoot() {
    // Go to boot state through the transition.
    if (mBootState != null) {
      OobePrefsProvider prefs = (OobePrefsProvider) OobePrefsProvider.INSTANCE.get(mContext);
      if (!prefs.hasCompletedTutorial(mExpectedVersion)) {
        return mBootState.transitionFrom(mContext, this);
      }
    }
    return this;
  }

  public final void onButton(OobeStreamItemBuilder streamItem, OobeServiceTransitionTarget state) {
    // A null item maps a null id to the target, so the button event needs no card; a later call
    // for the same id replaces the earlier target.
    addStreamEvent(state, mOnButtons, streamItem == null ? null : streamItem.mId);
  }

  /**
   * One timeout per state: a second call replaces both the delay and the target.
   */
  public final void onTimeout(int timeoutMs, OobeServiceTransitionTarget state) {
    mTimeoutMs = timeoutMs;
    mTimeoutState = state;
  }

  static void addStreamEvent(OobeServiceTransitionTarget target, Map<StreamItemId, OobeServiceTransitionTarget> map, StreamItemId id) {
    map.put(id, target);
  }

  /**
   * Returns the mapped target's transitionFrom result, or this when the event has no entry, so
   * unknown events leave the current state in place.
   */
  final OobeServiceState doEvent(Context context, Map<StreamItemId, OobeServiceTransitionTarget> map,
      StreamItemId event) {
    if (map.containsKey(event)) {
      OobeServiceTransitionTarget to = map.get(event);
      return to.transitionFrom(context, this);
    }
    return this;
  }

  @Override
  public final OobeServiceState transitionFrom(Context context, OobeServiceState from) {
    // The old hint is hidden by id alone, while the show broadcast below carries the whole overlay
    // object as an extra.
    if (from.mHint != null) {
      Intent intent = new Intent("com.google.android.clockwork.home2.module.oobe.ACTION_HIDE_HINT_OVERLAY");
      intent.putExtra("hint_overlay_id", from.mHint.id);
      LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
    if (mHint != null) {
      Intent intent = new Intent("com.google.android.clockwork.home2.module.oobe.ACTION_SHOW_HINT_OVERLAY");
      intent.putExtra("hint_overlay", mHint);
      LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    // The scheduled runnable enqueues a timeout event without naming a state, so the old state's
    // timeout must be cancelled or it could fire while the new state is current.
    if (from.mTimeoutMs > 0) {
      mTimeoutCallback.cancelTimeout(from);
    }
    if (mTimeoutMs > 0) {
      // Set the timeout.
      mTimeoutCallback.startTimeout(this, mTimeoutMs);
    }
    if (mIsTerminal) {
      OobePrefsProvider prefs = (OobePrefsProvider) OobePrefsProvider.INSTANCE.get(context);
      prefs.setCompletedTutorial(mVersion);
    }
    // Replace the previous state's stream items with this state's items.
    if (mStreamClientWrapper != null) {
      final OobeServiceState fromState = from;
      // Card work runs inside the wrapper's callback, which may block until the stream client is
      // ready; fromState keeps the previous lists for the cancel pass.
      mStreamClientWrapper.maybeBlockThenExecute(new StreamClientWrapper$Callback() {
        @Override // Callback
        public final void execute(StreamClient streamClient) {
          // Cancel items of the previous state that this state no longer shows.
          maybeCancelItems(streamClient, fromState.mItemsToShow);
          maybeCancelItems(streamClient, fromState.mItemsToShowOptional);

          // Every card in mItemsToShow is rebuilt and posted on each entry, including cards the
          // previous state already showed.
          for (OobeStreamItemBuilder streamItem : mItemsToShow) {
            PendingIntent pendingIntent = null;
            if (streamItem.mIntent != null) {
              // With request code 0 and no flags, intents equal under Intent.filterEquals get the
              // same existing PendingIntent, whose extras are not replaced.
              pendingIntent = PendingIntent.getActivity(streamItem.mContext, 0, streamItem.mIntent, 0);
            }
            StreamItemDataImpl$Builder builder = new StreamItemDataImpl$Builder();
            builder.localPackageName = streamItem.mId.packageName;
            builder.tag = streamItem.mId.tag;
            builder.appName = streamItem.mContext.getResources().getString(R.string.oobe_tutorial_title);
            builder = builder.setContentIntent(pendingIntent)
                .setContentIntentLaunchesActivity(pendingIntent != null);
            // Offline availability and content-intent launching both follow whether an intent was
            // given.
            builder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0.contentIntentAvailableOffline = pendingIntent != null;
            builder.color = streamItem.mContext.getColor(R.color.w2_oobe_bg);
            // dismissable and notClearable are kept opposite, so a non-dismissable card is also
            // not clearable.
            builder.dismissable = streamItem.mDismissable;
            builder.notClearable = !streamItem.mDismissable;
            builder.interruptive = false;
            builder = builder.setPriority(streamItem.mPriority);
            builder.localOnly = true;

            // Per-card hint settings for display; -1 in hint_type and show_button_hint means
            // setShowButtonHint was never called.
            Bundle displayBundle = new Bundle();
            displayBundle.putInt("hint_type", streamItem.mHintType);
            displayBundle.putLong("hint_delay", streamItem.mHintDelayMs);
            displayBundle.putBoolean("disable_taps", streamItem.mDisableTaps);
            displayBundle.putInt("show_button_hint", streamItem.mButtonHintId);
            displayBundle.putBoolean("can_peek", streamItem.mCanPeek);

            ImageProviders mainPageBuilder = builder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;
            mainPageBuilder.title = streamItem.mTitle;
            mainPageBuilder.notificationContentText = streamItem.mContentText;
            mainPageBuilder.customDisplayBundle = displayBundle;
            // No large icon (0); the tutorial icon is the small icon, tinted.
            mainPageBuilder.streamItemImageLoader =
                ImageProviders.newResourceBasedProvider(streamItem.mContext.getResources(), 0, R.drawable.ic_tut_fab, true);
            // The id is converted the same way as in the cancel pass, so post and cancel address
            // the same item.
            StreamItem item = new StreamItem(toIdAndRevision(streamItem.mId), builder.buildWithChangeLog(null));
            StreamItemIdAndRevision itemId = item.id;
            streamClient.post(item.data, itemId.id, itemId.notifKey);
          }
        }

        // Cancels each previous-state card whose id is in neither of the entered state's lists;
        // mItemsToShow here is the entered state's. Ids are compared with equals, so matching is
        // by id, not by builder object.
        private final void maybeCancelItems(StreamClient streamClient, ArrayList<OobeStreamItemBuilder> itemsToShow) {
          for (OobeStreamItemBuilder streamItem : itemsToShow) {
            boolean found = false;
            for (OobeStreamItemBuilder item : mItemsToShow) {
              if (streamItem.mId.equals(item.mId)) {
                found = true;
                break;
              }
            }
            if (!found) {
              for (OobeStreamItemBuilder item : mItemsToShowOptional) {
                if (streamItem.mId.equals(item.mId)) {
                  found = true;
                  break;
                }
              }
            }
            if (!found) {
              streamClient.cancel(toIdAndRevision(streamItem.mId));
            }
          }
        }
      });
    }
    return this;
  }

  /** The stream takes ids with a revision; a new id starts at revision 0. */
  private static StreamItemIdAndRevision toIdAndRevision(StreamItemId id) {
    StreamItemIdAndRevision$Builder idBuilder =
        StreamItemIdAndRevision.newBuilder().setPackageName(id.packageName);
    idBuilder.tag = id.tag;
    idBuilder.id = id.id;
    idBuilder.notifKey = id.notifKey;
    return idBuilder.build();
  }
}
