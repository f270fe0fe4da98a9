/*
 * Handles a data change for one setting as a coroutine step. It gets the local node id from the
 * listener's LocalNodeIdProvider2, which may suspend, and then classifies the change: UNKNOWN with
 * no id, LOCAL when the id equals the key, and REMOTE otherwise. It adds a SettingResult with the
 * value and that location to the listener's encoder. a() builds a fresh copy through c() and runs
 * it from the start with Unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.wear.ambient.AmbientLifecycleObserverKt;

import com.google.android.libraries.wear.protogen.manager.SettingResult;

@lfd(
   b = "com.google.android.libraries.wear.protogen.manager.remote.DataEventListener$onDataChanged$1",
   c = "DataEventListener.kt",
   d = "invokeSuspend",
   e = 51
)
public final class DataChangedContinuation extends lfh implements lgf {
   int label;
   final SettingSyncState listener;
   final Object value;
   final String key;


   public DataChangedContinuation(SettingSyncState listener, String key, Object value, leo completion) {
      super(completion);
      this.listener = listener;
      this.key = key;
      this.value = value;
   }

   @Override
   public final Object a(Object scope, Object completion) {
      leo created = this.c((ljg)scope, (leo)completion);
      return ((DataChangedContinuation)created).b(Unit.INSTANCE);
   }

   @Override
   public final Object b(Object result) {
      lew suspended = lew.COROUTINE_SUSPENDED;
      // Label 0 is the first entry; it sets label to 1 before the call, so that a resumption takes
      // the default branch and reads the node id from result.
      switch(this.label) {
      case 0: {
         krx.e(result);
         LocalNodeIdProvider2 provider = this.listener.localNodeIdProvider;
         this.label = 1;
         result = LocalNodeIdProvider2.getLocalNodeId(provider, this);
         if(result == suspended) {
            return suspended;
         }
         break;
      }
      default:
         krx.e(result);
         break;
      }

      String localNodeId = (String)result;
      SettingLocation location;
      // A null id means the local node could not be determined, so the change is neither matched
      // nor ruled out as local.
      if(localNodeId == null) {
         location = SettingLocation.UNKNOWN;
      } else if(Intrinsics.areEqual(localNodeId, this.key)) {
         location = SettingLocation.LOCAL;
      } else {
         location = SettingLocation.REMOTE;
      }

      this.listener.encoder.add(new SettingResult(this.value, location));
      return Unit.INSTANCE;
   }

   @Override
   public final leo c(Object scope, leo completion) {
      return new DataChangedContinuation(this.listener, this.key, this.value, completion);
   }
}
