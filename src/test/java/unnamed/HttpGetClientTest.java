/*
 * Pins down HttpGetClient.computeFreshnessLifetime, which takes Cache-Control, Date, Expires and
 * the current time. It returns an expiry time, or 0 when the response must not be cached.
 * Cache-Control is read left to right, and the first deciding directive wins. no-cache, no-store,
 * must-revalidate, proxy-revalidate and an unparsable max-age all give 0, while max-age=N gives
 * now + N. Without a deciding directive, the result is now + (Expires - Date) in seconds, or 0
 * when either date is missing or unparsable. parseHttpDate accepts the three HTTP date formats.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.text.ParseException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cache freshness rules of the HTTP client: Cache-Control directives first, then Expires - Date. */
@RunWith(RobolectricTestRunner.class)
public final class HttpGetClientTest {
  /**
   * The current time, in the same seconds as the results: max-age=60 adds 60 to it.
   */
  private static final long NOW = 1_000_000L;
  private static final String DATE = "Sun, 06 Nov 1994 08:49:37 GMT";
  /**
   * This is ten minutes after DATE, so Expires - Date is 600 seconds when the two are passed in
   * that order.
   */
  private static final String DATE_PLUS_10_MIN = "Sun, 06 Nov 1994 08:59:37 GMT";

  @Test
  public void noCacheAndNoStoreForbidCaching() {
    assertEquals(0, HttpGetClient.computeFreshnessLifetime("no-cache", null, null, NOW));
    // no-store gives 0 even though the dates alone would give 600.
    assertEquals(0, HttpGetClient.computeFreshnessLifetime("no-store", DATE, DATE_PLUS_10_MIN, NOW));
  }

  @Test
  public void maxAgeGivesNowPlusSeconds() {
    assertEquals(NOW + 60, HttpGetClient.computeFreshnessLifetime("max-age=60", null, null, NOW));
    assertEquals(
        NOW + 60, HttpGetClient.computeFreshnessLifetime("public, max-age=60", null, null, NOW));
  }

  @Test
  public void firstDecidingDirectiveWins() {
    assertEquals(
        NOW + 60, HttpGetClient.computeFreshnessLifetime("max-age=60, no-store", null, null, NOW));
    // The same two directives in the other order give 0, so whichever directive comes first
    // decides.
    assertEquals(
        0, HttpGetClient.computeFreshnessLifetime("no-store, max-age=60", null, null, NOW));
  }

  @Test
  public void unparsableMaxAgeForbidsCaching() {
    assertEquals(0, HttpGetClient.computeFreshnessLifetime("max-age=soon", null, null, NOW));
    // An empty max-age value is unparsable too and gives 0.
    assertEquals(0, HttpGetClient.computeFreshnessLifetime("max-age=", null, null, NOW));
  }

  @Test
  public void revalidationForbidsCaching() {
    // must-revalidate gives 0 even with dates that would give 600.
    assertEquals(0, HttpGetClient.computeFreshnessLifetime("must-revalidate", DATE, DATE_PLUS_10_MIN, NOW));
    assertEquals(0, HttpGetClient.computeFreshnessLifetime("proxy-revalidate", null, null, NOW));
  }

  @Test
  public void withoutDecidingDirectiveUsesExpiresMinusDate() {
    assertEquals(NOW + 600, HttpGetClient.computeFreshnessLifetime(null, DATE, DATE_PLUS_10_MIN, NOW));
    assertEquals(
        NOW + 600, HttpGetClient.computeFreshnessLifetime("public", DATE, DATE_PLUS_10_MIN, NOW));
    // Expires before Date gives a time in the past.
    assertEquals(NOW - 600, HttpGetClient.computeFreshnessLifetime(null, DATE_PLUS_10_MIN, DATE, NOW));
  }

  @Test
  public void missingOrBadDatesForbidCaching() {
    assertEquals(0, HttpGetClient.computeFreshnessLifetime(null, null, null, NOW));
    assertEquals(0, HttpGetClient.computeFreshnessLifetime(null, DATE, null, NOW));
    // An unparsable Date value gives 0, just like a missing one.
    assertEquals(0, HttpGetClient.computeFreshnessLifetime(null, "yesterday", DATE, NOW));
  }

  @Test
  public void parsesAllThreeHttpDateFormats() throws ParseException {
    // 784111777000 milliseconds since the epoch. It is written below in RFC 1123 form, in RFC 850
    // form with a two-digit year, and in asctime form with a space-padded day.
    long expected = 784111777000L;
    assertEquals(expected, HttpGetClient.parseHttpDate("Sun, 06 Nov 1994 08:49:37 GMT"));
    assertEquals(expected, HttpGetClient.parseHttpDate("Sunday, 06-Nov-94 08:49:37 GMT"));
    assertEquals(expected, HttpGetClient.parseHttpDate("Sun Nov  6 08:49:37 1994"));
  }

  @Test
  public void rejectsUnknownDateFormat() {
    // ISO 8601 is none of the three formats, so it is refused with ParseException.
    assertThrows(ParseException.class, () -> HttpGetClient.parseHttpDate("1994-11-06T08:49:37Z"));
  }
}
