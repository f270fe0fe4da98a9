/*
 * Shows one notification action as a section of rows and reacts when the user completes it.
 * updateUi binds the main action as the first row, then appends reply rows. These are smart
 * replies from smartReplyFuture when they are allowed and available, otherwise the fixed choices
 * of the action's remote inputs. Every row shares appoidActionListener, which routes completed
 * actions to appoidActionSuccessful. That either reports completion to the section's lifecycle
 * listener or, for message pages, posts the chosen reply back into the stream item.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.stream.MessagingStyleMessageExtractor;
import com.google.android.clockwork.common.stream.StreamItemDataImpl;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.home.license.FirstPartyLicensesGservicesReceiver;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.remoteinput.RemoteInputStarter;
import com.google.android.clockwork.home.smartreply.SmartReply;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.settings.DefaultSmartReplyConfig;
import com.google.android.clockwork.settings.SmartReplyConfig;
import com.google.android.clockwork.stream.StreamClient;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;

public final class ActionSection extends AppoidSection {
    public final Context context;
    public final String localPackageName;
    public final String originalPackageName;
    private final AppoidSection$SectionEventListener sectionEventListener;
    public final ListenableFuture smartReplyFuture;
    public final int baseColor;
    private final StreamletLogFactory streamItemPage;
    public final NotificationCompat.Action action;
    public final RemoteInputStarter remoteInputStarter;
    public final ActionSectionUi section;

    /**
     * Shared by the main action row and every choice row, so all of them end in
     * appoidActionSuccessful.
     */
    public final AppoidAction$AppoidActionListener appoidActionListener = new AppoidAction$AppoidActionListener() {
        @Override
        public final void onRemoteInputCompleted(CharSequence charSequence) {
            final CharSequence charSequence2 = charSequence;
            // Passes the entered text on so a message page can append it as a new message.
            appoidActionSuccessful(charSequence2);
        }

        @Override
        public final void onAllRemoteInputsCompleted() {
        }

        @Override
        public final void onActionCompleted(boolean close) {
            // A completed action carries no text, so on a page with messages this call does
            // nothing.
            appoidActionSuccessful(null);
        }
    };

    protected ActionSection(StreamletLogFactory streamItemPage, ActionSectionUi section, Context context,
                            String originalPackageName, String localPackageName, AppoidSection$SectionEventListener sectionEventListener,
                            NotificationCompat.Action action,
                            RemoteInputStarter remoteInputStarter,
                            int baseColor,
                            ListenableFuture smartReplyFuture) {
        super(streamItemPage);
        this.streamItemPage = streamItemPage;
        this.section = section;
        this.context = context;
        this.originalPackageName = originalPackageName;
        this.localPackageName = localPackageName;
        this.sectionEventListener = sectionEventListener;
        this.action = action;
        this.remoteInputStarter = remoteInputStarter;
        this.baseColor = baseColor;
        this.smartReplyFuture = smartReplyFuture;
    }

    public final SectionUi getSectionView() {
        return this.section;
    }

    /**
     * Adds rows in this order: main action, then smart replies, then remaining choices. On the
     * asynchronous path, everything after the main action waits until the future completes.
     */
    public final void updateUi() {

        // Each row gets its own UI, inflated against the section's root view and tinted with
        // baseColor.
        AppoidActionUi ui = new AppoidActionUi((ViewGroup) section.getRootView(), context, baseColor);
        AppoidAction action = new AppoidAction(context, remoteInputStarter, appoidActionListener, ui);
        action.bindAction(this.action, originalPackageName, localPackageName, smartReplyFuture, MessagingStyleMessageExtractor.getIncomingMessages(streamItemPage), streamItemPage.mediaNotification);
        section.addAction(action);
        NotificationCompat.Action action2 = this.action;
        RemoteInput[] remoteInputs = action2.getRemoteInputs();
        // Actions without remote inputs show only the main row.
        if (remoteInputs != null && remoteInputs.length > 0) {
            // Smart replies are offered when the action and package qualify or the global flag is
            // set; either one is enough.
            if (MessagingStyleMessageExtractor.shouldAddSmartReplyForAction(this.action, originalPackageName) || ((Boolean) GKeys.SMART_REPLY_ENABLED_FOR_ALL_NOTIFICATIONS.retrieve()).booleanValue()) {
                if (smartReplyFuture != null) {
                    // Smart replies are shown first, then the remaining remote input choices.
                    smartReplyFuture.addListener(new AbstractCwRunnable("ActionSection.PredictionUiListener") {
                        @Override
                        public final void run() {
                            try {
                                // get() does not block here because the listener runs only after
                                // the future has completed.
                                List<SmartReply> contextualReplies = (List) smartReplyFuture.get();
                                Set<CharSequence> replies = new HashSet();
                                for (SmartReply reply : contextualReplies) {
                                    AppoidActionUi replyUi = new AppoidActionUi((ViewGroup) section.getRootView(), context, baseColor);
                                    AppoidAction replyAction = new AppoidAction(context, remoteInputStarter, appoidActionListener, replyUi);
                                    replyAction.bindChoice(ActionSection.this.action, ActionSection.this.originalPackageName, localPackageName, 0, reply.text);
                                    replyAction.smartReply = reply;
                                    section.addAction(replyAction);
                                    replies.add(reply.text);
                                }
                                // Fixed choices follow the smart replies, skipping any choice
                                // whose text was already offered, so the same text is not shown
                                // twice.
                                for (CharSequence choice : (List<CharSequence>) getRemoteInputChoices(remoteInputs)) {
                                    if (!replies.contains(choice)) {
                                        addInputChoice(0, choice);
                                    }
                                }
                                HomeVisitsLogger logger = (HomeVisitsLogger) HomeVisitsLogger.INSTANCE.get(context);
                                logger.logStreamletVisitEvent(FirstPartyLicensesGservicesReceiver.createSmartReplyShown(logger, contextualReplies, ((SmartReplyConfig)
                                        DefaultSmartReplyConfig.INSTANCE.get(context)).isSmartReplyEnabled()));
                            } catch (Exception e) {
                                // Any failure, including a failed future, falls back to the plain
                                // choice list; smart reply rows added before the failure stay in
                                // place.
                                Log.w("ActionSection", "Unable to receive contextual replies", e);
                                maybeAddRemoteInputChoices(remoteInputs);
                            }
                        }
                    }, ((IExecutors) Executors.INSTANCE.get(context.getApplicationContext())).getUiExecutor());
                    // Returning here keeps the plain choices below from being added now, since the
                    // listener adds them later.
                    return;
                }
            }
            // Reached when smart replies are not allowed or no future was supplied.
            maybeAddRemoteInputChoices(remoteInputs);
        }
    }

    /**
     * Does nothing without an event listener. A page without messages reports completion to the
     * lifecycle listener, and a message page with reply text gets that text appended as a pending
     * message. A message page with null text, as from onActionCompleted, is left unchanged.
     */
    final void appoidActionSuccessful(CharSequence smartReplyText) {
        if (this.sectionEventListener != null) {
            if (!streamItemPage.hasMessages()) {
                this.sectionEventListener.appoid.appoidLifecycleListener.onComplete(4);
            } else if (smartReplyText != null) {
                AppoidSection$SectionEventListener eventListener = this.sectionEventListener;
                CharSequence displayName = streamItemPage.displayName;
                // The reply becomes a message with timestamp 0 and the page's display name as
                // sender.
                NotificationCompat.MessagingStyle.Message message = new NotificationCompat.MessagingStyle.Message(smartReplyText, 0, displayName.toString());
                // The builder starts from the current item data. The post therefore sends the
                // whole item plus the new pending message under its existing id and notification
                // key.
                StreamItemDataImpl$Builder itemBuilder = new StreamItemDataImpl$Builder(eventListener.appoid.streamItem.data);
                itemBuilder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0.pendingMessages.add(message);
                StreamClient streamClient = eventListener.appoid.streamClient;
                StreamItemDataImpl itemData = itemBuilder.buildWithChangeLog(null);
                StreamItemIdAndRevision streamItemIdAndRevisionOf = eventListener.appoid.streamItem.id;
                streamClient.post(itemData, streamItemIdAndRevisionOf.id, streamItemIdAndRevisionOf.notifKey);
                CwEventLogger cwEventLogger = CwEventLogger.getInstance(eventListener.context);
                cwEventLogger.incrementCounter(Counter.WEAR_STREAM_BACKEND_LOCAL_UPDATE_REMOTE_NOTIF);
                // After posting and counting the local update, the view scrolls back to its
                // landing position.
                eventListener.appoid.scrollToLanding(true);
            }
        }
    }

    /**
     * Flattens the choices of all inputs, in input order, into strings. Inputs with null choices
     * are skipped and duplicates across inputs are kept; for example, inputs with choices [Yes,
     * No] and null give [Yes, No].
     */
    static List getRemoteInputChoices(RemoteInput[] actionInputs) {
        List<String> choices = new ArrayList();
        for (RemoteInput actionInput : actionInputs) {
            if (actionInput.getChoices() != null) {
                for (CharSequence choice : actionInput.getChoices()) {
                    choices.add(choice.toString());
                }
            }
        }
        return choices;
    }

    /**
     * Adds one row per fixed choice, used when no smart replies are shown.
     */
    final void maybeAddRemoteInputChoices(RemoteInput[] actionInputs) {
        for (CharSequence choice : (List<CharSequence>) getRemoteInputChoices(actionInputs)) {
            addInputChoice(0, choice);
        }
    }

    /**
     * Each choice becomes its own AppoidAction, bound to the main action with bindChoice and
     * appended after the rows already in the section.
     */
    final void addInputChoice(int choiceViewType, CharSequence choice) {
        AppoidActionUi ui = new AppoidActionUi((ViewGroup) section.getRootView(), context, baseColor);
        AppoidAction action = new AppoidAction(context, remoteInputStarter, appoidActionListener, ui);
        action.bindChoice(this.action, this.originalPackageName, this.localPackageName, 0, choice);
        this.section.addAction(action);
    }
}
