/*
 * Builds a setup message of type 2 that wraps an event of the type fixed at construction, together
 * with the id of the command it answers.
 */
package com.google.android.clockwork.common.setup.comm;

import com.google.android.clockwork.api.common.setup.nano.Event;
import com.google.android.clockwork.api.common.setup.nano.SetupMessage;
import com.google.android.clockwork.calendar.CalendarFilter;

final class DefaultSetupController$EventMessageBuilder {
    /**
     * Stays 0 unless set before build; DefaultSetupController.handleEvent reads 0 as an event tied
     * to no request.
     */
    public long commandId;
    private final int type;

    public DefaultSetupController$EventMessageBuilder(int type) {
        this.type = type;
    }

    public final SetupMessage build() {
        SetupMessage setupMessage = new SetupMessage();
        setupMessage.type = 2;
        setupMessage.event = new Event();
        setupMessage.event.type = this.type;
        setupMessage.event.commandId = this.commandId;
        CalendarFilter.logDOrNotUser("SetupController", "built event: %d", Integer.valueOf(this.type));
        return setupMessage;
    }
}
