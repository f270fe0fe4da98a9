/*
 * Turns a stream item's notification data into indented, human-readable text for diagnostic dumps.
 * dumpStreamItemPage is the entry point. It walks a StreamletLogFactory's fields and prints mostly
 * those that are set or differ from their defaults, passing each action to dumpAction and each
 * Bundle to dumpExtras. Every value goes through formatObjectForDump or formatCharSequenceForDump,
 * which show only a text's length unless the DumpContext is verbose or the code runs in the
 * emulator. Several sections print only in verbose mode. Each increaseIndent on the
 * IndentingPrintWriter is matched by a decreaseIndent, so nested sections line up and the indent
 * level returns to where it started.
 */
package com.google.android.clockwork.common.stream.watch.watchstreammanager;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.BackingNotificationData;
import com.google.android.clockwork.common.stream.RemoteIntent;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.stream.DumpContext;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * {@link WatchStreamDumper} produces human-readable diagnostic dumps of stream items.
 *
 * <p>
 * Unless the dump is verbose or running in the emulator, text contents are replaced by their
 * lengths.
 */
public final class WatchStreamDumper {

  /**
   * The static dump methods take their verbosity from the DumpContext argument, not from this
   * field.
   */
  public final Context context;
  public final boolean verbose;

  private WatchStreamDumper(Context context, boolean verbose) {
    this.context = context;
    this.verbose = verbose;
  }

  /**
   * The byte argument is ignored; construction just delegates to the private constructor.
   */
  public WatchStreamDumper(Context context, boolean verbose, byte unused) {
    this(context, verbose);
  }

  /**
   * Format the given {@link CharSequence} appropriately, showing only its length unless the dump
   * is verbose or running in the emulator.
   */
  private static String formatCharSequenceForDump(CharSequence value,
      DumpContext context) {
    // A null value stays null, and callers that concatenate it print the text "null".
    if (value == null) {
      return null;
    } else if (!context.verbose && !CalendarFilter.inEmulator()) {
      // In masked mode only the length is shown, so a 250-char title prints as "(250 chars)".
      return "(" + value.length() + " chars)";
    }

    // Visible mode caps text at 100 chars: a 250-char value prints its first 100 chars then "...
    // (250 chars)", while a 40-char value prints in full followed by " (40 chars)".
    if (value.length() > 100) {
      return value.subSequence(0, 100) + "... (" + value.length() + " chars)";
    } else {
      return value + " (" + value.length() + " chars)";
    }
  }

  /**
   * Format the given {@link Object} appropriately, hiding text contents unless the dump is verbose
   * or running in the emulator.
   *
   * @param value the value to stringify
   */
  private static String formatObjectForDump(Object value, DumpContext context) {
    if (value == null) {
      return null;
    }
    // Boxed numbers and booleans print as they are because they hold no free text; Character is
    // not in this list and so falls through to the class-name branch.
    if (value instanceof Boolean
        || value instanceof Byte
        || value instanceof Short
        || value instanceof Integer
        || value instanceof Long
        || value instanceof Float
        || value instanceof Double) {
      return value.toString();
    } else if (value instanceof String || value instanceof CharSequence) {
      // Strings and other CharSequences go through the masking path, so extras text follows the
      // same verbose/emulator rule as the item's own fields.
      return formatCharSequenceForDump(value.toString(), context);
    } else if (value instanceof long[]) {
      StringBuilder builder = new StringBuilder("long[");
      long[] values = (long[]) value;
      final int N = values.length;
      builder.append(N);
      builder.append("]");
      // Elements are listed only for arrays of at most ten: {0, 200, 100} gives "long[3] {0, 200,
      // 100}", while an 11-element array gives just "long[11]".
      if (N <= 10) {
        builder.append(" {");
        boolean firstItem = true;
        for (int i = 0; i < N; i++) {
          long v = values[i];
          // The flag puts the ", " separator before every element except the first.
          if (!firstItem) {
            builder.append(", ");
          } else {
            firstItem = false;
          }
          builder.append(v);
        }
        builder.append("}");
      }
      return builder.toString();
    } else if (value instanceof Bitmap) {
      Bitmap b = (Bitmap) value;
      // A bitmap is reduced to its size, e.g. "(96x96 bitmap)".
      return "(" + b.getWidth() + "x" + b.getHeight() + " bitmap)";
    } else {
      // Any other type, including nested Bundles and arrays other than long[], shows only its
      // class name, so its contents never reach the dump.
      return value.getClass().getName();
    }
  }

  /** Names the set bits of a notification defaults value, joined with "|". */
  private static String notificationDefaultsToString(int defaults) {
    // -1 has every bit set and is reported as one name instead of being split into bits.
    if (defaults == -1) {
      return "DEFAULT_ALL";
    }
    StringBuilder builder = new StringBuilder();
    // Each of the 32 bits is tested on its own: 3 gives "DEFAULT_SOUND|DEFAULT_VIBRATE" and 9
    // gives "DEFAULT_SOUND|Unknown 0x8". Zero yields an empty string, and the caller skips zero.
    // For bit 31 the mask is negative, and toHexString renders it as "80000000".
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
        // The separator goes only between names, so the result never starts with "|".
        if (builder.length() > 0) {
          builder.append("|");
        }
        builder.append(name);
      }
    }
    return builder.toString();
  }

  /** Names the set bits of a notification flags value, joined with "|". */
  private static String notificationFlagsToString(int flags) {
    StringBuilder builder = new StringBuilder();
    // This uses the same bit walk as the defaults, with ten named bits and no special case for -1.
    // For example 18 (0x12) gives "FLAG_ONGOING_EVENT|FLAG_AUTO_CANCEL", which the caller prints
    // as "flags: 0x12 (FLAG_ONGOING_EVENT|FLAG_AUTO_CANCEL)".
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
        if (builder.length() > 0) {
          builder.append("|");
        }
        builder.append(name);
      }
    }
    return builder.toString();
  }

  /**
   * Print the fields of the given {@link StreamletLogFactory}.
   */
  public static void dumpStreamItemPage(IndentingPrintWriter writer,
      StreamletLogFactory data, DumpContext dumpContext) {
    // Each optional field gets a line only when it is set, so absent fields leave no trace in the
    // dump.
    if (data.title != null) {
      writer.println("title: " + formatCharSequenceForDump(data.title, dumpContext));
    }
    // Ticker text is also skipped when it is empty, unlike the other text fields, which print
    // whenever they are non-null, even if empty.
    if (!TextUtils.isEmpty(data.tickerText)) {
      writer.println("tickerText: " + formatCharSequenceForDump(data.tickerText, dumpContext));
    }
    if (data.notificationContentText != null) {
      writer.println("text: " + formatCharSequenceForDump(data.notificationContentText,
          dumpContext));
    }
    if (data.notificationBigText != null) {
      writer.println("big text: " + formatCharSequenceForDump(data.notificationBigText,
          dumpContext));
    }
    if (data.subText != null) {
      writer.println("subtext: " + formatCharSequenceForDump(data.subText, dumpContext));
    }

    // The image provider header is always printed, and the loader's own dump writes one indent
    // level deeper.
    writer.println("image provider:");
    writer.increaseIndent();
    data.streamItemImageLoader.dump(writer);
    writer.decreaseIndent();

    if (data.hasCustomContentView) {
      // The content view is read only when the custom-view flag is set.
      RemoteViews contentView = data.contentView;
      writer.println("has custom content view");
      writer.println("  package: " + contentView.getPackage());
      writer.println("  layout id: " + contentView.getLayoutId());
    }
    // A when of 0 is treated as unset; any other value is read as epoch milliseconds and printed
    // through Date.toString in the default time zone.
    if (data.when != 0) {
      writer.println("when: " + new Date(data.when));
    }
    if (data.showChronometer) {
      writer.println("show chronometer");
    }

    CharSequence[] textLines = data.textLines;
    if (textLines != null) {
      // Verbose mode lists every line, each masked by the usual rule; otherwise only the line
      // count is printed.
      if (dumpContext.verbose) {
        writer.println("inbox lines:");
        writer.increaseIndent();
        for (CharSequence textLine : textLines) {
          writer.println(formatCharSequenceForDump(textLine, dumpContext));
        }
        writer.decreaseIndent();
      } else {
        writer.println("inbox style with " + textLines.length + " lines");
      }
    }

    // Print the messaging style
    ImmutableList<NotificationCompat.MessagingStyle.Message> messages = data.messages;
    if (messages != null) {
      writer.println("MessagingStyle");
      writer.increaseIndent();

      CharSequence name = data.displayName;
      // Display name and conversation title are printed even when null, and then show as "null".
      writer.println("Display Name: " + formatCharSequenceForDump(name, dumpContext));
      CharSequence conversationTitle = data.conversationTitle;
      writer.println("Conversation title: "
          + formatCharSequenceForDump(conversationTitle, dumpContext));
      // Print the messages, if there are any.
      int numMessages = messages.size();
      writer.println("messages (" + numMessages + "):");

      for (NotificationCompat.MessagingStyle.Message message : messages) {
        StringBuilder builder = new StringBuilder();
        // In masked mode a message prints like "[sender=(5 chars),timestamp1000,message=(12
        // chars)]".
        builder.append("[")
            .append("sender=")
            .append(formatCharSequenceForDump(message.getSender(), dumpContext))
            .append(",")
            .append("timestamp")
            .append(message.getTimestamp())
            .append(",")
            .append("message=")
            .append(formatCharSequenceForDump(message.getText(), dumpContext));

        // The MIME type is added only for messages that carry a data URI.
        if (message.getDataUri() != null) {
          builder.append(",")
              .append("mimetype=")
              .append(message.getDataMimeType());
        }
        builder.append("]");
        writer.println(builder);
      }
      writer.decreaseIndent();
    }

    if (data.displayIntent != null) {
      writer.println("has display intent");
    }

    int actionCount = data.getActionCount();
    // Verbose mode prints each action's index and title and then its details one level deeper
    // through dumpAction; otherwise only the count appears.
    if (actionCount > 0) {
      if (dumpContext.verbose) {
        writer.println("" + actionCount + " actions:");
        writer.increaseIndent();
        for (int i = 0; i < actionCount; i++) {
          NotificationCompat.Action action = data.getAction(i);
          writer.println("action " + i + ": "
              + formatCharSequenceForDump(action.title, dumpContext));
          writer.increaseIndent();
          dumpAction(writer, action, dumpContext);
          writer.decreaseIndent();
        }
        writer.decreaseIndent();
      } else {
        writer.println("" + actionCount + " actions");
      }
    }

    int wearableActionCount = data.getWearableActionsCount();
    // Wearable actions use the same layout as regular actions but are read through their own count
    // and accessor.
    if (wearableActionCount > 0) {
      if (dumpContext.verbose) {
        writer.println("" + wearableActionCount + " wearable actions:");
        writer.increaseIndent();
        for (int i = 0; i < wearableActionCount; i++) {
          NotificationCompat.Action action = data.getWearableAction(i);
          writer.println("action " + i + ": "
              + formatCharSequenceForDump(action.title, dumpContext));
          writer.increaseIndent();
          dumpAction(writer, action, dumpContext);
          writer.decreaseIndent();
        }
        writer.decreaseIndent();
      } else {
        writer.println("" + wearableActionCount + " wearable actions");
      }
    }

    int contentActionIndex = data.contentActionIndex;
    // -1 is skipped, and any other index is printed.
    if (contentActionIndex != -1) {
      writer.println("content action index: " + contentActionIndex);
    }

    int gravity = data.gravity;
    // Gravity is printed only when it differs from 80.
    if (gravity != 80) {
      writer.println("gravity: " + gravity);
    }

    if (data.getStartScrollBottom()) {
      writer.println("start scroll bottom");
    }
    // The layout hints are verbose-only, even when they are set.
    if (data.hintHideIcon && dumpContext.verbose) {
      writer.println("hint hide icon");
    }
    if (data.hintShowBackgroundOnly && dumpContext.verbose) {
      writer.println("hint show background only");
    }
    if (data.hintAvoidBackgroundClipping && dumpContext.verbose) {
      writer.println("hint avoid background clipping");
    }

    int hintScreenTimeout = data.hintScreenTimeout;
    if (hintScreenTimeout != 0 && dumpContext.verbose) {
      writer.println("hint screen timeout: " + hintScreenTimeout);
    }

    // Dump the BackingNotificationData, if any.
    BackingNotificationData notificationData = data.backingData;
    // Everything below prints only when backing data exists. That includes priority, group key,
    // sort key and progress, which are read from data itself rather than from the backing data.
    if (notificationData != null) {

      // Dump misc stuff that we pull out of the remote views.
      if (notificationData.remoteViewStrings != null) {
        // Indexes 0 and 1 are read directly, so a non-null array must have at least two entries.
        CharSequence[] parts = notificationData.remoteViewStrings;
        writer.println("remote view extracted title: "
            + formatCharSequenceForDump(parts[0], dumpContext));
        writer.println("remote view extracted text: "
            + formatCharSequenceForDump(parts[1], dumpContext));
      }

      int priority = data.priority;
      if (priority != 0) {
        writer.println("priority: " + priority);
      }

      int defaults = notificationData.notificationDefaults;
      if (defaults != 0) {
        // The value is shown both as hex and as names, e.g. 3 prints as "defaults: 0x3
        // (DEFAULT_SOUND|DEFAULT_VIBRATE)".
        String defaultsHex = Integer.toHexString(defaults);
        writer.println("defaults: 0x" + defaultsHex + " ("
            + notificationDefaultsToString(defaults) + ")");
      }

      int flags = notificationData.flags;
      if (flags != 0) {
        String flagsHex = Integer.toHexString(flags);
        writer.println("flags: 0x" + flagsHex + " (" + notificationFlagsToString(flags) +
                ")");
      }

      if (notificationData.hasCustomNotificationSound) {
        writer.println("has sound");
      }

      long[] vibrate = notificationData.requestedVibrate;
      if (vibrate != null) {
        // The vibration pattern goes through the long[] branch, so patterns longer than ten
        // entries show only their length.
        writer.println("vibrate: " + formatObjectForDump(vibrate, dumpContext));
      }

      if (data.contentIntent != null) {
        writer.println("has content intent");
        writer.increaseIndent();
        // The offline note is indented under the content intent line it belongs to.
        if (!data.contentIntentAvailableOffline) {
          writer.println("not available offline");
        }
        writer.decreaseIndent();
      }

      String groupKey = data.groupKey;
      if (groupKey != null) {
        writer.println("group key: " + groupKey);
        // Group summary status is reported only when a group key is present.
        if (data.groupSummary) {
          writer.println("is group summary");
        }
      }
      String sortKey = data.sortKey;
      if (sortKey != null) {
        writer.println("sort key: " + sortKey);
      }

      if (data.indeterminateProgress) {
        writer.println("indeterminate progress");
      }
      Float progress = data.progress;
      if (progress != null) {
        writer.printPair("progress", progress);
        writer.print("\n");
      }

      int customSizePreset = notificationData.customSizePreset;
      if (customSizePreset != 0) {
        writer.println("custom size preset: " + customSizePreset);
      }
      int customContentHeight = notificationData.customContentHeight;
      if (customContentHeight != 0) {
        writer.println("custom content height: " + customContentHeight);
      }
      if (notificationData.localOnly) {
        writer.println("local only");
      }
      // The full backing extras bundle is dumped only in verbose mode.
      if (dumpContext.verbose) {
        dumpExtras(writer, notificationData.extras, dumpContext);
      }

      // The blank line closes the backing data section and separates this item from whatever is
      // dumped after it.
      writer.print("\n");  // one extra empty line
    }
  }

  private static void dumpAction(IndentingPrintWriter writer, NotificationCompat.Action action,
      DumpContext dumpContext) {
    // An icon id of 0 means no resource icon, so a bitmap from the action extras is looked for
    // instead and shown only by its size. If neither exists, no icon line is printed.
    if (action.icon == 0) {
      Bundle extras = action.getExtras();
      if (extras != null) {
        Bitmap alternativeIcon = extras.getParcelable(
                        "com.google.android.wearable.stream.ACTION_ICON_BITMAP");
        if (alternativeIcon != null) {
          writer.println(
                  "icon (alternative): " + alternativeIcon.getWidth() + "x" +
                  alternativeIcon.getHeight());
        }
      }
    } else {
      writer.println("icon: " + action.icon);
    }
    writer.println("allow generated replies: " + action.getAllowGeneratedReplies());
    // The extender reads the action's wearable options, such as the offline flag and the three
    // labels below.
    NotificationCompat.Action.WearableExtender ae =
        new NotificationCompat.Action.WearableExtender(action);
    // Bit 1 of the extender flags marks the action as available offline.
    if (!ae.isAvailableOffline()) {
      writer.println("not available offline");
    }
    // Each label is skipped when it is null or empty.
    if (!TextUtils.isEmpty(ae.getInProgressLabel())) {
      writer.println("in progress label: " + formatCharSequenceForDump(ae.getInProgressLabel(),
          dumpContext));
    }
    if (!TextUtils.isEmpty(ae.getConfirmLabel())) {
      writer.println("confirmation label: " + formatCharSequenceForDump(ae.getConfirmLabel(),
          dumpContext));
    }
    if (!TextUtils.isEmpty(ae.getCancelLabel())) {
      writer.println("cancellation label: " + formatCharSequenceForDump(ae.getCancelLabel(),
          dumpContext));
    }
    RemoteInput[] remoteInputs = action.getRemoteInputs();
    // Every remote input always prints its label; result key, free-form setting, choices and
    // extras are added only in verbose mode.
    if (remoteInputs != null && remoteInputs.length > 0) {
      writer.println("" + remoteInputs.length + " remote inputs:");
      writer.increaseIndent();
      for (int i = 0; i < remoteInputs.length; i++) {
        RemoteInput remoteInput = remoteInputs[i];
        writer.println(
            "label: " + formatCharSequenceForDump(remoteInput.getLabel(), dumpContext));
        if (dumpContext.verbose) {
          writer.increaseIndent();
          writer.println("result key: " + String.valueOf(remoteInput.getResultKey()));
          writer.println("allow free form input: " + remoteInput.getAllowFreeFormInput());
          CharSequence[] choices = remoteInput.getChoices();
          if (choices != null) {
            writer.println("" + choices.length + " choices:");
            writer.increaseIndent();
            for (CharSequence choice : remoteInput.getChoices()) {
              writer.println(formatCharSequenceForDump(choice, dumpContext));
            }
            writer.decreaseIndent();
          }
          dumpExtras(writer, remoteInput.getExtras(), dumpContext);
          writer.decreaseIndent();
        }
      }
      writer.decreaseIndent();
    }

    Bundle extras = action.getExtras();
    // The remote intent bundle is decoded into its fields; if fromBundle returns null, nothing is
    // printed for it.
    if (extras != null &&
        extras.containsKey("com.google.android.wearable.preview.extra.REMOTE_INTENT")) {
        Bundle bundle = extras.getBundle(
                "com.google.android.wearable.preview.extra.REMOTE_INTENT");
        RemoteIntent remoteIntent = RemoteIntent.fromBundle(bundle);
        if (remoteIntent != null) {
          String pkg = remoteIntent.packageName;
          int type = remoteIntent.type;
          String remoteIntentAction = remoteIntent.action;
          int flags = remoteIntent.flags;
          writer.println("remote intent: package=" + pkg + "; type=" + type + "; action=" +
                  remoteIntentAction + "; flags=" + flags);
          if (dumpContext.verbose) {
            writer.increaseIndent();
            dumpExtras(writer, remoteIntent.extras, dumpContext);
            writer.decreaseIndent();
          }
        }
    }
    // The action extras are dumped whether or not the dump is verbose. The remote intent bundle
    // decoded above shows up here again, but only as its class name, because formatObjectForDump
    // does not look inside Bundles.
    if (extras != null) {
      dumpExtras(writer, extras, dumpContext);
    }
  }

  private static void dumpExtras(IndentingPrintWriter writer, Bundle extras,
      DumpContext context) {
    writer.println("extras:");
    writer.increaseIndent();
    // A null bundle still gets the "extras:" header, followed by one "null" line.
    if (extras == null) {
      writer.println("null");
    } else {
      // Keys are copied and sorted so that the output order does not depend on the Bundle's
      // iteration order, which keeps dumps comparable across runs.
      List<String> keys = new ArrayList<>(extras.keySet());
      Collections.sort(keys);
      int n = keys.size();
      for (int i = 0; i < n; i++) {
        String key = keys.get(i);
        Object value = extras.get(key);
        String displayValue = formatObjectForDump(value, context);
        writer.println(key + "=" + displayValue);
      }
    }
    writer.decreaseIndent();
  }
}
