// Stand-in for the Play services clearcut client's event modifier (not served): the logging client
// passes each event through the modifiers of its logger before sending; a modifier gives the event
// to log, or null to drop it. No modifier is registered here.
package com.google.android.gms.clearcut;

public interface ClearcutLogger$EventModifier {
    ClearcutLogger.LogEventBuilder apply();
}
