/*
 * Produces a value on demand from an integer code fixed at construction; the shared constants use
 * codes 3, 2 and 0. Code 1 reads the bonded devices of the default adapter and feeds them to an
 * ActionDispatcher that writes into an AtomicReference seeded with an empty string, then returns
 * that string. Every other code, including those of all three constants, returns null.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;


import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public final class BluetoothNamesTask implements Callable
{
	public static final BluetoothNamesTask TWO_DEVICE_NAMES_TASK = new BluetoothNamesTask(3);
	public static final BluetoothNamesTask ONE_DEVICE_NAMES_TASK = new BluetoothNamesTask(2);
	public static final BluetoothNamesTask EMPTY_NAMES_TASK = new BluetoothNamesTask(0);
	private final int type;

	public BluetoothNamesTask(int i)
	{
		this.type = i;
	}

	@Override
	public final Object call()
	{
		switch (this.type) {
			case 0:
				return null;

			case 1: {
				BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
				String str = "";
				if (adapter != null) {
					Set<BluetoothDevice> boundDevices = adapter.getBondedDevices();
					if (boundDevices != null) {
						AtomicReference atomicRef = new AtomicReference("");
						boundDevices.forEach(new ActionDispatcher(atomicRef, 7));
						str = (String) atomicRef.get();
					}
				}
				return str;
			}

			default:
				return null;
		}
	}
}
