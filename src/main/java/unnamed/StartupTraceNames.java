package unnamed;

import com.google.android.libraries.performance.primes.NoPiiString;

/**
 * One shared NoPiiString per traced operation, each created at class load. The class
 * holds no state, so its instances carry nothing.
 */
public final class StartupTraceNames {
   public static final NoPiiString homeActivity2Startup = NoPiiString.fromConstant("HomeActivity2Startup");
   public static final NoPiiString homeClearcutFlushSync = NoPiiString.fromConstant("HomeClearcutFlushSync");
   public static final NoPiiString homeClearcutFlushAsync = NoPiiString.fromConstant("HomeClearcutFlushAsync");
   public static final NoPiiString homeContactsFullResync = NoPiiString.fromConstant("HomeContactsFullResync");
   public static final NoPiiString homeContactsIncrementalResync = NoPiiString.fromConstant("HomeContactsIncrementalResync");
   public static final NoPiiString homeEnterAmbient = NoPiiString.fromConstant("HomeEnterAmbient");
   public static final NoPiiString homeExitAmbient = NoPiiString.fromConstant("HomeExitAmbient");
   public static final NoPiiString homeModuleSyncStartup = NoPiiString.fromConstant("HomeModuleSyncStartup");
   public static final NoPiiString homePhenotypeCommit = NoPiiString.fromConstant("HomePhenotypeCommit");
   public static final NoPiiString homePhenotypeRegister = NoPiiString.fromConstant("HomePhenotypeRegister");
   public static final NoPiiString remindersAgsaRequest = NoPiiString.fromConstant("RemindersAgsaRequest");
   public static final NoPiiString remindersCompanionRpc = NoPiiString.fromConstant("RemindersCompanionRpc");

   public StartupTraceNames() {
   }
}
