/*
 * Adapts several unrelated asynchronous steps to AsyncFunction. Each instance pairs one target
 * with an integer kind fixed at construction, and apply switches on that kind to cast the target
 * and the input to the types that branch expects. Kinds 9 and 11 hand a flag snapshot to a
 * processor, 0 and 2 refresh tiles, 5 submits a deferred task on an executor, 8 resolves watch
 * face ids, 1 maps an optional or falls back to a supplier, 10 passes a status error through, 12
 * starts a step and 16 returns a stored future. A target that doesn't suit its kind fails with
 * ClassCastException only when apply runs.
 */
package unnamed;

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

/**
 * The DispatchFunction kinds that no existing class constructs (0 and 2, the tiles refresh; 5,
 * the keycode ranking; 1, 8, 9, 10, 11, 12) and whose types or members are declared nowhere, with
 * their constructors (split from it). Out of the build.
 */
public final class DispatchFunctionOrphans implements AsyncFunction {

	/**
	 * Selects the branch of apply. Nothing checks it against the target's type, so the pairing
	 * must be right when the instance is built.
	 */
	private final int kind;
	private final Object target;

	public final ListenableFuture apply(Object input) {
			switch(kind) {
				case 11:
					// This does the same processing as kind 9; the input must be a FlagSnapshot.
					return ((SnapshotProcessor)target).process((FlagSnapshot)input);
				case 16:
					FileDataStore fs = (FileDataStore)this.target;
					// cachedFuture is read while holding fs.lock. Each call returns whatever
					// future is stored at that moment, not a new one.
					synchronized(fs.lock) {
						return fs.cachedFuture;
					}
					
				case 5:
					// The target and the input list go into DeferredTask3 with mode 1. The task is
					// submitted to the target's secondaryDependency, which must be an Executor.
					return CommonUtils.submitTask(new DeferredTask3((WatchFaceSupport)this.target, (ImmutableList)input, 1), (Executor)((WatchFaceSupport)this.target).secondaryDependency);
				case 0:
					// Kinds 0 and 2 behave identically, and neither reads the input.
					return ((TilesManager2)target).refresh();
				case 2:
					return ((TilesManager2)target).refresh();
				case 8:
					List<WatchFaceId> watchFacesId = (List<WatchFaceId>)input;
					ImmutableList.Builder immutableListBuilder = ImmutableList.builder();
					
					// Ids the repository returns no info for are dropped, so the result can be
					// shorter than the input; for example, three ids with one unknown yield two
					// infos.
					for (WatchFaceId o : watchFacesId) {
						// The Lazy in the controller's context is resolved for each id, and the
						// lookup runs on the calling thread.
						WatchFaceInfo watchFaceInfo = ((WatchFaceRepository)((Lazy) ((HomeUpdateNotifController) this.target).context).get()).getWatchFaceInfo(o.value());
						if (watchFaceInfo != null) {
							immutableListBuilder.add(watchFaceInfo);
						}
					}
					
					// The result is built synchronously and returned as an already-completed
					// future.
					return CommonUtils.immediateFuture(ResolveWatchFaceResult.create(immutableListBuilder.build(), 0));
				case 1:
					// A present Optional is mapped through mapper14, whose result must be a
					// ListenableFuture. An empty one falls back to a TileSupplierOrphans with mode
					// 1, which orElseGet only calls in that case.
					return (ListenableFuture)((Optional)input).map(SwitchFunction.mapper14).orElseGet(new TileSupplierOrphans((ButtonListModel)target, 1));
				case 9:
					return ((SnapshotProcessor)this.target).process((FlagSnapshot)input);
				case 10:
					StatusCodeException input2 = (StatusCodeException)input;
					int code = input2.statusCode;
					// Only this status code logs and triggers a flag update. Any other code skips
					// that step.
					if (code == 29501) {
						MobStoreFlagStore store = (MobStoreFlagStore)this.target;
						Log.w("MobStoreFlagStore",
								"Failed to commit due to stale snapshot for " + store.packageName
								+ ", triggering flag update. Experiments may be delayed til next app start.");
						store.triggerFlagUpdate();
					}
					
					// Either way the original exception comes back as a failed future, so callers
					// still see the failure.
					return CommonUtils.immediateFailedFuture(input2);
				case 12:
					return ((AsyncStep)target).start();
				default:
					// Any kind without a branch fails on every call instead of returning a future.
					throw new IllegalStateException("Unknown kind " + kind);
   }
    }

	/**
	 * The constructors differ only in the target type they accept, and none checks that kind suits
	 * that target.
	 */
	public DispatchFunctionOrphans(ButtonListModel t, int kind) {
		this.kind = kind;
		target = t;
	}

	public DispatchFunctionOrphans(MobStoreFlagStore t, int kind) {
		this.kind = kind;
		target = t;
	}

	public DispatchFunctionOrphans(AsyncStep t, int kind) {
		this.kind = kind;
		target = t;
	}

	public DispatchFunctionOrphans(HomeUpdateNotifController t, int kind) {
		this.kind = kind;
		target = t;
	}

	public DispatchFunctionOrphans(TilesManager2 t, int kind) {
		this.kind = kind;
		target = t;
	}

	public DispatchFunctionOrphans(WatchFaceSupport t, int kind) {
		this.kind = kind;
		target = t;
	}

	public DispatchFunctionOrphans(SnapshotProcessor t, int kind) {
		this.kind = kind;
		target = t;
	}
}
