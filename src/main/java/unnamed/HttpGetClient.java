/*
 * Performs blocking HTTP GETs and works out how long each response may be cached. fetch opens the
 * connection, reads the whole body into a byte array, and asks computeFreshnessLifetime for an
 * expiry from the Cache-Control, Date and Expires headers. That method uses parseHttpDate, which
 * tries three date layouts under one shared lock. fetch reports progress through AppIconListener
 * callbacks and returns null on a non-200 status or an I/O error.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.io.ByteStreams;
import java.util.TimeZone;


import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class HttpGetClient {
   private static final SimpleDateFormat rfc1123Format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
   private static final SimpleDateFormat rfc1036Format = new SimpleDateFormat("EEE, dd-MMM-yy HH:mm:ss Z", Locale.US);
   private static final SimpleDateFormat asctimeFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy", Locale.US);
   /**
    * Guards the shared SimpleDateFormat instances, which are not thread-safe.
    */
   private static final Object lock;
   private static final SimpleDateFormat[] dateFormats;

   static {
      // Only the asctime layout gets an explicit GMT zone, since its text has no zone field; the
      // other two layouts read the zone from the Z field.
      asctimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
      lock = new Object();
      dateFormats = new SimpleDateFormat[]{rfc1123Format, rfc1036Format, asctimeFormat};
   }

   /** Returns the time (in seconds) until which the response may be cached, or 0 if it must not be. */
   static long computeFreshnessLifetime(String cacheControl, String date, String expires, long now) {
      if (cacheControl != null) {
         // Directives are checked in order and the first deciding one wins: "max-age=60, no-cache"
         // returns now + 60, while "no-store, max-age=60" returns 0.
         for (String rawDirective : (Iterable<String>) Splitter.on(',').split(cacheControl)) {
            String directive = rawDirective.trim();
            if (directive.equals("no-cache") || directive.equals("no-store")) {
               return 0L;
            }

            if (directive.startsWith("max-age=")) {
               long maxAge;
               try {
                  // A malformed number such as "max-age=abc" makes the response uncacheable
                  // instead of failing the request.
                  maxAge = Long.parseLong(directive.substring(8));
               } catch (Exception e) {
                  return 0L;
               }

               return now + maxAge;
            }

            if (directive.equals("must-revalidate") || directive.equals("proxy-revalidate")) {
               return 0L;
            }
         }
      }

      // Reached only when Cache-Control is absent or holds no deciding directive. The lifetime is
      // Expires minus Date, so a Date of 10:00:00 and an Expires of 10:05:00 give now + 300.
      if (date != null && expires != null) {
         long dateSeconds;
         long expiresSeconds;
         try {
            // parseHttpDate returns milliseconds; dividing by 1000 puts both values in seconds.
            dateSeconds = parseHttpDate(date) / 1000L;
            expiresSeconds = parseHttpDate(expires) / 1000L;
         } catch (ParseException e) {
            LogUtil.errorWithThrowable("HttpGetClient", e, "Couldn't parse expiration timestamps from HTTP response");
            return 0L;
         }

         return now + expiresSeconds - dateSeconds;
      }

      return 0L;
   }

   static long parseHttpDate(String value) throws ParseException {
      synchronized(lock) {
         SimpleDateFormat[] formats = dateFormats;

         // Layouts are tried in array order and the first that parses wins; each failed parse is
         // swallowed.
         for(int i = 0; i < 3; ++i) {
            SimpleDateFormat format = formats[i];

            try {
               return format.parse(value).getTime();
            } catch (ParseException e) {
               // Try the next format.
            }
         }
      }

      // Built after the lock is released, once all three layouts have failed.
      StringBuilder message = new StringBuilder("Could not parse date value from header: ");
      message.append(value);
      throw new ParseException(message.toString(), 0);
   }

   /**
    * Waits up to 10 s to connect and up to 90 s per read, so it must be called off the main
    * thread.
    */
   public static final CachedResponse fetch(String url, long now, AppIconListener listener) {
      // Callback order: onFailure before connecting, then onSuccess for a non-200 status or
      // onFinish for a 200, then onCancel after either. onStart fires instead whenever an
      // IOException escapes, even after onFinish.
      listener.onFailure();
      LogUtil.debugLoggableFormat("HttpGetClient", "Performing HTTP GET: %s", url);

      HttpURLConnection conn = null;
      try {
         conn = (HttpURLConnection)(new URL(url)).openConnection();
         conn.setConnectTimeout(10000);
         conn.setReadTimeout(90000);
         conn.setDoInput(true);
         conn.connect();
         CachedResponse resp;
         if (conn.getResponseCode() != 200) {
            listener.onSuccess();
            LogUtil.error("HttpGetClient", "Failed to download response, HTTP " + conn.getResponseCode());
            resp = null;
         } else {
            listener.onFinish();
            resp = new CachedResponse();

            InputStream input = conn.getInputStream();
            InputStream bis = new BufferedInputStream(input);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
               // The whole body is held in memory, and both streams are closed even if the copy
               // throws.
               ByteStreams.copy(bis, baos);
            } finally {
               baos.close();
               bis.close();
            }

            resp.body = baos.toByteArray();
            resp.expiryTime = computeFreshnessLifetime(conn.getHeaderField("Cache-Control"), conn.getHeaderField("Date"), conn.getHeaderField("Expires"), now);
            // An expiry of 0 means the body is not cacheable, so nothing is logged for it.
            long life = resp.expiryTime - now;
            if (life > 0L) {
               LogUtil.debugLoggableFormat("HttpGetClient", "Resource is cachable for %s s.", life);
            }
         }

         listener.onCancel();
         return resp;
      } catch (IOException e) {
         listener.onStart();
         LogUtil.errorWithThrowable("HttpGetClient", e, "Failed to download response");
         return null;
      } finally {
         // conn is null only if opening the connection threw; otherwise it is disconnected on
         // every path, errors included.
         if (conn != null) {
            conn.disconnect();
         }
      }
   }
}
