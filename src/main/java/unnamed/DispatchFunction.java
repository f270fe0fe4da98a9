/*
 * Implements one asynchronous step of a future chain, chosen by kind, acting on the target passed
 * to the constructor. Kinds 3 and 4 get a location, with 4 reusing a cached response when it is
 * recent enough. Kinds 6 and 7 serialize a tile enter or leave event proto and send it one-way to
 * a tile provider proxy. Kinds 13 to 15 write, restore from backup and read a FileDataStore file,
 * 17 and 18 go to a DataStoreHolder, and 19 wraps a synchronous Function. The default kind throws
 * the target exception. Every throwable, checked or not, leaves apply unchanged through rethrow.
 */
package unnamed;

import com.google.android.libraries.storage.protostore.common.Uris;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.android.aidl.Codecs;
import dagger.Lazy;

import com.google.common.base.Function;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;
import com.google.protobuf.CodedOutputStream;

import android.location.Location;
import android.net.Uri;
import android.os.Parcel;
import android.util.Log;

import androidx.wear.tiles.TileEnterEventData;
import androidx.wear.tiles.TileLeaveEventData;
import androidx.wear.tiles.TileProvider$Stub$Proxy;
import androidx.wear.tiles.proto.EventProto$TileEnterEvent;
import androidx.wear.tiles.proto.EventProto$TileLeaveEvent;

import com.google.android.clockwork.home.module.watchfacepicker.WatchFaceRepository;
import com.google.android.clockwork.wcs.complications.WatchFaceId;
import com.google.android.libraries.wear.wcs.client.watchfacepicker.ResolveWatchFaceResult;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Optional;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class DispatchFunction implements AsyncFunction {
	
	@Override
	public final ListenableFuture apply(Object input) throws Exception {
		// The outer try exists only to pass every throwable through rethrow, so checked exceptions
		// escape without being wrapped.
		try {
			switch(kind) {
				case 3:
					return ((LocationOracleImpl)target).requestFreshLocation();
				case 4:
					LocationResponse current = (LocationResponse)input;
					if (current != null) {
						Location loc = current.location;
						long now = ((LocationOracleImpl)this.target).clock.getElapsedMillis();
						// Age is the elapsed-clock time minus the fix time; for example now
						// 5,000,000 ms and a fix at 2,000,000,000,000 ns (2,000,000 ms) give an
						// age of 3,000,000 ms, which is then compared with ONE_HOUR_MS.
						long locationAgeMs = now - TimeUnit.NANOSECONDS.toMillis(loc.getElapsedRealtimeNanos());
						if (locationAgeMs <= LocationOracleImpl.ONE_HOUR_MS) {
							return CommonUtils.immediateFuture(current);
						}
					}
					
					// Reached for a null input or a fix older than ONE_HOUR_MS.
					return ((LocationOracleImpl)this.target).requestFreshLocation();
				case 6: {
					TileProvider$Stub$Proxy provider = (TileProvider$Stub$Proxy)input;
					byte[] bytes;
					try {
						// The high bit marks a mutable message; the other bits memoize the serialized size.
						int memoizedSize = ((GeneratedMessageLite)this.target).memoizedSerializedSize;
						int size;
						// With the high bit set, the size is computed on every call and never
						// cached.
						if ((memoizedSize & 0x80000000) != 0) {
							size = Protobuf.INSTANCE.schemaFor(this.target).getSerializedSize(this.target);
							if (size < 0) {
								throw new IllegalStateException("serialized size must be non-negative, was " + size);
							}
						} else {
							// Integer.MAX_VALUE in the low 31 bits means no size has been stored
							// yet, so it is computed once and saved; for example a computed size
							// of 42 on an unset field stores 0x0000002A while keeping the high
							// bit.
							size = memoizedSize & 0x7fffffff;
							if (size == Integer.MAX_VALUE) {
								size = Protobuf.INSTANCE.schemaFor(this.target).getSerializedSize(this.target);
								if (size < 0) {
									throw new IllegalStateException("serialized size must be non-negative, was " + size);
								}
								((GeneratedMessageLite)this.target).memoizedSerializedSize = 0x80000000 & ((GeneratedMessageLite)this.target).memoizedSerializedSize | size;
							}
						}
						// The buffer is exactly the computed size, and checkNoSpaceLeft throws if
						// writeTo left bytes unfilled, so a wrong size cannot go unnoticed.
						bytes = new byte[size];
						CodedOutputStream output = CodedOutputStream.newInstance(bytes);
						((GeneratedMessageLite) this.target).writeTo(output);
						output.checkNoSpaceLeft();
					} catch (IOException e) {
						// IOException is turned into an unchecked exception, which the outer catch
						// then rethrows unchanged.
						throw new RuntimeException("Serializing " + this.target.getClass().getName()
								+ " to a byte array threw an IOException (should never happen).", e);
					}
					TileEnterEventData data = new TileEnterEventData(bytes, 1);
					Parcel parcel = provider.obtainAndWriteInterfaceToken();
					Codecs.writeParcelable(parcel, data);
					// The one-way transaction (code 8 here, 9 for a leave event) does not wait for
					// the provider, so the returned future completes at once with null whatever
					// the provider does.
					provider.transactOneway(8, parcel);
					return Futures.immediateFuture(null);
				}
				case 7: {
					// Same serialization as case 6, but the bytes go into a TileLeaveEventData and
					// are sent with transaction code 9.
					TileProvider$Stub$Proxy provider = (TileProvider$Stub$Proxy)input;
					byte[] bytes;
					try {
						// The high bit marks a mutable message; the other bits memoize the serialized size.
						int memoizedSize = ((GeneratedMessageLite)this.target).memoizedSerializedSize;
						int size;
						if ((memoizedSize & 0x80000000) != 0) {
							size = Protobuf.INSTANCE.schemaFor(this.target).getSerializedSize(this.target);
							if (size < 0) {
								throw new IllegalStateException("serialized size must be non-negative, was " + size);
							}
						} else {
							size = memoizedSize & 0x7fffffff;
							if (size == Integer.MAX_VALUE) {
								size = Protobuf.INSTANCE.schemaFor(this.target).getSerializedSize(this.target);
								if (size < 0) {
									throw new IllegalStateException("serialized size must be non-negative, was " + size);
								}
								((GeneratedMessageLite)this.target).memoizedSerializedSize = 0x80000000 & ((GeneratedMessageLite)this.target).memoizedSerializedSize | size;
							}
						}
						bytes = new byte[size];
						CodedOutputStream output = CodedOutputStream.newInstance(bytes);
						((GeneratedMessageLite) this.target).writeTo(output);
						output.checkNoSpaceLeft();
					} catch (IOException e) {
						throw new RuntimeException("Serializing " + this.target.getClass().getName()
								+ " to a byte array threw an IOException (should never happen).", e);
					}
					TileLeaveEventData data = new TileLeaveEventData(bytes, 1);
					Parcel parcel = provider.obtainAndWriteInterfaceToken();
					Codecs.writeParcelable(parcel, data);
					provider.transactOneway(9, parcel);
					return Futures.immediateFuture(null);
				}
				case 13:
					// getDoneUnchecked requires initialFuture to be already complete; its Uri is
					// the file that the input value is written to.
					Uri uri = (Uri)CommonUtils.getDoneUnchecked(((FileDataStore) this.target).initialFuture);
					((FileDataStore)this.target).writeFile(uri, input);
					return Futures.immediateFuture(null);
				case 14:
					Uri uri2 = (Uri)input;
					// Restores the backup: when the ".bak" file exists it is renamed over the main
					// file, and when it is absent nothing changes.
					Uri uri3 = Uris.addSuffix(uri2, ".bak");

                    try {
                        if (((FileDataStore) target).fileSystem.exists(uri3)) {
                            ((FileDataStore) target).fileSystem.rename(uri3, uri2);
                        }
                    } catch (IOException ex) {
                        // An IOException becomes a failed future rather than a thrown exception,
                        // so callers see it through the future.
                        return CommonUtils.immediateFailedFuture(ex);
                    }

                    return Futures.immediateFuture(null);
                case 15:
                    // The read runs synchronously inside apply and its result is only wrapped in
                    // an already completed future.
                    return CommonUtils.immediateFuture(((FileDataStore)this.target).readFile((Uri) CommonUtils.getDoneUnchecked(((FileDataStore)this.target).initialFuture)));
				case 17:
					return ((DataStoreHolder) target).store.getCachedData();
				case 18:
					return ((DataStoreHolder)this.target).data.refresh();
				default:
					// Used with the IOException constructor: the input IOException is attached to
					// target as suppressed and target itself is thrown. Kinds not listed, such as
					// 0 or 5, also arrive here.
					IOException suppressed = (IOException)input;
					AnimatorResources.addSuppressedException((Throwable)this.target, suppressed);
					throw (Throwable)this.target;
				case 19:
					// Case 19 still matches even though it follows default, because switch picks a
					// case by value, not by position.
					return CommonUtils.immediateFuture(((Function) this.target).apply(input));
			}
		} catch (Throwable thrown) {
			// rethrow never returns; the throw keyword is only there so the compiler accepts the
			// method as ending here.
			throw rethrow(thrown);
		}
	}
	
	public DispatchFunction(EventProto$TileEnterEvent t, int kind) {
		this.kind = kind;
		target = t;
	}
	
	public DispatchFunction(EventProto$TileLeaveEvent t, int kind) {
		this.kind = kind;
		target = t;
	}
	
	public DispatchFunction(LocationOracleImpl t, int kind) {
		this.kind = kind;
		target = t;
	}
	
	public DispatchFunction(FileDataStore t, int kind) {
		this.kind = kind;
		target = t;
	}
	
	public DispatchFunction(DataStoreHolder t, int kind) {
		this.kind = kind;
		target = t;
	}
	
	public DispatchFunction(Function t, int kind) {
		this.kind = kind;
		this.target = t;
	}
	
	public DispatchFunction(IOException t, int kind) {
		this.kind = kind;
		this.target = t;
	}
	
	public final Object target;
	private final int kind;
	
	/**
	 * T is inferred as an unchecked type at the call, so the cast lets a checked exception be
	 * thrown without being declared or wrapped.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
