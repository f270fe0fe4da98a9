/*
 * Writes a human-readable, indented dump of the watch notification stream to an
 * IndentingPrintWriter. The full-dump entry point first audits the item map against the top-level
 * list, then prints each top-level item with its main page and its sub-pages. Verbose mode adds
 * actions, remote inputs and extras. One DumpContext is created per dump and passed to every
 * helper; it carries the verbosity flag and an app-name cache. Text fields pass through
 * formatCharSequenceForDump, which reports only lengths unless the dump is verbose or runs on the
 * emulator. Each helper raises and lowers indentation in matched pairs so that nested sections
 * line up.
 */
package com.google.android.clockwork.stream;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat.Action;
import android.support.v4.app.NotificationCompat.Action.WearableExtender;
import android.support.v4.app.NotificationCompat.MessagingStyle.Message;
import android.support.v4.app.RemoteInput;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RemoteViews;

import com.google.android.clockwork.common.emulator.EmulatorUtil;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.BackingNotificationData;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemPage;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamDumper;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements the two dump hooks of WatchStreamDumper. Every helper below is static and works only
 * on its arguments and the DumpContext passed down.
 */
final class WatchStreamDumperImpl extends WatchStreamDumper {

  public WatchStreamDumperImpl(Context context, boolean verbose) {
    super(context, verbose);
  }

  /**
   * Full dump: runs the audit, whose result is printed but not returned, then prints a header such
   * as "12 stream items (9 top level):" and each top-level item one indent deeper. Items found
   * only in the item map are named by the audit but get no detailed section.
   */
  @Override
  public void dumpStreamItems$51662RJ4E9NMIP1FEDQN0S3FE9Q2UTHK5TQN8QBC5T9MIRBGDHIK2SJIC5SKQOBG7D662RJ4E9NMIP1FEDQN0S3FE9Q2UTHK5TQN8QBC5T9MIRBGDHIK2SJIC5SKQOBG7D66KOBMC4NNAT39DGNKOQBJEGTKOORFDKNMERRFCTM6ABR1DPI74RR9CGNM6R3FCDLNERRIDCNM6RRDDLNMSBR9DSNKIRJ4CLN78QBECT874QBEEHBN4QBKCLP3MAAM0(
      SimpleArrayMap items,
      List topLevelItems,
      IndentingPrintWriter ipw) {
    // A fresh context is made for each dump, so the app-name cache lasts only for this dump.
    DumpContext dumpContext = new DumpContext(mContext, mVerbose);
    dumpStreamAuditLocked(items, topLevelItems, ipw);
    int numItems = items.size();
    int numTopLevelItems = topLevelItems.size();
    ipw.println(numItems + " stream items (" + numTopLevelItems + " top level):");
    ipw.increaseIndent();
    for (StreamItem item : (List<StreamItem>) topLevelItems) {
      dumpStreamItem(ipw, item, dumpContext);
    }
    ipw.decreaseIndent();
  }

  /**
   * Audit-only hook; returns true when the item map and the top-level list hold exactly the same
   * ids mapped to the same objects.
   */
  @Override
  public boolean dumpStreamAudit$51662RJ4E9NMIP1FEDQN0S3FE9Q2UTHK5TQN8QBC5T9MIRBGDHIK2SJIC5SKQOBG7D662RJ4E9NMIP1FEDQN0S3FE9Q2UTHK5TQN8QBC5T9MIRBGDHIK2SJIC5SKQOBG7D66KOBMC4NNAT39DGNKOQBJEGTKOORFDKNMERRFCTM6ABR1DPI74RR9CGNM6R3FCDLNERRIDCNM6RRDDLNMSBR9DSNKIRJ4CLN78QBECT874QBEEHBN4QBKCLP3MAAQ0(
      SimpleArrayMap items,
      List topLevelItems,
      IndentingPrintWriter ipw) {
    return dumpStreamAuditLocked(items, topLevelItems, ipw);
  }

  /** Compares all items with the top level items and prints any mismatch; returns true if none. */
  private static boolean dumpStreamAuditLocked(
      SimpleArrayMap items,
      List topLevelItems,
      IndentingPrintWriter ipw) {

    // Keyed by each item's own id rather than by the map's keys; if two values share an id, the
    // later one wins.
    Map<Object, StreamItem> reachableItems = new HashMap<>();
    for (int i = 0; i < items.size(); i++) {
      reachableItems.put(((StreamItem) items.valueAt(i)).mId, (StreamItem) items.valueAt(i));
    }

    Map<Object, StreamItem> topLevelReachableItems = new HashMap<>();
    List<String> messages = new ArrayList<>();

    // The top-level list is indexed the same way; a duplicated id keeps the last item.
    for (StreamItem item : (List<StreamItem>) topLevelItems) {
      topLevelReachableItems.put(item.mId, item);
    }

    // Reference comparison, so an equal id on a different object is still reported. Example: items
    // {A, B} and top level {B, C} give "only_in_items: A" here and
    // "only_in_top_level_reachable_items: C" below.
    for (StreamItem item : reachableItems.values()) {
      StreamItem topLevelItem = topLevelReachableItems.get(item.mId);
      if (topLevelItem == null) {
        messages.add("only_in_items: " + item.mId);
      } else if (item != topLevelItem) {
        messages.add("item_object_differs_from_top_level_reachable: " + item.mId);
      }
    }

    for (StreamItem item : topLevelReachableItems.values()) {
      if (!reachableItems.containsKey(item.mId)) {
        messages.add("only_in_top_level_reachable_items: " + item.mId);
      }
    }

    // Sorting makes the report order independent of HashMap iteration order.
    Collections.sort(messages);

    // A passing audit prints nothing at all.
    if (!messages.isEmpty()) {
      int numMessages = messages.size();
      ipw.println("*** " + numMessages + " audit failures:");
      ipw.increaseIndent();
      for (String message : messages) {
        ipw.println(message);
      }
      ipw.decreaseIndent();
    }
    return messages.isEmpty();
  }

  private static void dumpStreamItem(
      IndentingPrintWriter ipw, StreamItem item, DumpContext context) {

    // The label comes from the shared cache, so many items from one package cost only one
    // PackageManager lookup.
    ipw.print(item.mId);
    String appName = context.getAppNameForPackage(item.mId.packageName);
    ipw.println(" (" + appName + ")");
    ipw.increaseIndent();

    ipw.println("creator node: " + item.getRemoteNodeId());

    // Printed only when the package in the id differs from the original package.
    if (!item.mId.packageName.equals(item.getOriginalPackageName())) {
      ipw.println("original package: " + item.getOriginalPackageName());
    }

    // Date.toString formats the time in the device's default time zone.
    String postTime = String.valueOf(new Date(item.getPostTime()));
    ipw.println("post time: " + postTime);

    if (!item.getMatchesInterruptionFilter()) {
      ipw.println("does not match interruption filter");
    }

    // The color is shown as unsigned hex; for example, opaque red 0xFFFF0000 prints as ffff0000.
    ipw.println("color: " + Integer.toHexString(item.getColor()));
    ipw.println("dismissal id: " + item.getDismissalId());
    ipw.println("bridge tag: " + item.getBridgeTag());
    ipw.println("onlyAlertOnce: " + item.onlyAlertOnce());
    ipw.println("interruptive: " + item.isInterruptive());
    ipw.println("interruptionTime: " + item.getLastInterruptTime());
    ipw.println("diffedTime: " + item.getLastDiffedTime());
    ipw.println("ongoing: " + item.isOngoing());

    ipw.println("sortKey: " + item.getSortKey());
    ipw.println("groupKey:" + item.getGroupId());
    ipw.println("summary: " + item.isGroupSummary());

    ipw.println("originalPost: " + item.getOriginalPostTime());
    ipw.println("vibrate: " + Arrays.toString(item.getVibrationPattern()));

    ipw.println("main page:");
    ipw.increaseIndent();
    dumpStreamItemPage(ipw, item.getMainPage(), context);
    ipw.decreaseIndent();

    StreamItemPage[] subPages = item.getSubPages();
    // Sub-pages are expanded only in verbose mode, and otherwise just counted, e.g. "3 subpages".
    // A page with zero sub-pages prints nothing here.
    if (subPages.length > 0) {
      if (context.verbose) {
        int numSubPages = subPages.length;
        ipw.println(numSubPages + " subpages:");
        ipw.increaseIndent();
        for (int i = 0; i < subPages.length; ++i) {
          StreamItemPage subPage = subPages[i];
          ipw.println("subpage " + i);
          ipw.increaseIndent();
          dumpStreamItemPage(ipw, subPage, context);
          ipw.decreaseIndent();
        }
        ipw.decreaseIndent();
      } else {
        int numSubPages = subPages.length;
        ipw.println(numSubPages + " subpages");
      }
    }

    // Balances the increase made after the header, so the next item starts at the caller's indent
    // level.
    ipw.decreaseIndent();
  }

  /**
   * Prints one page and skips absent fields. Almost every text value goes through
   * formatCharSequenceForDump, so its content stays hidden unless the dump is verbose or runs on
   * the emulator.
   */
  private static void dumpStreamItemPage(
      IndentingPrintWriter ipw, StreamItemPage page, DumpContext context) {

    CharSequence title = page.getTitle();
    if (title != null) {
      ipw.println("title: " + formatCharSequenceForDump(title, context));
    }

    // Unlike the other text fields, an empty ticker is skipped as well as a null one.
    if (!TextUtils.isEmpty(page.getTickerText())) {
      ipw.println("tickerText: " + formatCharSequenceForDump(page.getTickerText(), context));
    }

    CharSequence text = page.getContentText();
    if (text != null) {
      ipw.println("text: " + formatCharSequenceForDump(text, context));
    }

    CharSequence bigText = page.getBigText();
    if (bigText != null) {
      ipw.println("big text: " + formatCharSequenceForDump(bigText, context));
    }

    CharSequence subText = page.getSubText();
    if (subText != null) {
      ipw.println("subtext: " + formatCharSequenceForDump(subText, context));
    }

    ipw.println("image provider:");
    ipw.increaseIndent();
    // The image provider writes its own lines at this deeper indent.
    page.getImageProvider().dump(ipw);
    ipw.decreaseIndent();

    // The content view is loaded only to report its package and layout id.
    if (page.hasCustomContentView()) {
      RemoteViews contentView =
          page.loadContentView$51D2IJ31DPI74RR9CGNNEQB4CTIN8BQICLMMUT35APKMATRJ7C______0();
      ipw.println("has custom content view");
      ipw.println("  package: " + contentView.getPackage());
      ipw.println("  layout id: " + contentView.getLayoutId());
    }

    // A when value of 0 is skipped.
    if (page.getWhen() != 0) {
      ipw.println("when: " + new Date(page.getWhen()));
    }

    if (page.showChronometer()) {
      ipw.println("show chronometer");
    }

    // Null skips this section, but an empty array still prints either the header or "inbox style
    // with 0 lines".
    CharSequence[] inboxLines = page.getTextLines();
    if (inboxLines != null) {
      if (context.verbose) {
        ipw.println("inbox lines:");
        ipw.increaseIndent();
        for (CharSequence line : inboxLines) {
          ipw.println(formatCharSequenceForDump(line, context));
        }
        ipw.decreaseIndent();
      } else {
        int numLines = inboxLines.length;
        ipw.println("inbox style with " + numLines + " lines");
      }
    }

    // Null skips the whole section. Each message prints as one bracketed line, e.g. "[sender=(5
    // chars),timestamp=...,message=(12 chars)]" in non-verbose mode; the mimetype is added only
    // for messages that carry a data URI.
    ImmutableList<Message> messages = page.getMessages();
    if (messages != null) {
      ipw.println("MessagingStyle");
      ipw.increaseIndent();
      ipw.println("Display Name: " + formatCharSequenceForDump(page.getDisplayName(), context));
      ipw.println(
          "Conversation title: " + formatCharSequenceForDump(page.getConversationTitle(), context));
      int numMessages = messages.size();
      ipw.println("messages (" + numMessages + "):");
      Iterator<Message> messageIterator = messages.listIterator(0);
      while (messageIterator.hasNext()) {
        Message message = messageIterator.next();
        StringBuilder statement = new StringBuilder();
        statement
            .append("[")
            .append("sender=")
            .append(formatCharSequenceForDump(message.mSender, context))
            .append(",timestamp=")
            .append(message.getTimestamp())
            .append(",message=")
            .append(formatCharSequenceForDump(message.getText(), context));
        if (message.getDataUri() != null) {
          statement.append(",mimetype=").append(message.getDataMimeType());
        }
        statement.append("]");
        ipw.println(statement);
      }
      ipw.decreaseIndent();
    }

    if (page.getDisplayIntent() != null) {
      ipw.println("has display intent");
    }

    // Actions and wearable actions follow the same pattern: full detail for each action in verbose
    // mode, otherwise only the count.
    int actionCount = page.getActionCount();
    if (actionCount > 0) {
      if (context.verbose) {
        ipw.println(actionCount + " actions:");
        ipw.increaseIndent();
        for (int i = 0; i < actionCount; i++) {
          Action action = page.getAction(i);
          ipw.println("action " + i + ": " + formatCharSequenceForDump(action.title, context));
          ipw.increaseIndent();
          dumpAction(ipw, action, context);
          ipw.decreaseIndent();
        }
        ipw.decreaseIndent();
      } else {
        ipw.println(actionCount + " actions");
      }
    }

    int wearActionCount = page.getWearableActionsCount();
    if (wearActionCount > 0) {
      if (context.verbose) {
        ipw.println(wearActionCount + " wearable actions:");
        ipw.increaseIndent();
        for (int i = 0; i < wearActionCount; i++) {
          Action action = page.getWearableAction(i);
          ipw.println("action " + i + ": " + formatCharSequenceForDump(action.title, context));
          ipw.increaseIndent();
          dumpAction(ipw, action, context);
          ipw.decreaseIndent();
        }
        ipw.decreaseIndent();
      } else {
        ipw.println(wearActionCount + " wearable actions");
      }
    }

    int contentActionIndex = page.getContentActionIndex();
    // An index of -1 is omitted.
    if (contentActionIndex != -1) {
      ipw.println("content action index: " + contentActionIndex);
    }

    // Gravity is printed only when it differs from BOTTOM.
    if (page.getGravity() != Gravity.BOTTOM) {
      ipw.println("gravity: " + page.getGravity());
    }

    if (page.getStartScrollBottom()) {
      ipw.println("start scroll bottom");
    }

    // These layout hints are printed only in verbose mode.
    if (page.getHintHideIcon() && context.verbose) {
      ipw.println("hint hide icon");
    }
    if (page.getHintShowBackgroundOnly() && context.verbose) {
      ipw.println("hint show background only");
    }
    if (page.getHintAvoidBackgroundClipping() && context.verbose) {
      ipw.println("hint avoid background clipping");
    }
    if (page.getHintScreenTimeout() != 0 && context.verbose) {
      ipw.println("hint screen timeout: " + page.getHintScreenTimeout());
    }

    // Everything from here to the trailing blank line is printed only for pages that carry backing
    // notification data, including priority, content intent, group key and sort key.
    BackingNotificationData backingData = page.getBackingNotificationData();
    if (backingData != null) {
      // Indexes 0 and 1 are read as the title and the text, so a non-null array needs at least two
      // entries.
      if (backingData.remoteViewStrings != null) {
        ipw.println(
            "remote view extracted title: "
                + formatCharSequenceForDump(backingData.remoteViewStrings[0], context));

        ipw.println(
            "remote view extracted text: "
                + formatCharSequenceForDump(backingData.remoteViewStrings[1], context));
      }

      if (page.getPriority() != 0) {
        ipw.println("priority: " + page.getPriority());
      }

      // Printed as raw hex followed by decoded names; a value with DEFAULT_SOUND and
      // DEFAULT_VIBRATE set lists both names joined by a pipe.
      if (backingData.notificationDefaults != 0) {
        ipw.println(
            "defaults: 0x"
                + Integer.toHexString(backingData.notificationDefaults)
                + " ("
                + notificationDefaultsToString(backingData.notificationDefaults)
                + ")");
      }

      if (backingData.flags != 0) {
        ipw.println(
            "flags: 0x"
                + Integer.toHexString(backingData.flags)
                + " ("
                + notificationFlagsToString(backingData.flags)
                + ")");
      }
      if (backingData.hasCustomNotificationSound) {
        ipw.println("has sound");
      }

      if (backingData.requestedVibrate != null) {
        ipw.println("vibrate: " + formatObjectForDump(backingData.requestedVibrate, context));
      }

      if (page.getContentIntent() != null) {
        ipw.println("has content intent");
        ipw.increaseIndent();
        // Only the offline-unavailable case is noted under the content-intent line.
        if (!page.isContentIntentAvailableOffline()) {
          ipw.println("not available offline");
        }
        ipw.decreaseIndent();
      }

      if (page.getGroupKey() != null) {
        ipw.println("group key: " + page.getGroupKey());
        if (page.isGroupSummary()) {
          ipw.println("is group summary");
        }
      }

      if (page.getSortKey() != null) {
        ipw.println("sort key: " + page.getSortKey());
      }

      if (backingData.customSizePreset != 0) {
        ipw.println("custom size preset: " + backingData.customSizePreset);
      }

      if (backingData.customContentHeight != 0) {
        ipw.println("custom content height: " + backingData.customContentHeight);
      }

      if (backingData.localOnly) {
        ipw.println("local only");
      }

      // Notification extras are dumped only in verbose mode.
      if (context.verbose) {
        dumpExtras(ipw, backingData.extras, context);
      }

      // A blank line separates this page's backing data from whatever follows.
      ipw.print("\n");
    }
  }

  /**
   * Prints the details of one action. It is reached only from the verbose branches of the page
   * dump.
   */
  private static void dumpAction(IndentingPrintWriter ipw, Action action, DumpContext context) {
    // A resource icon id takes precedence. The bitmap in extras is checked only when the id is 0,
    // and only its size is printed, e.g. "icon (alternative): 48x48".
    if (action.icon != 0) {
      ipw.println("icon: " + action.icon);
    } else if (action.getExtras() != null) {
      Bitmap bitmap = action.getExtras().getParcelable("com.google.android.wearable.stream.ACTION_ICON_BITMAP");
      if (bitmap != null) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        ipw.println(
            "icon (alternative): "
                + width
                + "x"
                + height);
      }
    }

    ipw.println("allow generated replies: " + action.getAllowGeneratedReplies());

    // Wraps the action so that its wearable options can be read from the action's extras.
    WearableExtender wearExt = new WearableExtender(action);

    // Bit 0 of the extender flags marks the action as available offline.
    if (!wearExt.getContentIntentAvailableOffline()) {
      ipw.println("not available offline");
    }

    // Each label is printed only when it is non-empty.
    if (!TextUtils.isEmpty(wearExt.getInProgressLabel())) {
      ipw.println(
          "in progress label: " + formatCharSequenceForDump(wearExt.getInProgressLabel(), context));
    }
    if (!TextUtils.isEmpty(wearExt.getConfirmLabel())) {
      ipw.println(
          "confirmation label: " + formatCharSequenceForDump(wearExt.getConfirmLabel(), context));
    }
    if (!TextUtils.isEmpty(wearExt.getCancelLabel())) {
      ipw.println(
          "cancellation label: " + formatCharSequenceForDump(wearExt.getCancelLabel(), context));
    }

    dumpRemoteInputs(ipw, action.getRemoteInputs(), context);

    Bundle actionExtras = action.getExtras();

    // The remote intent is stored as a nested bundle under this key; nothing is printed if
    // decoding it yields null.
    if (actionExtras != null
        && actionExtras.containsKey("com.google.android.wearable.preview.extra.REMOTE_INTENT")) {
      Bundle remoteIntentBundle =
          actionExtras.getBundle("com.google.android.wearable.preview.extra.REMOTE_INTENT");
      RemoteIntent remoteIntent = RemoteIntent.fromBundle(remoteIntentBundle);

      if (remoteIntent != null) {
        ipw.println(
            "remote intent: "
                + "package="
                + remoteIntent.packageName
                + "; type="
                + remoteIntent.type
                + "; action="
                + remoteIntent.action
                + "; flags="
                + remoteIntent.flags);
        // The remote intent's extras are indented beneath its summary line and appear only in
        // verbose mode.
        if (context.verbose) {
          ipw.increaseIndent();
          dumpExtras(ipw, remoteIntent.extras, context);
          ipw.decreaseIndent();
        }
      }
    }

    // The action's full extras are listed last; a nested bundle such as the remote intent appears
    // there only as its class name.
    if (action.getExtras() != null) {
      dumpExtras(ipw, action.getExtras(), context);
    }
  }

  /**
   * Prints an "extras:" header followed by one key=value line per entry, with each value formatted
   * by formatObjectForDump.
   */
  private static void dumpExtras(
      IndentingPrintWriter ipw,
      Bundle extras,
      DumpContext dumpContext) {

    ipw.println("extras:");
    ipw.increaseIndent();
    // A null bundle still gets the header, followed by a single "null" line.
    if (extras == null) {
      ipw.println("null");
    } else {
      // Keys are sorted so that two dumps of the same bundle list entries in the same order.
      List<String> keys = new ArrayList<>(extras.keySet());
      Collections.sort(keys);
      for (String key : keys) {
        Object value = extras.get(key);
        ipw.println(key + "=" + formatObjectForDump(value, dumpContext));
      }
    }
    ipw.decreaseIndent();
  }

  /**
   * Turns a bundle value into a short string by type: boxed primitives as they are, text through
   * formatCharSequenceForDump, long arrays with their contents, bitmaps as their size, and
   * anything else as its class name only.
   */
  private static String formatObjectForDump(
      Object obj, DumpContext context) {
    // Null passes through, so dumpExtras prints "key=null".
    if (obj == null) {
      return null;
    }

    if ((obj instanceof Boolean)
        || (obj instanceof Byte)
        || (obj instanceof Short)
        || (obj instanceof Integer)
        || (obj instanceof Long)
        || (obj instanceof Float)
        || (obj instanceof Double)) {
      return obj.toString();
    } else if ((obj instanceof String) || (obj instanceof CharSequence)) {
      String formatted = formatCharSequenceForDump(obj.toString(), context);
      return formatted;
    } else if (obj instanceof long[]) {
      long[] longArray = (long[]) obj;
      StringBuilder sb = new StringBuilder();
      sb.append("long[").append(longArray.length).append("]");
      // Contents are listed only for arrays of up to 10 elements; e.g. three values give "long[3]
      // {1, 2, 3}", while 11 values give just "long[11]".
      if (longArray.length <= 10) {
        sb.append(" {");
        boolean first = true;
        for (long val : longArray) {
          if (first) {
            first = false;
          } else {
            sb.append(", ");
          }
          sb.append(val);
        }
        sb.append("}");
      }
      return sb.toString();
    } else if (obj instanceof Bitmap) {
      Bitmap bitmap = (Bitmap) obj;
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      return "(" + width + "x" + height + " bitmap" + ")";
    } else {
      // Other types, including other array types and nested bundles, show only their class name.
      return obj.getClass().getName();
    }
  }

  /**
   * Returns null for null input. Otherwise the text is shown only in verbose mode or on the
   * emulator, capped at 100 characters. Example: a 250-character text gives its first 100
   * characters plus "... (250 chars)" when shown and "(250 chars)" when hidden; "Hello" gives
   * "Hello (5 chars)".
   */
  private static String formatCharSequenceForDump(
      CharSequence charSequence, DumpContext context) {
    if (charSequence == null) {
      return null;
    }
    if (context.verbose || EmulatorUtil.inEmulator()) {
      if (charSequence.length() > 100) {
        return charSequence.subSequence(0, 100)
            + "... ("
            + charSequence.length()
            + " chars)";
      } else {
        return charSequence + " (" + charSequence.length() + " chars)";
      }
    } else {
      return "(" + charSequence.length() + " chars)";
    }
  }

  /**
   * Lists an action's remote inputs. Labels are always printed, while the result key, free-form
   * flag, choices and extras appear only in verbose mode.
   */
  private static void dumpRemoteInputs(
      IndentingPrintWriter ipw, RemoteInput[] remoteInputs, DumpContext context) {

    // Null or empty arrays print nothing, not even a header.
    if (remoteInputs == null || remoteInputs.length <= 0) {
      return;
    }
    ipw.println(remoteInputs.length + " remote inputs:");
    ipw.increaseIndent();
    for (RemoteInput input : remoteInputs) {
      ipw.println("label: " + formatCharSequenceForDump(input.getLabel(), context));
      if (context.verbose) {
        ipw.increaseIndent();
        ipw.println("result key: " + input.getResultKey());
        ipw.println("allow free form input: " + input.getAllowFreeFormInput());
        if (input.getChoices() != null) {
          ipw.println(input.getChoices().length + " choices:");
          ipw.increaseIndent();
          for (CharSequence choice : input.getChoices()) {
            ipw.println(formatCharSequenceForDump(choice, context));
          }
          ipw.decreaseIndent();
        }
        dumpExtras(ipw, input.getExtras(), context);
        ipw.decreaseIndent();
      }
    }
    ipw.decreaseIndent();
  }

  /**
   * Decodes each of the 32 bits of the flags into a name, lowest bit first, joined with "|"; zero
   * gives an empty string.
   */
  private static String notificationFlagsToString(int flags) {
    StringBuilder sb = new StringBuilder();
    // Bits without a matching case print as hex; bit 31 gives 1 << 31, a negative int, which
    // prints as "Unknown 0x80000000".
    for (int i = 0; i < Integer.SIZE; ++i) {
      int flag = 1 << i;
      if ((flags & flag) != 0) {
        String flagStr;
        switch (flag) {
          case Notification.FLAG_SHOW_LIGHTS:
            flagStr = "FLAG_SHOW_LIGHTS";
            break;
          case Notification.FLAG_ONGOING_EVENT:
            flagStr = "FLAG_ONGOING_EVENT";
            break;
          case Notification.FLAG_INSISTENT:
            flagStr = "FLAG_INSISTENT";
            break;
          case Notification.FLAG_ONLY_ALERT_ONCE:
            flagStr = "FLAG_ONLY_ALERT_ONCE";
            break;
          case Notification.FLAG_AUTO_CANCEL:
            flagStr = "FLAG_AUTO_CANCEL";
            break;
          case Notification.FLAG_NO_CLEAR:
            flagStr = "FLAG_NO_CLEAR";
            break;
          case Notification.FLAG_FOREGROUND_SERVICE:
            flagStr = "FLAG_FOREGROUND_SERVICE";
            break;
          case Notification.FLAG_HIGH_PRIORITY:
            flagStr = "FLAG_HIGH_PRIORITY";
            break;
          case Notification.FLAG_LOCAL_ONLY:
            flagStr = "FLAG_LOCAL_ONLY";
            break;
          case Notification.FLAG_GROUP_SUMMARY:
            flagStr = "FLAG_GROUP_SUMMARY";
            break;
          default:
            String hexStr = Integer.toHexString(flag);
            flagStr = "Unknown 0x" + hexStr;
            break;
        }
        // The separator goes before every name except the first.
        if (sb.length() > 0) {
          sb.append("|");
        }
        sb.append(flagStr);
      }
    }
    return sb.toString();
  }

  /**
   * Uses the same bit-by-bit decoding as notificationFlagsToString, applied to the defaults mask.
   */
  private static String notificationDefaultsToString(int defaults) {
    StringBuilder sb = new StringBuilder();
    // A value exactly equal to DEFAULT_ALL returns that single name instead of being split into
    // bits.
    if (defaults == Notification.DEFAULT_ALL) {
      return "DEFAULT_ALL";
    }

    for (int i = 0; i < Integer.SIZE; ++i) {
      int flag = 1 << i;
      if ((defaults & flag) != 0) {
        String flagStr;
        switch (flag) {
          case Notification.DEFAULT_SOUND:
            flagStr = "DEFAULT_SOUND";
            break;
          case Notification.DEFAULT_VIBRATE:
            flagStr = "DEFAULT_VIBRATE";
            break;
          case Notification.DEFAULT_LIGHTS:
            flagStr = "DEFAULT_LIGHTS";
            break;
          default:
            String hexStr = Integer.toHexString(flag);
            flagStr = "Unknown 0x" + hexStr;
            break;
        }
        if (sb.length() > 0) {
          sb.append("|");
        }
        sb.append(flagStr);
      }
    }
    return sb.toString();
  }
}
