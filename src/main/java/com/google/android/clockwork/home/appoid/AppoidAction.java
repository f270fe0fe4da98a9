/*
 * Binds one notification action, or one canned reply choice, to an optional row UI and fires it on
 * demand. bindAction first clears the previous binding. It then stores the action, its remote
 * inputs and the smart-reply future, sets the title and starts an asynchronous icon load.
 * bindChoice reuses bindAction and then marks the row as a choice. fireAction needs a prior bind:
 * with no remote inputs it sends the action directly, otherwise it passes inputs, choices and
 * extras to a RemoteInputsRunner. The UI's click listener points back at this instance, so tapping
 * the row calls fireAction.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;
import android.support.v4.app.RemoteInput.Builder;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.content.LoadDrawableCallback;
import com.google.android.clockwork.common.stream.icons.AlternativeIcons;
import com.google.android.clockwork.home.license.FirstPartyLicensesGservicesReceiver;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.remoteinput.RemoteInputStarter;
import com.google.android.clockwork.home.remoteinput.RemoteInputsRunner;
import com.google.android.clockwork.home.smartreply.ChoiceDeduplicator;
import com.google.android.clockwork.home.smartreply.SmartReply;
import com.google.android.clockwork.home.streamitemutil.ActionUtil;
import com.google.android.clockwork.home.streamitemutil.ActionUtil$ActionCompletedListener;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import com.google.common.base.Preconditions;

/**
 * Packs together the processing of an {@link Appoid} action.
 */
public final class AppoidAction {
  public final Context context;
  private final RemoteInputStarter remoteInputStarter;
  public final AppoidAction$AppoidActionListener appoidActionListener;
  public final AppoidActionUi appoidActionUi;

  /**
   * Remote inputs of the bound action. This is empty rather than null when the action has none,
   * and that makes fireAction send the action directly.
   */
  private RemoteInput[] inputs;
  private CharSequence[] smartReplyContext;
  /**
   * Holds one slot per remote input. bindChoice fills one slot with a canned reply, and the other
   * slots stay null.
   */
  public CharSequence[] choices;
  public NotificationCompat.Action action;
  private String originalPackageName;
  public String localPackageName;
  public boolean isMediaAction;
  public CwAsyncTask iconLoadingTask;
  /**
   * Set only by bindChoice. The icon callback reads it, so an icon that loads late keeps the row's
   * choice styling.
   */
  public boolean isActionChoice;

  /**
   * Expected to complete with a list of SmartReply. bindChoice passes null here.
   */
  private ListenableFuture smartReplyFuture;
  /**
   * When this is non-null at fire time, fireAction logs a smart-reply-selected visit event.
   */
  public SmartReply smartReply;

  public AppoidAction(Context context, RemoteInputStarter remoteInputStarter,
      AppoidAction$AppoidActionListener appoidActionListener, AppoidActionUi appoidActionUi) {
    Preconditions.checkNotNull(context);
    this.context = context;
    this.appoidActionListener = appoidActionListener;
    this.appoidActionUi = appoidActionUi;
    this.remoteInputStarter = remoteInputStarter;

    // Links the UI back to this instance, so a click on the row reaches fireAction.
    if (this.appoidActionUi != null) {
      this.appoidActionUi.actionUiListener = new AppoidActionUi$ActionUiListener(this);
    }

    // Empty arrays mean fireAction on an unbound instance reaches the null-action check and
    // throws, rather than failing on a null array.
    inputs = new RemoteInput[0];
    choices = new CharSequence[0];
  }

  public final void fireAction() {
    // With no remote inputs, the action itself is fired. The listener hears of completion only on
    // success, and only if it exists.
    if (inputs.length <= 0) {
      if (action == null) {
        throw new RuntimeException("Can't fire unbound AppoidAction");
      }
      ActionUtil.fireAction(action, context, originalPackageName, new ActionUtil$ActionCompletedListener() {
          @Override
          public void onActionSuccessful() {
            if (appoidActionListener != null) {
              appoidActionListener.onActionCompleted(isMediaAction);
            }
          }
        });
    } else {
      // Only the first input gets smart replies merged in; any later inputs are passed through
      // exactly as bound.
      inputs[0] = maybeDecorateRemoteInputWithSmartReplyChoices(inputs[0]);
      Bundle extras = RemoteInputsRunner.buildRemoteInputIntentExtras(action, smartReplyContext,
          originalPackageName, smartReplyFuture);
      new RemoteInputsRunner(context, remoteInputStarter, inputs, choices, action.actionIntent,
          appoidActionListener, extras).run();
    }

    if (smartReply != null) {
      HomeVisitsLogger logger = (HomeVisitsLogger) HomeVisitsLogger.INSTANCE.get(context);
      logger.logStreamletVisitEvent(
          FirstPartyLicensesGservicesReceiver.createSmartReplySelected(logger, smartReply));
    }
  }

  /**
   * Returns a copy of the supplied {@link RemoteInput} whose choices start with the smart replies,
   * if they are ready; otherwise returns the input unchanged. Errors from the SmartReply future
   * are logged and ignored.
   */
  private final RemoteInput maybeDecorateRemoteInputWithSmartReplyChoices(
      RemoteInput remoteInput) {
    // Decorates only once the future has completed, so firing never blocks waiting for
    // predictions. A pending future leaves the input unchanged.
    if (RemoteInputsRunner.shouldAddSmartReplyChoices(action, originalPackageName,
        smartReplyFuture) && smartReplyFuture.isDone()) {
      ArrayList<Object> choices = new ArrayList<>();
      try {
        // get() cannot wait here because isDone was checked. If it throws, all smart replies are
        // skipped but the app's own choices are still added below.
        Iterator iterator = ((List) smartReplyFuture.get()).iterator();
        while (iterator.hasNext()) {
          choices.add(((SmartReply) iterator.next()).text);
        }
      } catch (InterruptedException | ExecutionException e) {
        Log.w("AppoidAction", "Unable to fetch SmartReply from completed future.");
      }
      // The app's own choices follow the smart replies. For example, smart [Yes, OK] plus app [OK,
      // Later] give [Yes, OK, OK, Later] before deduplication.
      if (remoteInput.getChoices() != null) {
        for (CharSequence choice : remoteInput.getChoices()) {
          choices.add(choice.toString());
        }
      }

      CharSequence[] choicesArray =
          (CharSequence[]) ChoiceDeduplicator.removeDuplicates(choices).toArray(new CharSequence[0]);

      // The RemoteInput is rebuilt rather than changed. Result key, extras, free-form flag and
      // label are copied, and only the choices differ.
      Builder builder = new Builder(remoteInput.getResultKey());
      if (remoteInput.getExtras() != null) {
        builder.getExtras().putAll(remoteInput.getExtras());
      }
      builder.setAllowFreeFormInput(remoteInput.getAllowFreeFormInput());
      builder.setLabel(remoteInput.getLabel());
      builder.setChoices(choicesArray);
      remoteInput = builder.build();
    }
    return remoteInput;
  }

  /**
   * Configures an {@link AppoidAction} to represent the supplied
   * {@link NotificationCompat.Action}.
   *
   * @param action the {@link NotificationCompat.Action} this instance represents
   * @param originalPackageName The package name of the app that posted the notification that
   *                            contains 'action'.
   * @param localPackageName The package name used to load the action icon.
   */
  public final void bindAction(NotificationCompat.Action action, String originalPackageName,
      String localPackageName, ListenableFuture smartReplyFuture,
      CharSequence[] smartReplyContext, boolean isMediaAction) {
    // Resets the previous binding and its UI first, so a reused row never shows a stale title,
    // icon or choice style.
    cancelIconLoading();
    this.action = null;
    this.originalPackageName = null;
    if (appoidActionUi != null) {
      appoidActionUi.setActionIcon(null);
      appoidActionUi.setIsChoice(false);
      appoidActionUi.setTitle(null);
    }
    this.isActionChoice = false;

    this.action = action;
    this.originalPackageName = originalPackageName;
    this.localPackageName = localPackageName;
    this.smartReplyFuture = smartReplyFuture;
    this.isMediaAction = isMediaAction;
    NotificationCompat.Action currentAction = this.action;
    // A null result from getRemoteInputs becomes an empty array. smartReplyContext is stored only
    // when inputs exist.
    this.inputs = currentAction.getRemoteInputs();
    if (this.inputs == null) {
      this.inputs = new RemoteInput[0];
    } else {
      this.smartReplyContext = smartReplyContext;
    }
    // Sized to match inputs, which discards any choice from an earlier bind.
    this.choices = new CharSequence[this.inputs.length];

    if (this.appoidActionUi != null) {
      this.appoidActionUi.setTitle(currentAction.title);

      Context context = this.context;
      String iconPackageName = this.localPackageName;
      NotificationCompat.Action boundAction = this.action;
      int icon = boundAction.icon;
      Bundle extras = boundAction.getExtras();
      // Cancels any earlier icon load, so only the newest load can set the icon.
      cancelIconLoading();
      this.iconLoadingTask = AlternativeIcons.loadIconDrawableAsync(
          context,
          iconPackageName,
          icon,
          extras,
          "com.google.android.wearable.stream.ACTION_ICON_BITMAP",
          new LoadDrawableCallback() {
            @Override
            public void onLoad(Drawable drawable) {
              // A null drawable leaves the icon cleared. On success, the task reference is cleared
              // before the icon and style are applied.
              if (drawable != null) {
                cancelIconLoading();
                if (appoidActionUi != null) {
                  appoidActionUi.setActionIcon(drawable);
                  // Read when the load finishes, so it reflects the flag that bindChoice may have
                  // set after bindAction returned.
                  appoidActionUi.setIsChoice(isActionChoice);
                }
              }
            }
          });
    }
  }

  /**
   * Binds <code>choice</code> at <code>choiceIndex</code> of {@link #choices}.
   *
   * <p> Only the choice at index 0 is shown, as the title with a send icon.
   */
  public final void bindChoice(NotificationCompat.Action action, String originalPackageName,
      String localPackageName, int choiceIndex, CharSequence choice) {
    // Binds with no smart-reply future or context, and not as a media action. Because this call
    // resets isActionChoice, the flag is set afterwards.
    bindAction(action, originalPackageName, localPackageName, null, null, false);
    this.isActionChoice = true;
    // choiceIndex must be below the action's remote-input count, since choices was sized from it.
    this.choices[choiceIndex] = choice;
    // Only index 0 changes the UI: the title becomes the choice text and the icon becomes a send
    // icon.
    if (choiceIndex == 0 && this.appoidActionUi != null) {
      AppoidActionUi appoidActionUi = this.appoidActionUi;
      appoidActionUi.setTitle(choices[choiceIndex]);
      this.appoidActionUi.setActionIcon(
          appoidActionUi.context.getDrawable(
              com.google.android.wearable.app.R.drawable.ic_action_send));
      this.appoidActionUi.setIsChoice(this.isActionChoice);
    }
  }

  /**
   * Cancels with interruption and drops the reference, so a second call does nothing.
   */
  final void cancelIconLoading() {
    if (this.iconLoadingTask != null) {
      this.iconLoadingTask.cancel(true);
      this.iconLoadingTask = null;
    }
  }
}
