/*
 * Writes a diagnostic text dump of the watch stream to an indenting printer, then runs a
 * completion callback. As a Task2 it can be posted with WatchStreamManager.postDump. execute first
 * captures the store's visible items and its top-level tree through visitor callbacks and audits
 * that the two agree by id and by object identity. It then prints each top-level item's metadata
 * and main page, followed by the regulator, image providers, parcel sizes, recent removals and
 * filter state. The static helpers decide how much text appears, based on the dump context's
 * verbose flag.
 */
package unnamed;

import com.google.android.clockwork.stream.DumpContext;
import androidx.core.app.NotificationCompat;
import androidx.collection.ArrayMap;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.libraries.wear.wcs.contract.notification.BackingNotificationData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;
import com.google.common.collect.EvictingQueue;
import com.google.common.collect.ImmutableList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class StreamStateDumper implements Task2 {

    public final WatchStreamManager manager;
    public final IndentingPrinter writer;
    public final boolean verbose;
    public final DumpContext environment;
    public final Runnable onDone;

    public StreamStateDumper(
            WatchStreamManager manager,
            IndentingPrinter writer,
            boolean verbose,
            DumpContext environment,
            Runnable onDone) {
        this.manager = manager;
        this.writer = writer;
        this.verbose = verbose;
        this.environment = environment;
        this.onDone = onDone;
    }

    /**
     * The sections are written in a fixed order, and onDone runs last, so it runs only if every
     * section finished without throwing.
     */
    @Override
    public final void execute() {
        WatchStreamManager localManager = this.manager;
        IndentingPrinter localWriter = this.writer;
        boolean localVerbose = this.verbose;
        DumpContext localEnvironment = this.environment;
        Runnable localOnDone = this.onDone;

        // Prints elapsed time since the manager was built, then the raw creation millis and the
        // same instant as a date. Example: elapsed 90,000 ms now and 30,000 ms at creation passes
        // 60,000 ms to formatDuration.
        writer.println(String.format(Locale.getDefault(), "Started: %ss ago (%d / %s)",
                WearUtils.formatDuration(localManager.clock.getElapsedMillis() - localManager.createdElapsed,
                        TimeUnit.MILLISECONDS),
                localManager.createdTime,
                new SimpleDateFormat("MM-dd HH:mm:ss.SSSSSS", Locale.getDefault())
                        .format(new Date(localManager.createdTime))));
        writer.println("First revision: " + localManager.queue.startRevision);

        // The references are read right after these calls, so this code needs visitItems and
        // accept to fill them before returning; an unfilled reference would leave null for the
        // size calls below.
        AtomicReference<ArrayMap> visibleItemsRef = new AtomicReference<>();
        localManager.store.visitItems(new VisibleItemsCallback(visibleItemsRef, 0));
        AtomicReference<ArrayMap> itemsRef = new AtomicReference<>();
        AtomicReference<List<TopLevelStreamItem>> treeRef = new AtomicReference<>();
        localManager.store.accept(new ResultCapture(itemsRef, treeRef));
        ArrayMap items = itemsRef.get();
        ArrayMap visibleItems = visibleItemsRef.get();
        List<TopLevelStreamItem> tree = treeRef.get();

        // Audit the stream items: every item must be reachable both from the items collection and
        // from the top-level tree, and both must hold the same object.
        List<String> failures = new ArrayList<>();

        // Keyed by id; if two visible items share an id, the later one replaces the earlier.
        Map<Object, StreamItem> mapFromItems = new HashMap<>();
        for (int i = 0; i < visibleItems.size(); i++) {
            mapFromItems.put(((StreamItem) visibleItems.valueAt(i)).getId(), (StreamItem) visibleItems.valueAt(i));
        }
        Map<Object, StreamItem> mapFromTree = new HashMap<>();
        for (TopLevelStreamItem topLevel : tree) {
            mapFromTree.put(topLevel.getItem().getId(), topLevel.getItem());
        }

        // Example: id A present in both maps as the same object adds nothing. A present in both as
        // different objects adds an object_differs failure. Id B found only among the visible
        // items adds only_in_items.
        for (StreamItem item : mapFromItems.values()) {
            StreamItem found = mapFromTree.get(item.getId());
            if (found == null) {
                failures.add("only_in_items: " + item.getId());
            } else if (item != found) { // Note: pointer comparison is correct behavior
                failures.add("item_object_differs_from_top_level_reachable: " + item.getId());
            }
        }

        // The reverse pass catches ids reachable from the tree that the visible items lack;
        // mismatched objects were already reported above.
        for (StreamItem item : mapFromTree.values()) {
            if (!mapFromItems.containsKey(item.getId())) {
                failures.add("only_in_top_level_reachable_items: " + item.getId());
            }
        }

        // Sorting makes the failure list independent of HashMap iteration order and groups
        // failures of the same kind together.
        Collections.sort(failures);

        if (!failures.isEmpty()) {
            writer.println("*** " + failures.size() + " audit failures:");
            writer.increaseIndent();
            for (String fail : failures) {
                writer.println(fail);
            }
            writer.decreaseIndent();
        }

        boolean noFilter = failures.isEmpty();
        // The two counts come from different sources, so they can disagree when the audit reported
        // failures.
        writer.println(visibleItems.size() + " stream items (" + tree.size() + " top level):");
        writer.increaseIndent();

        // Built from the environment's context and verbose flag; its verbose flag controls how
        // much text the helpers below print.
        DumpContext watchFaceRepository =
                new DumpContext(localEnvironment.mContext, localEnvironment.verbose);
        for (TopLevelStreamItem topLevel : tree) {
            StreamItem item = topLevel.getItem();

            writer.append(item.getId());
            String packageName = item.getId().packageName;
            // App labels are cached per package in the context's map. On a miss the label starts
            // as "app not found", which stays if PackageManager throws NameNotFoundException; a
            // null label becomes "no name found". Either result is stored, so each package is
            // looked up once.
            String appName = (String) ((Map) watchFaceRepository.mAppNameMap).get(packageName);
            if (appName == null) {
                appName = "app not found";
                try {
                    PackageManager packageManager = ((Context) watchFaceRepository.mContext).getPackageManager();
                    appName =
                            Optional.ofNullable(
                                    packageManager
                                            .getApplicationLabel(
                                                    packageManager.getApplicationInfo(packageName, 0)))
                                    .map(CharSequence::toString)
                                    .orElse("no name found");
                } catch (PackageManager.NameNotFoundException nnfe) {
                }
                ((Map) watchFaceRepository.mAppNameMap).put(packageName, appName);
            }
            writer.println(MessageFormatter.concatAroundFirst(appName, " (", ")"));
            writer.increaseIndent();
            writer.println("creator node: " + item.getData().getRemoteNodeId());
            // The original package is printed only when it differs from the package in the item's
            // id.
            if (!item.getId().packageName.equals(item.getData().getOriginalPackageName())) {
                writer.println("original package: " + item.getData().getOriginalPackageName());
            }
            writer.println("post time: " + new Date(item.getData().getPostTime()).toString());
            // A null change log prints a placeholder instead of a history section.
            if (item.getData().getChangeLog() == null) {
                writer.println("history: (new item or history disabled)");
            } else {
                writer.println("history:");
                writer.increaseIndent();
                item.getData().getChangeLog().dump(writer);
                writer.decreaseIndent();
            }
            if (!item.getData().getMatchesInterruptionFilter()) {
                writer.println("does not match interruption filter");
            }
            // Hex without a prefix, for example 0xFF00FF00 prints as ff00ff00.
            writer.println("color: " + Integer.toHexString(item.getData().getColor()));
            writer.println("dismissal id: " + item.getData().getDismissalId());
            writer.println("bridge tag: " + item.getData().getBridgeTag());
            writer.println("onlyAlertOnce: " + item.getData().getOnlyAlertOnce());
            writer.println("channel:" + item.getData().getChannel());
            writer.println("interruptionTime: " + item.getData().getLastPostedAsInterruptiveTime());
            writer.println("diffedTime: " + item.getData().getLastDiffedTime());
            writer.println("ongoing: " + item.getData().isOngoing());
            writer.println("sortKey: " + item.getData().getSortKey());
            writer.println("groupKey:" + item.getData().getGroupId());
            writer.println("summary: " + item.getData().isGroupSummary());
            writer.println("originalPost: " + item.getData().getOriginalPostTime());
            // Arrays.toString prints "null" for a missing pattern, so this line never fails on
            // null.
            writer.println("vibrate: " + Arrays.toString(item.getData().getVibrationPattern()));

            writer.println("main page:");
            writer.increaseIndent();
            // The main page is the item's own data object.
            StreamItemData mainPage = item.getData();
            CharSequence mainTitle = mainPage.getTitle();
            if (mainTitle != null) {
                writer.println("title: " + formatText(mainTitle,watchFaceRepository));
            }
            // The ticker is skipped when it is empty as well as when it is null, whereas the other
            // texts are checked only for null, so an empty one still prints as "(0 chars)".
            if (!TextUtils.isEmpty(mainPage.getTickerText())) {
                writer.println("tickerText: " + formatText(mainPage.getTickerText(),watchFaceRepository));
            }
            CharSequence mainText = mainPage.getContentText();
            if (mainText != null) {
                writer.println("text: " + formatText(mainText,watchFaceRepository));
            }
            CharSequence bigTextSequence = mainPage.getBigText();
            if (bigTextSequence != null) {
                writer.println("big text: " + formatText(bigTextSequence,watchFaceRepository));
            }
            CharSequence subText = mainPage.getSubText();
            if (subText != null) {
                writer.println("subtext: " + formatText(subText,watchFaceRepository));
            }
            writer.println("image provider:");
            writer.increaseIndent();
            mainPage.getImageProvider().dump(writer);
            writer.decreaseIndent();
            // A when value of 0 is treated as unset and not printed.
            if (mainPage.getWhen() != 0) {
                writer.println("when: " + new Date(mainPage.getWhen()).toString());
            }
            if (mainPage.getShowChronometer()) {
                writer.println("show chronometer");
            }
            // Verbose dumps list each inbox line; otherwise only the line count appears.
            ImmutableList lines = mainPage.getTextLines();
            if (!lines.isEmpty()) {
                if (watchFaceRepository.verbose) {
                    writer.println("inbox lines:");
                    writer.increaseIndent();
                    for (int i = 0, len = lines.size(); i < len; i++) {
                        writer.println(formatText((CharSequence) lines.get(i),watchFaceRepository));
                    }
                    writer.decreaseIndent();
                } else {
                    writer.println("inbox style with " + lines.size() + " lines");
                }
            }
            ImmutableList messages = mainPage.getMessages();
            // A null message list means the page is not messaging style. For each message, the
            // mime type is added only when the message has a data URI.
            if (messages != null) {
                writer.println("MessagingStyle");
                writer.increaseIndent();
                writer.println("Display Name: " + formatText(mainPage.getDisplayName(),watchFaceRepository));
                writer.println(
                        "Conversation title: " + formatText(mainPage.getConversationTitle(),watchFaceRepository));
                writer.println("messages (" + messages.size() + "):");
                for (int i = 0, len = messages.size(); i < len; i++) {
                    NotificationCompat.MessagingStyle.Message msg = (NotificationCompat.MessagingStyle.Message) messages.get(i);
                    StringBuilder messageDetails = new StringBuilder();

                    messageDetails.append("[sender=" + formatText(msg.getSender(),watchFaceRepository));
                    messageDetails.append(",timestamp" + msg.getTimestamp());
                    messageDetails.append(",message=" + formatText(msg.getText(),watchFaceRepository));
                    if (msg.getDataUri() != null) {
                        messageDetails.append(",mimetype=" + msg.getDataMimeType());
                    }
                    messageDetails.append("]");
                    writer.printlnObject(messageDetails);
                }
                writer.decreaseIndent();
            }
            // Actions and wearable actions follow the same pattern: a verbose dump prints each
            // title and its details through dumpAction, otherwise only the count.
            int actionCount = mainPage.getActionCount();
            if (actionCount > 0) {
                if (watchFaceRepository.verbose) {
                    writer.println(actionCount + " actions:");
                    writer.increaseIndent();
                    for (int i = 0; i < actionCount; i++) {
                        NotificationCompat.Action action = mainPage.getAction(i);
                        writer.println("action " + i + ": " + formatText(action.getTitle(),watchFaceRepository));
                        writer.increaseIndent();
                        dumpAction(writer, action,watchFaceRepository);
                        writer.decreaseIndent();
                    }
                    writer.decreaseIndent();
                } else {
                    writer.println(actionCount + " actions");
                }
            }
            int wearableActionCount = mainPage.getWearableActionsCount();
            if (wearableActionCount > 0) {
                if (watchFaceRepository.verbose) {
                    writer.println(wearableActionCount + " wearable actions:");
                    writer.increaseIndent();
                    for (int i = 0; i < wearableActionCount; i++) {
                        NotificationCompat.Action action = mainPage.getWearableAction(i);
                        writer.println("action " + i + ": " + formatText(action.getTitle(),watchFaceRepository));
                        writer.increaseIndent();
                        dumpAction(writer, action,watchFaceRepository);
                        writer.decreaseIndent();
                    }
                    writer.decreaseIndent();
                } else {
                    writer.println(wearableActionCount + " wearable actions");
                }
            }
            int contentActionIdx = mainPage.getContentActionIndex();
            // -1 marks the absence of a content action.
            if (contentActionIdx != -1) {
                writer.println(MessageFormatter.appendInt(contentActionIdx, "content action index: "));
            }
            // Printed when either the page asks for it or it has messages.
            if (mainPage.getStartScrollBottom() || mainPage.hasMessages()) {
                writer.println("start scroll bottom");
            }
            BackingNotificationData backingDetails = mainPage.getBackingNotificationData();
            // Every line from here to the blank separator, including priority, content intent,
            // group key, sort key and progress, is printed only when backing notification data is
            // present.
            if (backingDetails != null) {
                // The first two extracted strings are printed as the title and the text.
                if (!backingDetails.getRemoteViewStrings().isEmpty()) {
                    writer.println(
                            "remote view extracted title: "
                                    + formatText((CharSequence) backingDetails.getRemoteViewStrings().get(0),watchFaceRepository));
                    writer.println(
                            "remote view extracted text: "
                                    + formatText((CharSequence) backingDetails.getRemoteViewStrings().get(1),watchFaceRepository));
                }
                if (mainPage.getPriority() != 0) {
                    writer.println("priority: " + mainPage.getPriority());
                }
                // Each set bit of the mask is named, joined by "|". Example: 3 prints "0x3
                // (DEFAULT_SOUND|DEFAULT_VIBRATE)". -1 short-circuits to "0xffffffff
                // (DEFAULT_ALL)". An unnamed bit such as 8 prints "Unknown 0x8".
                if (backingDetails.getNotificationDefaults() != 0) {
                    String defaultsHex = Integer.toHexString(backingDetails.getNotificationDefaults());
                    int defaults = backingDetails.getNotificationDefaults();
                    StringBuilder defaultNames = new StringBuilder();
                    String defaultsText;
                    if (defaults == -1) {
                        defaultsText = "DEFAULT_ALL";
                    } else {
                        // Name every bit that is set in the defaults mask.
                        for (int bit = 0; bit < 32; bit++) {
                            int mask = 1 << bit;
                            if ((defaults & mask) != 0) {
                                String name;
                                switch (mask) {
                                    case 1:
                                        name = "DEFAULT_SOUND";
                                        break;
                                    case 2:
                                        name = "DEFAULT_VIBRATE";
                                        break;
                                    case 4:
                                        name = "DEFAULT_LIGHTS";
                                        break;
                                    default:
                                        name = "Unknown 0x" + Integer.toHexString(mask);
                                        break;
                                }
                                if (defaultNames.length() > 0) {
                                    defaultNames.append("|");
                                }
                                defaultNames.append(name);
                            }
                        }
                        defaultsText = defaultNames.toString();
                    }
                    writer.println("defaults: 0x" + defaultsHex + " (" + defaultsText + ")");
                }
                // Same bit walk as for defaults, with no all-bits shortcut. Example: 0x22 prints
                // "flags: 0x22 (FLAG_ONGOING_EVENT|FLAG_NO_CLEAR)".
                if (backingDetails.getFlags() != 0) {
                    String flagsHex = Integer.toHexString(backingDetails.getFlags());
                    int flags = backingDetails.getFlags();
                    StringBuilder flagNames = new StringBuilder();
                    // Name every bit that is set in the flags mask.
                    for (int bit = 0; bit < 32; bit++) {
                        int mask = 1 << bit;
                        if ((flags & mask) != 0) {
                            String name;
                            switch (mask) {
                                case 1:
                                    name = "FLAG_SHOW_LIGHTS";
                                    break;
                                case 2:
                                    name = "FLAG_ONGOING_EVENT";
                                    break;
                                case 4:
                                    name = "FLAG_INSISTENT";
                                    break;
                                case 8:
                                    name = "FLAG_ONLY_ALERT_ONCE";
                                    break;
                                case 16:
                                    name = "FLAG_AUTO_CANCEL";
                                    break;
                                case 32:
                                    name = "FLAG_NO_CLEAR";
                                    break;
                                case 64:
                                    name = "FLAG_FOREGROUND_SERVICE";
                                    break;
                                case 128:
                                    name = "FLAG_HIGH_PRIORITY";
                                    break;
                                case 256:
                                    name = "FLAG_LOCAL_ONLY";
                                    break;
                                case 512:
                                    name = "FLAG_GROUP_SUMMARY";
                                    break;
                                default:
                                    name = "Unknown 0x" + Integer.toHexString(mask);
                                    break;
                            }
                            if (flagNames.length() > 0) {
                                flagNames.append("|");
                            }
                            flagNames.append(name);
                        }
                    }
                    writer.println("flags: 0x" + flagsHex + " (" + flagNames.toString() + ")");
                }
                if (backingDetails.isHasCustomNotificationSound()) {
                    writer.println("has sound");
                }
                if (backingDetails.getRequestedVibrate() != null) {
                    writer.println(
                            "vibrate: "
                                    + formatVibration(backingDetails.getRequestedVibrate(),watchFaceRepository));
                }
                if (mainPage.getContentIntent() != null) {
                    writer.println("has content intent");
                    writer.increaseIndent();
                    if (!mainPage.getIsContentIntentAvailableOffline()) {
                        writer.println("not available offline");
                    }
                    writer.decreaseIndent();
                }
                if (mainPage.getGroupKey() != null) {
                    writer.println("group key: " + mainPage.getGroupKey());
                    if (mainPage.getHasGroupSummary()) {
                        writer.println("is group summary");
                    }
                }
                if (mainPage.getSortKey() != null) {
                    writer.println("sort key: " + mainPage.getSortKey());
                }
                if (mainPage.getIsIndeterminateProgress()) {
                    writer.println("indeterminate progress");
                }
                // -1.0F marks no progress value; any other value is printed as a key/value pair.
                if (mainPage.getProgress() != -1.0F) {
                    writer.printKeyValue("progress", mainPage.getProgress());
                    writer.newline();
                }

                // A blank line separates one item's backing details from the next item.
                writer.newline();
            }
            // These two calls close the main-page and per-item indents opened above; the list
            // indent is closed after the loop.
            writer.decreaseIndent();
            writer.decreaseIndent();
        }
        writer.decreaseIndent();

        WatchStreamManager sm = localManager;
        sm.store.regulator.dumpState(writer, localVerbose);

        WatchStreamManager sm1 = localManager;
        StreamDbState backend = sm1.store;
        IndentingPrinter writer = localWriter;
        writer.println("Image providers of stream items");
        // Ids are dumped at most once across the whole tree: Set.add returns false for a repeat,
        // so a parent shared by several children, or an item that is also a parent, is printed
        // once.
        Set<Object> used = new HashSet<>();
        List<TopLevelStreamItem> itemTree = backend.topLevelItems;
        for (int i = 0, len = itemTree.size(); i < len; i++) {
            TopLevelStreamItem top = itemTree.get(i);
            StreamItem item = top.getItem();
            StreamItem parent = top.getParentAtChildPostTime();

            if (used.add(item.getId())) {
                backend.dumpItem(writer, item);
            }
            if (parent != null && used.add(parent.getId())) {
                backend.dumpItem(writer, parent);
            }
        }

        WatchStreamManager sm2 = localManager;
        StreamDbState backend1 = sm2.store;
        IndentingPrinter writer1 = localWriter;
        writer1.println("Sizes of notification parcelables");
        writer1.increaseIndent();
        // For each top-level item this prints its total parcel size, then its child data, then its
        // parent's data or "Parent is null".
        List<TopLevelStreamItem> items1 = backend1.topLevelItems;
        for (int i = 0, len = items1.size(); i < len; i++) {
            TopLevelStreamItem top = items1.get(i);
            writer1.println(top.getId().toString());
            writer1.increaseIndent();
            writer1.printlnKeyValue("TopLevelStreamItem[total]", backend1.parcelSize(top));

            backend1.dumpStreamItemData(top.getItem().getData(), "child", writer1);
            if (top.getParentAtChildPostTime() == null) {
                writer1.println("Parent is null");
            } else {
                backend1.dumpStreamItemData(top.getParentAtChildPostTime().getData(), "parent", writer1);
            }
            writer1.decreaseIndent();
        }
        writer1.decreaseIndent();

        IndentingPrinter writer3;
        writer3 = localWriter;
        writer3.println("Recent removals:");
        writer3.increaseIndent();
        WatchStreamManager sm3 = localManager;
        // The change log pairs a clock in secondary with an EvictingQueue in primary; being an
        // EvictingQueue, it holds only a bounded number of the most recent entries.
        HomeHelper dataMap = sm3.store.changeLog;
        long nowMs = ((ElapsedTimes) dataMap.secondary).getElapsedMillis();
        EvictingQueue sampleQueue = (EvictingQueue) dataMap.primary;
        // Each line formats count as a date, endTime after the first r#, revision inside the
        // brackets, startTime after the second r#, then tag and the age. The age is computed from
        // total: nowMs 10,000 and total 4,000 give 6,000 ms.
        for (RevisionSnapshot entry : (Iterable<RevisionSnapshot>) sampleQueue) {
            writer3.println(
                    String.format(
                            Locale.getDefault(),
                            "%s, r#%d:\tremoved item [%s] due to request at r#%d: "
                                    + "%s (%s ago)",
                            new SimpleDateFormat("MM-dd HH:mm:ss.SSSSSS")
                                    .format(new Date(entry.count)),
                            entry.endTime,
                            entry.revision,
                            entry.startTime,
                            entry.tag,
                            WearUtils.formatDuration(nowMs - entry.total, TimeUnit.MILLISECONDS)));
        }
        writer3.decreaseIndent();

        StreamDatabase streamDatabase = localManager.store;
        writer3 = localWriter;
        writer3.println("StreamFilterer:");
        writer3.increaseIndent();
        ((NotificationFilter) streamDatabase.filterProvider.get()).dumpState(writer3, localVerbose);
        writer3.decreaseIndent();

        // Reached only after every section above has been written.
        localOnDone.run();
    }

    /**
     * Text appears only when the dump includes content; otherwise only its length is printed. Long
     * text is cut at 100 chars: 250 chars prints the first 100 plus "... (250 chars)".
     */
    static String formatText(CharSequence text, DumpContext context) {
        // Null returns null, so callers that concatenate it print "null". Example: "hi" gives "(2
        // chars)" when not verbose and "hi (2 chars)" when verbose. Text of exactly 100 chars is
        // not cut.
        if (text == null) {
            return null;
        }
        if (context.verbose) {
            if (text.length() > 100) {
                return text.subSequence(0, 100) + "... (" + text.length() + " chars)";
            }
            return text + " (" + text.length() + " chars)";
        }
        return "(" + text.length() + " chars)";
    }

    /** Prints an action's icon, reply and wearable settings, and its remote inputs. */
    static void dumpAction(IndentingPrinter writer, NotificationCompat.Action action, DumpContext context) {
        // An icon of 0 is treated as none and skipped.
        if (action.icon != 0) {
            writer.println("icon: " + action.icon);
        }
        writer.println("allow generated replies: " + action.getAllowGeneratedReplies());
        // The extender reads the action's wearable settings, so the lines below reflect those
        // settings rather than fields on the action itself.
        NotificationCompat.Action.WearableExtender wearExt = new NotificationCompat.Action.WearableExtender(action);
        if (!wearExt.isAvailableOffline()) {
            writer.println("not available offline");
        }
        if (!TextUtils.isEmpty(wearExt.getInProgressLabel())) {
            writer.println("in progress label: " + formatText(wearExt.getInProgressLabel(), context));
        }
        if (!TextUtils.isEmpty(wearExt.getConfirmLabel())) {
            writer.println("confirmation label: " + formatText(wearExt.getConfirmLabel(), context));
        }
        if (!TextUtils.isEmpty(wearExt.getCancelLabel())) {
            writer.println("cancellation label: " + formatText(wearExt.getCancelLabel(), context));
        }
        androidx.core.app.RemoteInput[] remoteInputs = action.getRemoteInputs();
        // A null or empty remote input array prints nothing; otherwise the count is followed by
        // each input's label.
        if (remoteInputs != null && remoteInputs.length > 0) {
            writer.println(remoteInputs.length + " remote inputs:");
            writer.increaseIndent();
            for (androidx.core.app.RemoteInput input : remoteInputs) {
                writer.println("label: " + formatText(input.getLabel(), context));
            }
            writer.decreaseIndent();
        }
    }

    /** A vibration pattern as "long[3] {1, 2, 3}"; more than 10 elements print only the size. */
    static String formatVibration(long[] pattern, DumpContext context) {
        StringBuilder sb = new StringBuilder();
        sb.append("long[").append(pattern.length).append("]");
        // The boundary is inclusive: 10 elements still print in full, while 11 print only
        // "long[11]". Elements are separated by ", ".
        if (pattern.length <= 10) {
            sb.append(" {");
            for (int i = 0; i < pattern.length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(pattern[i]);
            }
            sb.append("}");
        }
        return sb.toString();
    }
}
