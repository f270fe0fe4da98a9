/*
 * Keeps the current time zone ID and emits a TimeZoneChangedEvent on the module bus whenever an
 * ACTION_TIMEZONE_CHANGED broadcast carries a different ID. The constructor seeds the ID from the
 * default time zone, and initialize registers with the bus before registering the receiver.
 * destroy unregisters the receiver.
 */
package com.google.android.clockwork.home2.module.timezonestatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import java.util.TimeZone;

/**
 * Responsible for listening for time zone changes and
 * broadcasting <code>TimeZoneChangedEvents</code>.
 */
public final class TimeZoneStatusModule implements BasicModule, ModuleBus$Registrant {
    public Context mContext;
    public String mCurrentTimeZoneId;
    public ModuleBus mModuleBus;

    public final BroadcastReceiver mTimeZoneChangedReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String newTimeZoneId = intent.getStringExtra("time-zone");

                    // A broadcast naming the zone already stored emits nothing, so two broadcasts
                    // with the same new ID give only one event.
                    if (!newTimeZoneId.equals(mCurrentTimeZoneId)) {

                        mCurrentTimeZoneId = newTimeZoneId;
                        mModuleBus.emit(new TimeZoneChangedEvent(mCurrentTimeZoneId));
                    }
                }
            };

    public TimeZoneStatusModule(Context context) {
        mContext = context;
        // Seeding here means a first broadcast that matches the default zone is not reported as a
        // change.
        mCurrentTimeZoneId = TimeZone.getDefault().getID();
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        mModuleBus = moduleBus;

        mModuleBus.register(this);

        // The receiver is registered only after mModuleBus is set, since onReceive emits through
        // it.
        IntentFilter timeZoneIntentFilter = new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED);
        mContext.registerReceiver(mTimeZoneChangedReceiver, timeZoneIntentFilter);
    }

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
        ipw.increaseIndent();
        ipw.printPair("mCurrentTimeZoneId", mCurrentTimeZoneId);
        ipw.print("\n");
        ipw.decreaseIndent();
    }

    @Override
    public void destroy() {
        mContext.unregisterReceiver(mTimeZoneChangedReceiver);
    }
}
