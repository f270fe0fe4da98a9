/*
 * Holds fixed event names, each wrapped once through NoPiiString.fromConstant, that callers pass
 * to the Primes performance library to label what they measure. All fields are static and final,
 * so every caller shares the same instances. Nothing here records or starts an event; the class
 * only supplies labels.
 */
package com.google.android.clockwork.common.syshealthlogging.constants;

import com.google.android.libraries.performance.primes.NoPiiString;

/** Event names used with Primes. */
public final class PrimesEvents {
    /**
     * The string, not the field name, is the label that reaches Primes. Changing the text
     * therefore changes the name under which events are reported.
     */
    public static final NoPiiString SELF_BIND = NoPiiString.fromConstant("SelfBind");
    private static final NoPiiString COMPANION_STATUS_ACTIVITY_CREATE =
        NoPiiString.fromConstant("CompanionStatusActivityOnCreate");
    /**
     * Names for home screen timings such as startup, launcher load and watch face screenshot. Each
     * one is a separate label, so two features must not share a string unless their events are
     * meant to merge.
     */
    public static final NoPiiString HOME_ACTIVITY2_STARTUP =
        NoPiiString.fromConstant("HomeActivity2Startup");
    public static final NoPiiString HOME_LAUNCHER_LOAD_TIME =
        NoPiiString.fromConstant("HomeLauncherLoadTime");
    public static final NoPiiString HOME_WATCH_FACE_SCREENSHOT =
        NoPiiString.fromConstant("HomeWatchFaceScreenshot");
    public static final NoPiiString HOME_CONTACTS_LOAD_CONTACTS =
        NoPiiString.fromConstant("HomeContactsLoad");
    public static final NoPiiString HOME_CONTACTS_HANDLE_COMPLICATION_TAP =
        NoPiiString.fromConstant("HomeContactsComplicationTap");
    public static final NoPiiString HOME_CONTACTS_FULL_RESYNC =
        NoPiiString.fromConstant("HomeContactsFullResync");
    public static final NoPiiString HOME_CONTACTS_INCREMENTAL_RESYNC =
        NoPiiString.fromConstant("HomeContactsIncrementalResync");
    private static final NoPiiString COMPANION_PHENOTYPE_COMMIT =
        NoPiiString.fromConstant("CompanionPhenotypeCommit");
    public static final NoPiiString HOME_PHENOTYPE_COMMIT =
        NoPiiString.fromConstant("HomePhenotypeCommit");
    public static final NoPiiString HOME_PHENOTYPE_LISTENERS =
        NoPiiString.fromConstant("HomePhenotypeFlagListeners");
    /**
     * Reported as HomePhenotypeRegister, which does not match the field name. Look up events by
     * this string.
     */
    public static final NoPiiString HOME_PHENOTYPE_FIRST_COMMIT =
            NoPiiString.fromConstant("HomePhenotypeRegister");
    public static final NoPiiString HOME_ENTER_AMBIENT =
        NoPiiString.fromConstant("HomeEnterAmbient");
    public static final NoPiiString HOME_EXIT_AMBIENT =
        NoPiiString.fromConstant("HomeExitAmbient");
    /**
     * Unlike its CamelCase neighbours, this label uses a dotted form. Keep it exactly as written
     * so events stay under the same label.
     */
    public static final NoPiiString AGENDA_CREATE_TIME =
        NoPiiString.fromConstant("AgendaActivity.Create");
    public static final NoPiiString REMINDERS_COMPANION_RPC =
        NoPiiString.fromConstant("RemindersCompanionRpc");
    public static final NoPiiString REMINDERS_AGSA_REQUEST =
        NoPiiString.fromConstant("RemindersAgsaRequest");

    /**
     * Labels for jank measurements. They are kept apart from the timing names above.
     */
    public static final NoPiiString HOME_LAUNCHER_REVEAL_JANK =
        NoPiiString.fromConstant("HomeLauncherRevealJank");
    public static final NoPiiString HOME_LAUNCHER_SCROLL_JANK =
        NoPiiString.fromConstant("HomeLauncherScrollJank");

    private static final NoPiiString HOME_STREAM_SCROLL_JANK =
        NoPiiString.fromConstant("HomeStreamScrollJank");
}
