/*
 * Keeps a flag of whether NFC is enabled and publishes it as an NfcStateEvent. initialize reads
 * the adapter's current state, builds an NfcStateManager whose callback is bound to this module,
 * and then registers on the bus. destroy unregisters the manager's receiver when it has one, so
 * destroy needs initialize to have run first.
 */
package com.google.android.clockwork.home.module.nfcstatus;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.content.Context;
import android.nfc.NfcAdapter;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.NfcStateEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

/** A module that handles listening to NFC state. */
public final class NfcModule implements BasicModule, ModuleBus$Registrant {
	private final Context context;

	public ModuleBus moduleBus;
	/**
	 * Stays false before initialize and on devices without an NFC adapter.
	 */
	public boolean nfcOn = false;
	private NfcStateManager nfcStateManager;

	public NfcModule(Context context) {
		this.context = context;
	}

	@Override
	public void initialize(ModuleBus moduleBus) {
		// getDefaultAdapter returns null on devices without NFC, which the null check below
		// handles when setting nfcOn.
		NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
		NfcStateManager manager =
				new NfcStateManager(
						context,
						nfcAdapter,
						new NfcStateManager$Callback(this));

		this.moduleBus = moduleBus;
		nfcOn = nfcAdapter != null && nfcAdapter.isEnabled();
		nfcStateManager = manager;
		this.moduleBus.register(this);
	}

	@Override
	public void destroy() {
		NfcStateManager nfcStateManager1 = nfcStateManager;
		// The manager's receiver can be null, so it is only unregistered when set.
		if (nfcStateManager1.receiver != null) {
			nfcStateManager1.context.unregisterReceiver(nfcStateManager1.receiver);
		}
	}

	@Produce
	public NfcStateEvent produceEvent() {
		return new NfcStateEvent(nfcOn);
	}

	@Override
	public void dumpState(IndentingPrintWriter writer, boolean verbose) {
		writer.increaseIndent();
		writer.printPair("mNfcOn", nfcOn);
		writer.print("\n");
		writer.decreaseIndent();
	}
}
