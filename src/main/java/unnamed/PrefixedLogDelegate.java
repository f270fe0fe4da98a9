/*
 * LogDelegate that writes all output under the single tag "HOME" and moves the caller's tag into
 * the message as a bracketed category. Its gating checks ask about HOME, not the category, so only
 * HOME's loggability and the build type decide what is written. error, warn, warnWithThrowable,
 * wtf, warnChannel and warnWithThrowableAndPrefix write without any check. Elsewhere, formatting
 * runs only after the check passes.
 */
package unnamed;

import android.util.Log;

public final class PrefixedLogDelegate implements LogDelegate {
   /**
    * Every Log call in this class uses this tag. The category arguments only shape the message
    * text.
    */
   private final String tag = "HOME";

   /**
    * Returns "[category]" followed by the message (a null message prints as "null"). For example,
    * category Net and message "up" give "[Net]up". The capacity adds 2 for the brackets.
    */
   private static String formatMessage(String category, String message) {
      String normalized = String.valueOf(message);
      int capacity = category.length() + normalized.length() + 2;
      return new StringBuilder(capacity).append('[').append(category).append(']').append(normalized).toString();
   }

   /**
    * Formats first, then wraps. For example, category "Net", format "%d up" and argument 3 give
    * "[Net]3 up".
    */
   private static String formatMessageWithArgs(String category, String format, Object... args) {
      String message = String.format(format, args);
      return formatMessage(category, message);
   }

   @Override
   public final void debug(String category, String message) {
      String tag = this.tag;
      if (LogUtil.shouldLogDebug(tag)) {
         message = formatMessage(category, message);
         Log.d(tag, message);
      }

   }

   @Override
   public final void debugFormat(String category, String format, Object... args) {
      String tag = this.tag;
      if (LogUtil.shouldLogDebug(tag)) {
         String message = formatMessageWithArgs(category, format, args);
         Log.d(tag, message);
      }

   }

   @Override
   public final void debugLoggable(String category, String message) {
      String tag = this.tag;
      if (Log.isLoggable(tag, Log.DEBUG)) {
         message = formatMessage(category, message);
         Log.d(tag, message);
      }

   }

   @Override
   public final void debugLoggableFormat(String category, String format, Object... args) {
      String tag = this.tag;
      if (Log.isLoggable(tag, Log.DEBUG)) {
         String message = formatMessageWithArgs(category, format, args);
         Log.d(tag, message);
      }

   }

   @Override
   public final void debugLoggableWithThrowable(String category, Throwable throwable, String message) {
      String tag = this.tag;
      if (Log.isLoggable(tag, Log.DEBUG)) {
         message = formatMessage(category, message);
         Log.d(tag, message, throwable);
      }

   }

   @Override
   public final void debugLocationFailure(Throwable throwable) {
      String tag = this.tag;
      if (LogUtil.shouldLogDebug(tag)) {
         // Uses the fixed category CPSLocationClient, since this method takes no caller tag.
         String message = formatMessage("CPSLocationClient", "Getting last location failed.");
         Log.d(tag, message, throwable);
      }

   }

   @Override
   @Deprecated
   public final void debugWithPrefix(String category, String prefix, String format, Object... args) {
      String tag = this.tag;
      if (LogUtil.shouldLogDebug(tag)) {
         format = String.format(format, args);
         // The deprecated variants give two bracketed segments before the text. For example,
         // category "Net", prefix "p" and text "x" give "[Net][p]x".
         prefix = String.format("[%s][%s]%s", category, prefix, format);
         Log.d(tag, prefix);
      }

   }

   @Override
   public final void error(String category, String message) {
      String tag = this.tag;
      message = formatMessage(category, message);
      Log.e(tag, message);
   }

   @Override
   public final void errorWithThrowable(String category, Throwable throwable, String message) {
      String tag = this.tag;
      message = formatMessage(category, message);
      Log.e(tag, message, throwable);
   }

   @Override
   public final void info(String category, String message) {
      String tag = this.tag;
      if (Log.isLoggable(tag, Log.INFO)) {
         message = formatMessage(category, message);
         Log.i(tag, message);
      }

   }

   @Override
   public final void verbose(String category, String message) {
      String tag = this.tag;
      if (Log.isLoggable(tag, Log.VERBOSE)) {
         message = formatMessage(category, message);
         Log.v(tag, message);
      }

   }

   @Override
   public final void verboseFormat(String category, String format, Object... args) {
      String tag = this.tag;
      if (Log.isLoggable(tag, Log.VERBOSE)) {
         // The category parameter is reused to hold the finished message.
         category = formatMessageWithArgs(category, format, args);
         Log.v(tag, category);
      }

   }

   @Override
   public final void verboseObjects(String format, Object... args) {
      String tag = this.tag;
      if (LogUtil.shouldLogVerbose(tag)) {
         // Gated by shouldLogVerbose on HOME, which also passes on builds that are not user
         // builds, and uses the fixed category ConnStatusModule.
         format = formatMessageWithArgs("ConnStatusModule", format, args);
         Log.v(tag, format);
      }

   }

   @Override
   public final void warn(String category, String message) {
      String tag = this.tag;
      message = formatMessage(category, message);
      Log.w(tag, message);
   }

   @Override
   @Deprecated
   public final void warnChannel(String prefix, String format, Object... args) {
      String tag = this.tag;
      String channel = "ChannelIOProvider";
      String formatted = String.format(format, args);
      String pattern = "[%s][%s]%s";
      // Writes without a check, with ChannelIOProvider as the first bracket and the caller's
      // prefix as the second.
      formatted = String.format(pattern, channel, prefix, formatted);
      Log.w(tag, formatted);
   }

   @Override
   public final void warnWithThrowable(String category, Throwable throwable, String message) {
      String tag = this.tag;
      message = formatMessage(category, message);
      Log.w(tag, message, throwable);
   }

   @Override
   @Deprecated
   public final void warnWithThrowableAndPrefix(String category, String prefix, Throwable throwable, String format, Object... args) {
      String tag = this.tag;
      String formatted = String.format(format, args);
      // Writes without a check, in the same two-bracket form as debugWithPrefix, and attaches the
      // throwable.
      format = String.format("[%s][%s]%s", category, prefix, formatted);
      Log.w(tag, format, throwable);
   }

   @Override
   public final void wtf(String category, String message) {
      String tag = this.tag;
      message = formatMessage(category, message);
      Log.wtf(tag, message);
   }
}
