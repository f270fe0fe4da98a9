/*
 * Prints human-readable dumps of notification actions to an indenting writer. dumpAction writes
 * the icon, the generated-reply flag, the wearable-extender labels, the remote inputs, an optional
 * remote intent and the action's extras. It sends every value through formatCharSequenceForDump or
 * formatObjectForDump. Those formatters turn text, boxed numbers, long arrays and bitmaps into
 * short strings. Text is hidden unless DumpContext.verbose is set or the device is an emulator.
 * Each nested block raises the writer's indent before its lines and lowers it after, so the
 * caller's indent is restored on return.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import android.text.TextUtils;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.tmp.common.stream.RemoteIntent;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.WatchStreamDumper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Dumps the stream state. */
public final class WatchStreamDumperImpl extends WatchStreamDumper {

  /**
   * Hands the context and verbose flag straight to the WatchStreamDumper base.
   */
  public WatchStreamDumperImpl(Context context, boolean verbose) {
    super(context, verbose);
  }

  /**
   * dumpContext decides whether label and choice text is visible. It also decides whether remote
   * input details and remote intent extras are printed at all.
   */
  public static void dumpAction(
      IndentingPrintWriter writer,
      NotificationCompat.Action action,
      DumpContext dumpContext) {
    // A nonzero resource id is printed as a raw number. Otherwise a bitmap under the wearable icon
    // extra is reported by size only, as in "icon (alternative): 48x48". If neither exists, no
    // icon line is written.
    if (action.icon != 0) {
      writer.println("icon: " + action.icon);
    } else {
      Bitmap altIcon =
          action.getExtras().getParcelable("com.google.android.wearable.stream.ACTION_ICON_BITMAP");
      if (altIcon != null) {
        int width = altIcon.getWidth();
        int height = altIcon.getHeight();
        writer.println("icon (alternative): " + width + "x" + height);
      }
    }
    boolean allowGeneratedReplies = action.getAllowGeneratedReplies();
    writer.println("allow generated replies: " + allowGeneratedReplies);
    NotificationCompat.Action.WearableExtender extender =
        new NotificationCompat.Action.WearableExtender(action);
    // The offline line appears only when the flag is false, so its absence means the action is
    // available offline.
    if (!extender.isAvailableOffline()) {
      writer.println("not available offline");
    }
    // Each of the three labels is printed only when it is nonempty. The label goes through the
    // formatter, so its text is replaced by a length outside verbose or emulator mode.
    if (!TextUtils.isEmpty(extender.getInProgressLabel())) {
      String inProgressLabel =
          String.valueOf(formatCharSequenceForDump(extender.getInProgressLabel(), dumpContext));
      writer.println((inProgressLabel.length() != 0) ? "in progress label: ".concat(inProgressLabel)
                                         : new String("in progress label: "));
    }
    if (!TextUtils.isEmpty(extender.getConfirmLabel())) {
      String confirmLabel =
          String.valueOf(formatCharSequenceForDump(extender.getConfirmLabel(), dumpContext));
      writer.println((confirmLabel.length() != 0) ? "confirmation label: ".concat(confirmLabel)
                                         : new String("confirmation label: "));
    }
    if (!TextUtils.isEmpty(extender.getCancelLabel())) {
      String cancelLabel =
          String.valueOf(formatCharSequenceForDump(extender.getCancelLabel(), dumpContext));
      writer.println((cancelLabel.length() != 0) ? "cancellation label: ".concat(cancelLabel)
                                         : new String("cancellation label: "));
    }
    // The inputs are listed under a count header, such as "2 remote inputs:", with one indented
    // label line each. A null or empty array prints nothing.
    RemoteInput[] remoteInputs = action.getRemoteInputs();
    if (remoteInputs != null) {
      int length = remoteInputs.length;
      if (length > 0) {
        writer.println(length + " remote inputs:");
        writer.increaseIndent();
        for (int i = 0; i < length; i++) {
          RemoteInput remoteInput = remoteInputs[i];
          // A null label makes the formatter return null, and String.valueOf turns that into
          // "null", so the line reads "label: null".
          String label =
              String.valueOf(formatCharSequenceForDump(remoteInput.getLabel(), dumpContext));
          writer.println((label.length() != 0) ? "label: ".concat(label)
                                             : new String("label: "));
          // Verbose mode adds a further indented block per input with the result key, the
          // free-form flag, the choices and the input's own extras.
          if (dumpContext.verbose) {
            writer.increaseIndent();
            String resultKey = String.valueOf(remoteInput.getResultKey());
            writer.println((resultKey.length() != 0) ? "result key: ".concat(resultKey)
                                                    : new String("result key: "));
            boolean allowFreeFormInput = remoteInput.getAllowFreeFormInput();
            writer.println("allow free form input: " + allowFreeFormInput);
            // When choices exist they print as a count line followed by one formatted line per
            // choice, one level deeper.
            if (remoteInput.getChoices() != null) {
              writer.println(remoteInput.getChoices().length + " choices:");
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
    }
    Bundle extras = action.getExtras();
    if (extras.containsKey("com.google.android.wearable.preview.extra.REMOTE_INTENT")) {
      RemoteIntent remoteIntent =
          RemoteIntent.fromBundle(
              extras.getBundle("com.google.android.wearable.preview.extra.REMOTE_INTENT"));
      // fromBundle may give null, in which case nothing is printed for the remote intent.
      if (remoteIntent != null) {
        String packageName = remoteIntent.packageName;
        int type = remoteIntent.type;
        String intentAction = remoteIntent.action;
        int flags = remoteIntent.flags;
        // The capacity is only a size hint covering the fixed text, the integer digits and both
        // strings. A wrong estimate costs a resize, not a wrong result.
        writer.println(new StringBuilder(String.valueOf(packageName).length() + 69
                + String.valueOf(intentAction).length())
                .append("remote intent: package=")
                .append(packageName)
                .append("; type=")
                .append(type)
                .append("; action=")
                .append(intentAction)
                .append("; flags=")
                .append(flags)
                .toString());
        if (dumpContext.verbose) {
          writer.increaseIndent();
          dumpExtras(writer, remoteIntent.extras, dumpContext);
          writer.decreaseIndent();
        }
      }
    }
    // The full extras bundle is dumped last, so the icon and remote intent keys reported above
    // appear here again as raw entries.
    dumpExtras(writer, action.getExtras(), dumpContext);
  }

  /**
   * Prints "extras:" and then one "key=value" line per entry, one level deeper. A null bundle
   * prints a single "null" line. Keys are sorted so the output order is stable between dumps. A
   * null value prints as "key=null" because formatObjectForDump returns null for it.
   */
  private static void dumpExtras(IndentingPrintWriter
      writer, Bundle bundle, DumpContext dumpContext) {
    writer.println("extras:");
    writer.increaseIndent();
    if (bundle == null) {
      writer.println("null");
    } else {
      List keys = new ArrayList(bundle.keySet());
      Collections.sort(keys);
      int size = keys.size();
      for (int i = 0; i < size; i++) {
        String key = (String) keys.get(i);
        String formattedValue = formatObjectForDump(bundle.get(key), dumpContext);
        writer.println(new StringBuilder(String.valueOf(key).length() + 1
                + String.valueOf(formattedValue).length())
                .append(key)
                .append("=")
                .append(formattedValue)
                .toString());
      }
    }
    writer.decreaseIndent();
  }

  /**
   * Returns null only for null input. Visible text of up to 100 chars is kept whole with its
   * length, so "hello" becomes "hello (5 chars)".
   */
  public static String formatCharSequenceForDump(CharSequence charSequence, DumpContext dumpContext) {
    if (charSequence == null) {
      return null;
    }
    // Text content is only shown in verbose mode or on the emulator; otherwise just its length.
    if (dumpContext.verbose || CalendarFilter.inEmulator()) {
      if (charSequence.length() <= 100) {
        String text = charSequence.toString();
        int length = charSequence.length();
        return new StringBuilder(String.valueOf(text).length() + 20)
                .append(text)
                .append(" (")
                .append(length)
                .append(" chars)")
                .toString();
      }
      // Longer text is cut to its first 100 chars. A 250-char input gives those 100 chars followed
      // by "... (250 chars)".
      String truncated = charSequence.subSequence(0, 100).toString();
      int fullLength = charSequence.length();
      return new StringBuilder(String.valueOf(truncated).length() + 23)
              .append(truncated)
              .append("... (")
              .append(fullLength)
              .append(" chars)")
              .toString();
    }
    // Hidden mode keeps only the length, so "hello" becomes "(5 chars)" and no content reaches the
    // dump.
    int hiddenLength = charSequence.length();
    return new StringBuilder(19).append("(").append(hiddenLength).append(" chars)").toString();
  }

  /**
   * Boxed primitives print with toString, and text follows the hiding rules of
   * formatCharSequenceForDump. Any type not handled here prints only its class name. For example,
   * a Character prints as "java.lang.Character", so its value never appears.
   */
  public static String formatObjectForDump(Object object, DumpContext dumpContext) {
    if (object == null) {
      return null;
    }
    if ((object instanceof Boolean) || (object instanceof Byte) ||
            (object instanceof Short) || (object instanceof Integer) ||
            (object instanceof Long)||
            (object instanceof Float) || (object instanceof Double)) {
      return object.toString();
    }
    if ((object instanceof String) || (object instanceof CharSequence)) {
      return formatCharSequenceForDump(object.toString(), dumpContext);
    }
    // For example, new long[]{1, 2} gives "long[2] {1, 2}", while an 11-element array gives only
    // "long[11]".
    if (object instanceof long[]) {
      long[] longs = (long[]) object;
      StringBuilder stringBuilder = new StringBuilder("long[");
      int length = longs.length;
      stringBuilder.append(length).append("]");
      // Only short arrays have their elements listed.
      if (length <= 10) {
        stringBuilder.append(" {");
        // The first flag places ", " only between elements, never before the first one.
        boolean first = true;
        for (int i = 0; i < length; i++) {
          long value = longs[i];
          if (!first) {
            stringBuilder.append(", ");
          }
          stringBuilder.append(value);
          first = false;
        }
        stringBuilder.append("}");
      }
      return stringBuilder.toString();
    } else if (!(object instanceof Bitmap)) {
      // Other array types also fall here and show their JVM class name, so an int[] prints as
      // "[I".
      return object.getClass().getName();
    } else {
      Bitmap bitmap = (Bitmap) object;
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      // A bitmap shows only its size, as in "(48x48 bitmap)".
      return new StringBuilder(32)
              .append("(")
              .append(width)
              .append("x")
              .append(height)
              .append(" bitmap)")
              .toString();
    }
  }

  /** Context for stream state dumping on Wear. */
  public static final class DumpContext {
    public final Map appNameMap = new HashMap();
    public final Context context;
    /**
     * This single flag is what dumpAction and both formatters check before revealing text or
     * printing extra detail.
     */
    public final boolean verbose;

    public DumpContext(Context context, boolean verbose) {
      this.context = context;
      this.verbose = verbose;
    }
  }
}
