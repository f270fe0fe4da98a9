/*
 * Implements LogDelegate by writing straight to android.util.Log under the caller's tag. debug,
 * debugFormat, debugLocationFailure and debugWithPrefix are gated by LogUtil.shouldLogDebug, which
 * also passes on any build that is not a user build. The debugLoggable methods, info and
 * verbose/verboseFormat check only Log.isLoggable for the tag. error, warn, wtf and the warn
 * variants always write. Where a check comes first, String.format runs only after it passes, so a
 * disabled level skips the formatting work.
 */
package unnamed;

import android.util.Log;

public final class DefaultLogDelegate implements LogDelegate {
   @Override
   public final void debug(String tag, String message) {
      if (LogUtil.shouldLogDebug(tag)) {
         Log.d(tag, message);
      }
   }

   @Override
   public final void debugFormat(String tag, String format, Object... args) {
      if (LogUtil.shouldLogDebug(tag)) {
         Log.d(tag, String.format(format, args));
      }
   }

   @Override
   public final void debugLoggable(String tag, String message) {
      if (Log.isLoggable(tag, Log.DEBUG)) {
         Log.d(tag, message);
      }
   }

   @Override
   public final void debugLoggableFormat(String tag, String format, Object... args) {
      if (Log.isLoggable(tag, Log.DEBUG)) {
         Log.d(tag, String.format(format, args));
      }
   }

   @Override
   public final void debugLoggableWithThrowable(String tag, Throwable throwable, String message) {
      if (Log.isLoggable(tag, Log.DEBUG)) {
         Log.d(tag, message, throwable);
      }
   }

   @Override
   public final void debugLocationFailure(Throwable throwable) {
      // Uses a fixed tag instead of a caller's tag, since this method takes none.
      String tag = "CPSLocationClient";
      if (LogUtil.shouldLogDebug(tag)) {
         Log.d(tag, "Getting last location failed.", throwable);
      }
   }

   @Override
   @Deprecated
   public final void debugWithPrefix(String tag, String prefix, String format, Object... args) {
      if (LogUtil.shouldLogDebug(tag)) {
         // concat puts the prefix directly before the formatted text with no separator. For
         // example, prefix "A:" and formatted text "x" give "A:x".
         Log.d(tag, prefix.concat(String.format(format, args)));
      }
   }

   @Override
   public final void error(String tag, String message) {
      Log.e(tag, message);
   }

   @Override
   public final void errorWithThrowable(String tag, Throwable throwable, String message) {
      Log.e(tag, message, throwable);
   }

   @Override
   public final void info(String tag, String message) {
      if (Log.isLoggable(tag, Log.INFO)) {
         Log.i(tag, message);
      }
   }

   @Override
   public final void verbose(String tag, String message) {
      if (Log.isLoggable(tag, Log.VERBOSE)) {
         Log.v(tag, message);
      }
   }

   @Override
   public final void verboseFormat(String tag, String format, Object... args) {
      if (Log.isLoggable(tag, Log.VERBOSE)) {
         Log.v(tag, String.format(format, args));
      }
   }

   @Override
   public final void verboseObjects(String format, Object... args) {
      // Always uses the ConnStatusModule tag, gated by shouldLogVerbose, which also passes on
      // builds that are not user builds.
      if (LogUtil.shouldLogVerbose("ConnStatusModule")) {
         Log.v("ConnStatusModule", String.format(format, args));
      }
   }

   @Override
   public final void warn(String tag, String message) {
      Log.w(tag, message);
   }

   @Override
   @Deprecated
   public final void warnChannel(String prefix, String format, Object... args) {
      // Writes without any loggability check, under the fixed ChannelIOProvider tag, with the
      // prefix joined directly to the formatted text.
      Log.w("ChannelIOProvider", prefix.concat(String.format(format, args)));
   }

   @Override
   public final void warnWithThrowable(String tag, Throwable throwable, String message) {
      Log.w(tag, message, throwable);
   }

   @Override
   @Deprecated
   public final void warnWithThrowableAndPrefix(String tag, String prefix, Throwable throwable, String format, Object... args) {
      // Writes without a check, joining the prefix directly to the formatted text and attaching
      // the throwable.
      Log.w(tag, prefix.concat(String.format(format, args)), throwable);
   }

   @Override
   public final void wtf(String tag, String message) {
      Log.wtf(tag, message);
   }
}
