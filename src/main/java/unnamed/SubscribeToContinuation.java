/*
 * Subscribes a listener to one setting as a coroutine body. It resolves the current value through
 * the manager's resolveSettingLocation, which may suspend. It then emits a first SettingResult to
 * the listener: error, absent, or the value converted by the spec along with its writer location.
 * Next it builds a SettingSyncState seeded with that value and the proto's last-changed time, and
 * registers that state with the data client under the key. Last, it stores the state in the
 * manager's subscriptions map under the callback. a() builds a fresh copy through c() and starts
 * it at label 0.
 */
package unnamed;

import com.google.android.libraries.wear.protogen.SettingSpec;
import com.google.android.libraries.wear.protogen.manager.SettingResult;

import com.google.android.libraries.wear.protogen.manager.remote.RemoteSettingManager;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

@lfd(
   b = "com.google.android.libraries.wear.protogen.manager.remote.RemoteSettingManager$subscribeTo$1",
   c = "RemoteSettingManager.kt",
   d = "invokeSuspend",
   e = 82
)
public final class SubscribeToContinuation extends lfh implements lgf {
   int label;
   final RemoteSettingManager manager;
   final MultimapWrapper listener;
   final String key;
   final SettingSpec spec;
   final MultimapWrapper callback;


   public SubscribeToContinuation(RemoteSettingManager manager, String key, MultimapWrapper listener, SettingSpec spec, MultimapWrapper callback, leo completion) {
      super(completion);
      this.manager = manager;
      this.key = key;
      this.listener = listener;
      this.spec = spec;
      this.callback = callback;
   }

   @Override
   public final Object a(Object scope, Object completion) {
      leo created = this.c((ljg)scope, (leo)completion);
      return ((SubscribeToContinuation)created).b(ldl.a);
   }

   @Override
   public final Object b(Object result) {
      lew suspended = lew.COROUTINE_SUSPENDED;
      // Label 0 sets label to 1 before the call that can suspend, so that a resumption takes the
      // default branch and reads the resolved result.
      switch(this.label) {
      case 0: {
         krx.e(result);
         RemoteSettingManager owner = this.manager;
         String settingKey = this.key;
         this.label = 1;
         result = owner.resolveSettingLocation(settingKey, this);
         if(result == suspended) {
            return suspended;
         }
         break;
      }
      default:
         krx.e(result);
         break;
      }

      SettingResult settingResult = (SettingResult)result;
      Object currentValue;
      // Error and absent results each emit a matching result and leave currentValue null for the
      // sync state.
      if(settingResult.isError()) {
         this.listener.add(SettingResult.Companion.error());
         currentValue = null;
      } else if(settingResult.isAbsent()) {
         this.listener.add(SettingResult.Companion.absent());
         currentValue = null;
      } else {
         Object rawValue = settingResult.getValue();
         // A result that is neither an error nor absent must carry a value, and checkNotNull
         // throws if it does not.
         Intrinsics.checkNotNull(rawValue);
         currentValue = BundleIdMatcher.toValue((SettingProto)rawValue, this.spec);
         MultimapWrapper target = this.listener;
         SettingLocation settingWriter = settingResult.getSettingWriter();
         target.add(new SettingResult(currentValue, settingWriter));
      }

      SettingSpec settingSpec = this.spec;
      String settingKey = this.key;
      RemoteSettingManager owner = this.manager;
      Object nodeIdProvider = owner.localNodeIdProvider;
      Object dataClient = owner.dataClient;
      SettingProto proto = (SettingProto)settingResult.getValue();
      // With no proto, which is the case for error and absent results, the last-changed time
      // starts at 0.
      long lastChangedMs = proto != null ? proto.lastChangedMs : 0L;
      MultimapWrapper subscriber = this.listener;
      MultimapWrapper changeEvents = (MultimapWrapper)this.manager.changeEvents;
      LocalNodeIdProvider2 provider = (LocalNodeIdProvider2)nodeIdProvider;
      SettingSyncState syncState = new SettingSyncState(settingSpec, settingKey, provider, (RegisterableDataClient)dataClient, lastChangedMs, currentValue, subscriber, changeEvents);
      // The sync state starts receiving data changes for the key before it is stored in
      // subscriptions.
      syncState.registerableDataClient.addListener(syncState.settingKey, syncState);
      ((Map)this.manager.subscriptions).put(this.callback, syncState);
      return ldl.a;
   }

   @Override
   public final leo c(Object scope, leo completion) {
      return new SubscribeToContinuation(this.manager, this.key, this.listener, this.spec, this.callback, completion);
   }
}
