/*
 * Static logging facade in which each method forwards to the current delegate. Because the field
 * is volatile, assigning a new LogDelegate to LogUtil.delegate redirects all later calls from
 * every thread. infoFormat formats its message before calling the delegate, while the other format
 * methods pass their arguments through. The build-type checks here are also what the delegates use
 * to gate debug and verbose output.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

public final class LogUtil {
   public static volatile LogDelegate delegate = new DefaultLogDelegate();

   public static String describe(Object owner, String... parts) {
      StringBuilder builder = new StringBuilder();
      builder.append('[');

      for(int i = 0; i < parts.length; ++i) {
         String part = parts[i];
         if (builder.length() > 1) {
            builder.append(",");
         }

         builder.append(part);
      }

      builder.append("]@");
      String hash = Integer.toHexString(System.identityHashCode(owner));
      builder.append(hash);
      builder.append(' ');
      return builder.toString();
   }

   public static void debugLoggable(String tag, String message) {
      delegate.debugLoggable(tag, message);
   }

   public static void debugLoggableFormat(String tag, String format, Object... args) {
      delegate.debugLoggableFormat(tag, format, args);
   }

   public static void debugLoggableWithThrowable(String tag, Throwable throwable, String message) {
      delegate.debugLoggableWithThrowable(tag, throwable, message);
   }

   public static void debug(String tag, String message) {
      delegate.debug(tag, message);
   }

   public static void debugFormat(String tag, String format, Object... args) {
      delegate.debugFormat(tag, format, args);
   }

   public static void error(String tag, String message) {
      delegate.error(tag, message);
   }

   public static void errorWithThrowable(String tag, Throwable throwable, String message) {
      delegate.errorWithThrowable(tag, throwable, message);
   }

   public static void info(String tag, String message) {
      delegate.info(tag, message);
   }

   public static void infoFormat(String tag, String format, Object... args) {
      // The message is formatted even when the delegate then decides not to log it.
      delegate.info(tag, String.format(format, args));
   }

   public static void verbose(String tag, String message) {
      delegate.verbose(tag, message);
   }

   public static void verboseFormat(String tag, String format, Object... args) {
      delegate.verboseFormat(tag, format, args);
   }

   public static void warn(String tag, String message) {
      delegate.warn(tag, message);
   }

   public static void warnWithThrowable(String tag, Throwable throwable, String message) {
      delegate.warnWithThrowable(tag, throwable, message);
   }

   public static void wtf(String tag, String message) {
      delegate.wtf(tag, message);
   }

   @Deprecated
   public static void debugWithPrefix(String tag, String prefix, String format, Object... args) {
      delegate.debugWithPrefix(tag, prefix, format, args);
   }

   @Deprecated
   public static void warnWithThrowableAndPrefix(String tag, String prefix, Throwable throwable, String format, Object... args) {
      delegate.warnWithThrowableAndPrefix(tag, prefix, throwable, format, args);
   }

   public static boolean isDebuggable(String tag) {
      return Log.isLoggable(tag, Log.DEBUG);
   }

   public static boolean shouldLogDebug(String tag) {
      boolean result;
      // Returns false only when the tag is not debug-loggable and the build type is "user". On any
      // other build type, the result is true for every tag.
      if (!isDebuggable(tag) && isUserBuild()) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   static boolean isUserBuild() {
      return Build.TYPE.equals("user");
   }

   public static boolean shouldLogVerbose(String tag) {
      boolean result;
      // Leaving this block through break is the only way to return false. That happens when the
      // tag is not verbose-loggable and Build.TYPE is "user".
      userBuild: {
         result = true;
         if (!Log.isLoggable(tag, Log.VERBOSE)) {
            String buildType = Build.TYPE;
            String userType = "user";
            if (buildType.equals(userType)) {
               break userBuild;
            }
         }

         return result;
      }

      result = false;
      return result;
   }

   public static void verboseObjects(String format, Object... args) {
      delegate.verboseObjects(format, args);
   }
}
