/*
 * Lists the interactions that open the Assistant, each carrying a fixed lowercase label string
 * that need not match the constant's name, as JOVI_HEADER_CARD shows.
 */
package unnamed;

/** Defines interactions which trigger entry into Assistant. */
public enum AssistantEntryPoint {
    LAUNCHER("launcher"),
    LONG_PRESS("long_press"),
    COMPLICATION("complication"),
    HOTWORD_LE("hotword_le"),
    JOVI_HEADER_CARD("jovi_header"),
    JOVI_SEARCH_SPRINGBOARD("jovi_springboard"),
    UNKNOWN_VOICE_ASSIST("unknown_voice"),
    UNKNOWN_ASSIST("unknown_assist"),
    UNKNOWN_UNKNOWN("unknown");

    public final String label;

    AssistantEntryPoint(String label) {
        this.label = label;
    }
}
