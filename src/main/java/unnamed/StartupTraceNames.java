/*
 * Holds shared AccountableComponent constants, each created once at class load from a string equal
 * to its own field name with a capital first letter, so callers reuse one instance per trace.
 */
package unnamed;

public final class StartupTraceNames {
   /**
    * The first ten names start with Home and cover startup, flushes, contact resyncs, ambient
    * enter and exit, module sync, and commit and register steps.
    */
   public static final AccountableComponent homeActivity2Startup = AccountableComponent.of("HomeActivity2Startup");
   public static final AccountableComponent homeClearcutFlushSync = AccountableComponent.of("HomeClearcutFlushSync");
   public static final AccountableComponent homeClearcutFlushAsync = AccountableComponent.of("HomeClearcutFlushAsync");
   public static final AccountableComponent homeContactsFullResync = AccountableComponent.of("HomeContactsFullResync");
   public static final AccountableComponent homeContactsIncrementalResync = AccountableComponent.of("HomeContactsIncrementalResync");
   public static final AccountableComponent homeEnterAmbient = AccountableComponent.of("HomeEnterAmbient");
   public static final AccountableComponent homeExitAmbient = AccountableComponent.of("HomeExitAmbient");
   public static final AccountableComponent homeModuleSyncStartup = AccountableComponent.of("HomeModuleSyncStartup");
   public static final AccountableComponent homePhenotypeCommit = AccountableComponent.of("HomePhenotypeCommit");
   public static final AccountableComponent homePhenotypeRegister = AccountableComponent.of("HomePhenotypeRegister");
   /**
    * The last two names start with Reminders.
    */
   public static final AccountableComponent remindersAgsaRequest = AccountableComponent.of("RemindersAgsaRequest");
   public static final AccountableComponent remindersCompanionRpc = AccountableComponent.of("RemindersCompanionRpc");

   /**
    * Has no state; every member is static.
    */
   public StartupTraceNames() {
   }
}
