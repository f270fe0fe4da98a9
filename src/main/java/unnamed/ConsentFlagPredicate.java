/*
 * Decodes a consent flag from a data item payload with ConsentDataItems. The constructor is
 * private, so the three shared instances are the only ones, each fixing a parse mode.
 */
package unnamed;

import com.google.android.clockwork.common.logging.consentdataitem.ConsentDataItems;

public final class ConsentFlagPredicate implements ByteArrayPredicate {
   private final int mode;
   public static final ConsentFlagPredicate DEFAULT_CHECK = new ConsentFlagPredicate(0);
   public static final ConsentFlagPredicate LOGGING_ENABLED_CHECK = new ConsentFlagPredicate(1);
   public static final ConsentFlagPredicate FALLBACK_CHECK = new ConsentFlagPredicate(2);

   @Override
   public boolean matches(byte[] bytes) {
      boolean result;
      // Mode 1 reads the flag stored under system_logging_enabled_le. Modes 0 and 2 both use the
      // default reporting-consent parse, so DEFAULT_CHECK and FALLBACK_CHECK behave alike.
      switch(this.mode) {
      case 0:
         result = ConsentDataItems.parseReportingConsent(bytes);
         break;
      case 1:
         result = ConsentDataItems.parseReportingConsentInternal(bytes, "system_logging_enabled_le");
         break;
      default:
         result = ConsentDataItems.parseReportingConsent(bytes);
      }

      return result;
   }

   private ConsentFlagPredicate(int mode) {
      this.mode = mode;
   }
}
