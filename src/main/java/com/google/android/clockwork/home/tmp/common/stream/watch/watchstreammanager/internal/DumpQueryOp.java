/*
 * Writes a diagnostic text dump of the watch stream state, then runs a completion callback. It
 * prints the start time and first revision, then takes the item map and top-level list from two
 * executeQuery calls whose results are read right after. It cross-checks those two, reports
 * mismatches, and prints each top-level item's notification details. After that come the extrinsic
 * alerting filter state, parcelable sizes per top-level item, the removal log and the active
 * filter state. The dumper's verbose flag steers inbox lines and actions, while showDetails steers
 * the two filter dumps.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.time.TimeFormatting;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.QueryOp;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabase;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamItemRemovalLog;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamItemRemovalLog$LogEntry;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.WatchStreamDumper;
import com.google.android.clockwork.home.tmp.stream.lib.WatchStreamDumperImpl;
import com.google.android.libraries.wear.wcs.contract.notification.BackingNotificationData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;
import com.google.common.collect.ImmutableList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.IndentingPrinter;

public final class DumpQueryOp implements QueryOp {
    private final WatchStreamManagerImpl impl;
    private final IndentingPrintWriter writer;
    /**
     * Passed to both filter dumpState calls; the per-item detail level comes from the dumper's
     * verbose flag instead.
     */
    private final boolean showDetails;
    /**
     * Only its WatchStreamDumperImpl fields are used: it is cast to that class, so any other
     * WatchStreamDumper implementation fails with a ClassCastException.
     */
    private final WatchStreamDumper dumper;
    /**
     * Run as the very last step, after every section has been written. If an earlier step throws,
     * it is not run.
     */
    private final Runnable runnable;

    public DumpQueryOp(WatchStreamManagerImpl watchStreamManagerImpl, IndentingPrintWriter indentingPrintWriter, boolean z, WatchStreamDumper watchStreamDumper, Runnable runnable) {
        this.impl = watchStreamManagerImpl;
        this.writer = indentingPrintWriter;
        this.showDetails = z;
        this.dumper = watchStreamDumper;
        this.runnable = runnable;
    }

    /**
     * Besides the queried snapshots, it reads database fields such as sortedTopItems and
     * removalLog directly, so it relies on running on the database thread like other QueryOps. On
     * normal completion every increaseIndent has been matched by a decreaseIndent, so the writer
     * ends at its starting indent.
     */
    @Override // com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.QueryOp
    public final void executeOnDatabaseThread() {
        final WatchStreamManagerImpl watchStreamManagerImpl = this.impl;
        IndentingPrintWriter indentingPrintWriter = this.writer;
        boolean z = this.showDetails;
        WatchStreamDumper watchStreamDumper = this.dumper;
        Runnable runnable = this.runnable;
        Object[] objArr = new Object[3];
        // Age of this manager. Both terms come from the boot-based clock, so wall-clock changes do
        // not skew it. For example, 125000 now minus 5000 at init gives 120000 ms for the interval
        // formatter.
        objArr[0] = TimeFormatting.formatIntervalForDebugging(watchStreamManagerImpl.clock.getTimeSinceBootMs() - watchStreamManagerImpl.initializationDeltaTime, TimeUnit.MILLISECONDS);
        // The raw wall-clock start time in milliseconds, followed by the same instant formatted
        // with the default locale.
        objArr[1] = Long.valueOf(watchStreamManagerImpl.initializationDisplayTime);
        objArr[2] = new SimpleDateFormat("MM-dd HH:mm:ss.SSSSSS", Locale.getDefault()).format(new Date(watchStreamManagerImpl.initializationDisplayTime));
        indentingPrintWriter.println(String.format(Locale.getDefault(), "Started: %ss ago (%d / %s)", objArr));
        // Revision the command queue recorded as the first of this session, printed as a plain
        // number.
        long j = watchStreamManagerImpl.commandQueue.firstRevisionOfSession;
        indentingPrintWriter.println(new StringBuilder(36).append("First revision: ").append(j).toString());
        // Holders that let the query lambdas hand their arguments out: the items map, the group
        // map and the top-level list.
        final AtomicReference atomicReference = new AtomicReference();
        final AtomicReference atomicReference2 = new AtomicReference();
        final AtomicReference atomicReference3 = new AtomicReference();
        // Both queries are read back right after they return, so this relies on executeQuery
        // calling the lambda before returning; otherwise the gets below would yield null.
        watchStreamManagerImpl.database.executeQuery(atomicReference::set);
        // The list-and-groups form of executeQuery; only the groups map and the top-level list are
        // kept.
        watchStreamManagerImpl.database.executeQuery((list, streamGroups) -> {
            atomicReference2.set(streamGroups.groups);
            atomicReference3.set(list);
        });
        SimpleArrayMap groups = (SimpleArrayMap) atomicReference2.get();
        SimpleArrayMap items = (SimpleArrayMap) atomicReference.get();
        List topLevelItems = (List) atomicReference3.get();
        WatchStreamDumperImpl dumperImpl = (WatchStreamDumperImpl) watchStreamDumper;
        Context context = dumperImpl.context;
        boolean verbose = dumperImpl.verbose;
        // A new DumpContext is built for each dump from the dumper's context and verbose flag. It
        // is the only source of the verbose switch and the app-name map used below.
        WatchStreamDumperImpl.DumpContext dumpContext = new WatchStreamDumperImpl.DumpContext(context, verbose);

        // Cross-checks the item map against the items reachable from the top level list
        Map itemsById = new HashMap<>();
        // If two entries share an id, the later one overwrites the earlier one in this map.
        for (int i = 0; i < items.size(); i++) {
            itemsById.put(((StreamItem) items.valueAt(i)).getId(), (StreamItem) items.valueAt(i));
        }
        Map topLevelById = new HashMap<>();
        List auditFailures = new ArrayList<>();
        // Keyed by the top-level entry's id but holding its inner item, so the lookups below
        // compare ids across the two sources.
        for (TopLevelStreamItem topLevelItem : (List<TopLevelStreamItem>) topLevelItems) {
            topLevelById.put(topLevelItem.getId(), topLevelItem.getItem());
        }
        // Each mapped item is checked against the top-level view. If it is absent there, the
        // failure is only_in_items; if it is present as a different object, the failure is
        // item_object_differs_from_top_level_reachable.
        for (StreamItem item : (Collection<StreamItem>) itemsById.values()) {
            StreamItem reachableItem = (StreamItem) topLevelById.get(item.getId());
            if (reachableItem == null) {
                auditFailures.add("only_in_items: " + item.getId());
                continue;
            }
            // This is a reference comparison, not equals, so an equal-looking but separate copy
            // still counts as a failure.
            if (item != reachableItem) {
                auditFailures.add("item_object_differs_from_top_level_reachable: " + item.getId());
            }
        }
        // Reverse direction: ids reachable from the top level but missing from the item map.
        for (StreamItem item : (Collection<StreamItem>) topLevelById.values()) {
            if (!itemsById.containsKey(item.getId())) {
                auditFailures.add("only_in_top_level_reachable_items: " + item.getId());
            }
        }
        // Sorting by the full string groups failures by their prefix and fixes an order that
        // HashMap iteration would not. For example, "only_in_items: b" sorts before
        // "only_in_top_level_reachable_items: a".
        Collections.sort(auditFailures);
        // The section is printed only when something failed; a consistent state adds no lines.
        if (!auditFailures.isEmpty()) {
            indentingPrintWriter.println("*** " + auditFailures.size() + " audit failures:");
            indentingPrintWriter.increaseIndent();
            int failureCount = auditFailures.size();
            for (int i = 0; i < failureCount; i++) {
                indentingPrintWriter.println((String) auditFailures.get(i));
            }
            indentingPrintWriter.decreaseIndent();
        }
        auditFailures.isEmpty();

        // The first count is the whole item map and the second only the top-level entries, so the
        // two can differ. Only top-level items are listed below.
        indentingPrintWriter.println(items.size() + " stream items (" + topLevelItems.size() + " top level):");
        indentingPrintWriter.increaseIndent();
        for (TopLevelStreamItem topLevelItem : (List<TopLevelStreamItem>) topLevelItems) {
            StreamItem item = topLevelItem.getItem();
            indentingPrintWriter.print(item.getId());
            // App labels are looked up once per package in this dump context and then read from
            // its map. Failed lookups are stored too, with their fallback text, so PackageManager
            // is not asked again.
            String packageName = item.getId().packageName;
            String appName = (String) dumpContext.appNameMap.get(packageName);
            if (appName == null) {
                // Default label, kept when the package is not installed (NameNotFoundException).
                appName = "app not found";
                try {
                    PackageManager packageManager = dumpContext.context.getPackageManager();
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
                    // An installed package whose label comes back null is shown as "no name
                    // found".
                    if (applicationLabel == null) {
                        appName = "no name found";
                    } else {
                        appName = applicationLabel.toString();
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // Keeps the "app not found" label
                }
                dumpContext.appNameMap.put(packageName, appName);
            }
            indentingPrintWriter.println(" (" + appName + ")");
            indentingPrintWriter.increaseIndent();
            indentingPrintWriter.println("creator node: " + item.getData().getRemoteNodeId());
            // Printed only when the posting package differs from the package in the item's id.
            if (!item.getId().packageName.equals(item.getData().getOriginalPackageName())) {
                indentingPrintWriter.println("original package: " + item.getData().getOriginalPackageName());
            }
            // Post time is printed with Date's default toString in the device's time zone.
            indentingPrintWriter.println("post time: " + new Date(item.getData().getPostTime()));
            // A null change log is reported with a fixed note instead of a history.
            if (item.getData().getChangeLog() == null) {
                indentingPrintWriter.println("history: (new item or history disabled)");
            } else {
                indentingPrintWriter.println("history:");
                indentingPrintWriter.increaseIndent();
                // The change log prints through the contract printer, over the same writer.
                IndentingPrinter changeLogPrinter = new IndentingPrinter(indentingPrintWriter.writer);
                item.getData().getChangeLog().dump(changeLogPrinter);
                // Flushed before the outer writer prints again, so anything this printer buffered
                // reaches the shared writer ahead of the next line.
                changeLogPrinter.flush();
                indentingPrintWriter.decreaseIndent();
            }
            // Printed only for the negative case; matching items get no line.
            if (!item.getData().getMatchesInterruptionFilter()) {
                indentingPrintWriter.println("does not match interruption filter");
            }
            // The color is printed as unsigned hex, so 0xFF00FF00 prints as ff00ff00.
            indentingPrintWriter.println("color: " + Integer.toHexString(item.getData().getColor()));
            indentingPrintWriter.println("dismissal id: " + item.getData().getDismissalId());
            indentingPrintWriter.println("bridge tag: " + item.getData().getBridgeTag());
            indentingPrintWriter.println("onlyAlertOnce: " + item.getData().getOnlyAlertOnce());
            indentingPrintWriter.println("interruptive: " + item.getData().isInterruptive());
            indentingPrintWriter.println("channel:" + item.getData().getChannel());
            indentingPrintWriter.println("interruptionTime: " + item.getData().getLastPostedAsInterruptiveTime());
            indentingPrintWriter.println("diffedTime: " + item.getData().getLastDiffedTime());
            indentingPrintWriter.println("ongoing: " + item.getData().isOngoing());
            indentingPrintWriter.println("sortKey: " + item.getData().getSortKey());
            indentingPrintWriter.println("groupKey:" + item.getData().getGroupId());
            indentingPrintWriter.println("summary: " + item.getData().isGroupSummary());
            indentingPrintWriter.println("originalPost: " + item.getData().getOriginalPostTime());
            // Arrays.toString prints a null pattern as "null".
            indentingPrintWriter.println("vibrate: " + Arrays.toString(item.getData().getVibrationPattern()));
            indentingPrintWriter.println("main page:");
            indentingPrintWriter.increaseIndent();
            // Text fields print only when present. Title, text, big text and subtext are skipped
            // when null, and ticker text is also skipped when empty.
            StreamItemData data = item.getData();
            CharSequence title = data.getTitle();
            if (title != null) {
                indentingPrintWriter.println("title: " + WatchStreamDumperImpl.formatCharSequenceForDump(title, dumpContext));
            }
            if (!TextUtils.isEmpty(data.getTickerText())) {
                indentingPrintWriter.println("tickerText: " + WatchStreamDumperImpl.formatCharSequenceForDump(data.getTickerText(), dumpContext));
            }
            CharSequence contentText = data.getContentText();
            if (contentText != null) {
                indentingPrintWriter.println("text: " + WatchStreamDumperImpl.formatCharSequenceForDump(contentText, dumpContext));
            }
            CharSequence bigText = data.getBigText();
            if (bigText != null) {
                indentingPrintWriter.println("big text: " + WatchStreamDumperImpl.formatCharSequenceForDump(bigText, dumpContext));
            }
            CharSequence subText = data.getSubText();
            if (subText != null) {
                indentingPrintWriter.println("subtext: " + WatchStreamDumperImpl.formatCharSequenceForDump(subText, dumpContext));
            }
            indentingPrintWriter.println("image provider:");
            indentingPrintWriter.increaseIndent();
            IndentingPrinter imageProviderPrinter = new IndentingPrinter(indentingPrintWriter.writer);
            // The image provider writes itself through its own printer over the same writer,
            // flushed like the change log.
            data.getImageProvider().dump(imageProviderPrinter);
            imageProviderPrinter.flush();
            indentingPrintWriter.decreaseIndent();
            // A when value of 0 counts as unset and is skipped.
            if (data.getWhen() != 0L) {
                indentingPrintWriter.println("when: " + new Date(data.getWhen()));
            }
            if (data.getShowChronometer()) {
                indentingPrintWriter.println("show chronometer");
            }
            ImmutableList textLines = data.getTextLines();
            // Verbose dumps list every inbox line; otherwise only the count is printed, as in
            // "inbox style with 3 lines".
            if (!textLines.isEmpty()) {
                if (dumpContext.verbose) {
                    indentingPrintWriter.println("inbox lines:");
                    indentingPrintWriter.increaseIndent();
                    int lineCount = textLines.size();
                    for (int i = 0; i < lineCount; i++) {
                        indentingPrintWriter.println(WatchStreamDumperImpl.formatCharSequenceForDump((CharSequence) textLines.get(i), dumpContext));
                    }
                    indentingPrintWriter.decreaseIndent();
                } else {
                    indentingPrintWriter.println("inbox style with " + textLines.size() + " lines");
                }
            }
            ImmutableList messages = data.getMessages();
            // A null list means no MessagingStyle block. An empty but non-null list still prints
            // the header, with "messages (0):".
            if (messages != null) {
                indentingPrintWriter.println("MessagingStyle");
                indentingPrintWriter.increaseIndent();
                indentingPrintWriter.println("Display Name: " + WatchStreamDumperImpl.formatCharSequenceForDump(data.getDisplayName(), dumpContext));
                indentingPrintWriter.println("Conversation title: " + WatchStreamDumperImpl.formatCharSequenceForDump(data.getConversationTitle(), dumpContext));
                indentingPrintWriter.println("messages (" + messages.size() + "):");
                int messageCount = messages.size();
                for (int i = 0; i < messageCount; i++) {
                    NotificationCompat.MessagingStyle.Message message = (NotificationCompat.MessagingStyle.Message) messages.get(i);
                    // Each message becomes one bracketed line with its sender, timestamp and text.
                    StringBuilder builder = new StringBuilder();
                    builder.append("[sender=");
                    builder.append(WatchStreamDumperImpl.formatCharSequenceForDump(message.getSender(), dumpContext));
                    builder.append(",timestamp");
                    builder.append(message.getTimestamp());
                    builder.append(",message=");
                    builder.append(WatchStreamDumperImpl.formatCharSequenceForDump(message.getText(), dumpContext));
                    // The MIME type is added only for messages that carry a data URI.
                    if (message.getDataUri() != null) {
                        builder.append(",mimetype=");
                        builder.append(message.getDataMimeType());
                    }
                    // println receives the StringBuilder itself, which prints its current
                    // contents.
                    indentingPrintWriter.println(builder.append("]"));
                }
                indentingPrintWriter.decreaseIndent();
            }
            int actionCount = data.getActionCount();
            // As with inbox lines, verbose mode dumps each action in full and otherwise prints
            // just the count. Zero actions print nothing.
            if (actionCount > 0) {
                if (dumpContext.verbose) {
                    indentingPrintWriter.println(actionCount + " actions:");
                    indentingPrintWriter.increaseIndent();
                    for (int i = 0; i < actionCount; i++) {
                        NotificationCompat.Action action = data.getAction(i);
                        String actionTitle = WatchStreamDumperImpl.formatCharSequenceForDump(action.title, dumpContext);
                        indentingPrintWriter.println("action " + i + ": " + actionTitle);
                        indentingPrintWriter.increaseIndent();
                        WatchStreamDumperImpl.dumpAction(indentingPrintWriter, action, dumpContext);
                        indentingPrintWriter.decreaseIndent();
                    }
                    indentingPrintWriter.decreaseIndent();
                } else {
                    indentingPrintWriter.println(actionCount + " actions");
                }
            }
            int wearableActionsCount = data.getWearableActionsCount();
            // Wearable actions follow the same verbose-or-count rule as regular actions.
            if (wearableActionsCount > 0) {
                if (dumpContext.verbose) {
                    indentingPrintWriter.println(wearableActionsCount + " wearable actions:");
                    indentingPrintWriter.increaseIndent();
                    for (int i = 0; i < wearableActionsCount; i++) {
                        NotificationCompat.Action wearableAction = data.getWearableAction(i);
                        String actionTitle = WatchStreamDumperImpl.formatCharSequenceForDump(wearableAction.title, dumpContext);
                        indentingPrintWriter.println("action " + i + ": " + actionTitle);
                        indentingPrintWriter.increaseIndent();
                        WatchStreamDumperImpl.dumpAction(indentingPrintWriter, wearableAction, dumpContext);
                        indentingPrintWriter.decreaseIndent();
                    }
                    indentingPrintWriter.decreaseIndent();
                } else {
                    indentingPrintWriter.println(wearableActionsCount + " wearable actions");
                }
            }
            int contentActionIndex = data.getContentActionIndex();
            // An index of -1 is treated as unset and skipped.
            if (contentActionIndex != -1) {
                indentingPrintWriter.println("content action index: " + contentActionIndex);
            }
            // Items with messages print this line even when the start-scroll-bottom flag is off.
            if (data.getStartScrollBottom() || data.hasMessages()) {
                indentingPrintWriter.println("start scroll bottom");
            }
            BackingNotificationData backingNotificationData = data.getBackingNotificationData();
            // Everything from here to the trailing blank line needs backing notification data.
            // Without it, the remote view strings, priority, defaults, flags, sound, vibrate,
            // intent, group, sort key and progress lines are all omitted for the item.
            if (backingNotificationData != null) {
                // When extracted remote view strings exist, the first is printed as the title and
                // the second as the text.
                if (!backingNotificationData.getRemoteViewStrings().isEmpty()) {
                    indentingPrintWriter.println("remote view extracted title: " + WatchStreamDumperImpl.formatCharSequenceForDump((CharSequence) backingNotificationData.getRemoteViewStrings().get(0), dumpContext));
                    indentingPrintWriter.println("remote view extracted text: " + WatchStreamDumperImpl.formatCharSequenceForDump((CharSequence) backingNotificationData.getRemoteViewStrings().get(1), dumpContext));
                }
                if (data.getPriority() != 0) {
                    indentingPrintWriter.println("priority: " + data.getPriority());
                }
                // A zero defaults mask prints nothing.
                if (backingNotificationData.getNotificationDefaults() != 0) {
                    String defaultsHex = Integer.toHexString(backingNotificationData.getNotificationDefaults());
                    int notificationDefaults = backingNotificationData.getNotificationDefaults();
                    StringBuilder builder = new StringBuilder();
                    String defaultsNames;
                    // -1 has every bit set and is named as a whole instead of bit by bit.
                    if (notificationDefaults == -1) {
                        defaultsNames = "DEFAULT_ALL";
                    } else {
                        // Names every set bit of the defaults mask
                        for (int i = 0; i < 32; i++) {
                            // Worked example: a mask of 0x5 sets bits 1 and 4, giving
                            // "DEFAULT_SOUND|DEFAULT_LIGHTS". A set bit without a name, such as
                            // 0x8, shows as "Unknown 0x8".
                            int bit = 1 << i;
                            if ((notificationDefaults & bit) != 0) {
                                String bitName;
                                switch (bit) {
                                    case 1:
                                        bitName = "DEFAULT_SOUND";
                                        break;
                                    case 2:
                                        bitName = "DEFAULT_VIBRATE";
                                        break;
                                    case 4:
                                        bitName = "DEFAULT_LIGHTS";
                                        break;
                                    default:
                                        bitName = "Unknown 0x" + Integer.toHexString(bit);
                                        break;
                                }
                                // The separator goes only between names, never before the first
                                // one.
                                if (builder.length() > 0) {
                                    builder.append("|");
                                }
                                builder.append(bitName);
                            }
                        }
                        defaultsNames = builder.toString();
                    }
                    indentingPrintWriter.println("defaults: 0x" + defaultsHex + " (" + defaultsNames + ")");
                }
                // Flags get the same bit walk with their own names. For example, 0x22 (2 + 32)
                // prints "flags: 0x22 (FLAG_ONGOING_EVENT|FLAG_NO_CLEAR)"; unlike defaults, there
                // is no all-bits shortcut here.
                if (backingNotificationData.getFlags() != 0) {
                    String flagsHex = Integer.toHexString(backingNotificationData.getFlags());
                    int flags = backingNotificationData.getFlags();
                    StringBuilder builder = new StringBuilder();
                    // Names every set bit of the flags mask
                    for (int i = 0; i < 32; i++) {
                        int bit = 1 << i;
                        if ((flags & bit) != 0) {
                            String bitName;
                            switch (bit) {
                                case 1:
                                    bitName = "FLAG_SHOW_LIGHTS";
                                    break;
                                case 2:
                                    bitName = "FLAG_ONGOING_EVENT";
                                    break;
                                case 4:
                                    bitName = "FLAG_INSISTENT";
                                    break;
                                case 8:
                                    bitName = "FLAG_ONLY_ALERT_ONCE";
                                    break;
                                case 16:
                                    bitName = "FLAG_AUTO_CANCEL";
                                    break;
                                case 32:
                                    bitName = "FLAG_NO_CLEAR";
                                    break;
                                case 64:
                                    bitName = "FLAG_FOREGROUND_SERVICE";
                                    break;
                                case 128:
                                    bitName = "FLAG_HIGH_PRIORITY";
                                    break;
                                case 256:
                                    bitName = "FLAG_LOCAL_ONLY";
                                    break;
                                case 512:
                                    bitName = "FLAG_GROUP_SUMMARY";
                                    break;
                                default:
                                    bitName = "Unknown 0x" + Integer.toHexString(bit);
                                    break;
                            }
                            if (builder.length() > 0) {
                                builder.append("|");
                            }
                            builder.append(bitName);
                        }
                    }
                    String flagsNames = builder.toString();
                    indentingPrintWriter.println("flags: 0x" + flagsHex + " (" + flagsNames + ")");
                }
                if (backingNotificationData.isHasCustomNotificationSound()) {
                    indentingPrintWriter.println("has sound");
                }
                if (backingNotificationData.getRequestedVibrate() != null) {
                    indentingPrintWriter.println("vibrate: " + WatchStreamDumperImpl.formatObjectForDump(backingNotificationData.getRequestedVibrate(), dumpContext));
                }
                // Content intent presence is printed, with an extra nested note when the intent is
                // not available offline.
                if (data.getContentIntent() != null) {
                    indentingPrintWriter.println("has content intent");
                    indentingPrintWriter.increaseIndent();
                    if (!data.getIsContentIntentAvailableOffline()) {
                        indentingPrintWriter.println("not available offline");
                    }
                    indentingPrintWriter.decreaseIndent();
                }
                // Group summary status is printed only when a group key is present.
                if (data.getGroupKey() != null) {
                    indentingPrintWriter.println("group key: " + data.getGroupKey());
                    if (data.getHasGroupSummary()) {
                        indentingPrintWriter.println("is group summary");
                    }
                }
                if (data.getSortKey() != null) {
                    indentingPrintWriter.println("sort key: " + data.getSortKey());
                }
                if (data.getIsIndeterminateProgress()) {
                    indentingPrintWriter.println("indeterminate progress");
                }
                // -1.0 is treated as no progress; any other value prints as a pair followed by a
                // line end.
                if (data.getProgress() != -1.0F) {
                    indentingPrintWriter.printPair("progress", data.getProgress());
                    indentingPrintWriter.println();
                }
                // A blank line separates one item's backing details from the next item.
                indentingPrintWriter.println();
            }
            // Closes the main page indent, then the per-item indent, so the next item id starts
            // back at list level.
            indentingPrintWriter.decreaseIndent();
            indentingPrintWriter.decreaseIndent();
        }
        // Closes the indent opened for the item list before the filter and size sections begin.
        indentingPrintWriter.decreaseIndent();
        // The extrinsic alerting filter dumps its own state, with showDetails choosing how much.
        watchStreamManagerImpl.database.alertDataExtractor.extrinsicAlertingFilter.dumpState(indentingPrintWriter, z);

        // This section reads the database's sortedTopItems field directly rather than the queried
        // snapshot.
        WatchStreamDatabase database = watchStreamManagerImpl.database;
        indentingPrintWriter.println("Sizes of notification parcelables");
        indentingPrintWriter.increaseIndent();
        List sortedTopItems = database.sortedTopItems;
        int topItemCount = sortedTopItems.size();
        for (int i = 0; i < topItemCount; i++) {
            TopLevelStreamItem topItem = (TopLevelStreamItem) sortedTopItems.get(i);
            indentingPrintWriter.println(topItem.getId().toString());
            indentingPrintWriter.increaseIndent();
            // For each top-level item it prints the total parcel size, then the data sizes of the
            // item itself as "child" and of its parent at child post time as "parent".
            indentingPrintWriter.printPairLn("TopLevelStreamItem[total]", database.getParcelableSize(topItem));
            database.dumpStreamItemDataSize(topItem.getItem().getData(), "child", indentingPrintWriter);
            // Entries with no parent at child post time say so instead of printing a parent size.
            if (topItem.getParentAtChildPostTime() == null) {
                indentingPrintWriter.println("Parent is null");
            } else {
                database.dumpStreamItemDataSize(topItem.getParentAtChildPostTime().getData(), "parent", indentingPrintWriter);
            }
            indentingPrintWriter.decreaseIndent();
        }
        indentingPrintWriter.decreaseIndent();

        indentingPrintWriter.println("Recent removals:");
        indentingPrintWriter.increaseIndent();
        StreamItemRemovalLog removalLog = watchStreamManagerImpl.database.removalLog;
        // Taken once, so every entry's age is measured against the same instant. For example, now
        // at 50000 and an entry deltaTime of 20000 show 30000 ms ago.
        long timeSinceBootMs = removalLog.clock.getTimeSinceBootMs();
        // Each line gives when the removal happened, the revision that processed it, the item id,
        // the revision that requested it, the reason and how long ago it was.
        for (StreamItemRemovalLog$LogEntry entry : (Iterable<StreamItemRemovalLog$LogEntry>) removalLog.log) {
            indentingPrintWriter.println(String.format("%s, r#%d:\tremoved item [%s] due to request at r#%d: %s (%s ago)",
                    new SimpleDateFormat("MM-dd HH:mm:ss.SSSSSS").format(new Date(entry.displayTime)),
                    Long.valueOf(entry.processedRevision), entry.id, Long.valueOf(entry.requestedRevision),
                    entry.removalReason,
                    TimeFormatting.formatIntervalForDebugging(timeSinceBootMs - entry.deltaTime, TimeUnit.MILLISECONDS)));
        }
        indentingPrintWriter.decreaseIndent();

        StreamDatabase streamDatabase = watchStreamManagerImpl.database;
        indentingPrintWriter.println("StreamFilterer:");
        indentingPrintWriter.increaseIndent();
        // The active filter dump also takes showDetails.
        streamDatabase.activeFilter.dumpState(indentingPrintWriter, z);
        indentingPrintWriter.decreaseIndent();
        // Runs on this same thread once every section has been written.
        runnable.run();
    }
}
