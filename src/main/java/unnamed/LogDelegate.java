/*
 * Logging backend that LogUtil forwards every static call to, through its volatile delegate field.
 * DefaultLogDelegate writes under the tag it is given. PrefixedLogDelegate writes under one fixed
 * tag and turns the first argument into a bracketed category. Three methods are deprecated, each
 * joining a prefix to formatted text. debugLocationFailure and verboseObjects choose their own
 * source name instead of taking a tag.
 */
package unnamed;

public interface LogDelegate {
   void debug(String tag, String message);

   void debugFormat(String tag, String format, Object... args);

   void debugLoggable(String tag, String message);

   void debugLoggableFormat(String tag, String format, Object... args);

   void debugLoggableWithThrowable(String tag, Throwable throwable, String message);

   void debugLocationFailure(Throwable throwable);

   @Deprecated
   void debugWithPrefix(String tag, String prefix, String format, Object... args);

   void error(String tag, String message);

   void errorWithThrowable(String tag, Throwable throwable, String message);

   void info(String tag, String message);

   void verbose(String tag, String message);

   void verboseFormat(String tag, String format, Object... args);

   void verboseObjects(String format, Object... args);

   void warn(String tag, String message);

   @Deprecated
   void warnChannel(String prefix, String format, Object... args);

   void warnWithThrowable(String tag, Throwable throwable, String message);

   @Deprecated
   void warnWithThrowableAndPrefix(String tag, String prefix, Throwable throwable, String format, Object... args);

   void wtf(String tag, String message);
}
