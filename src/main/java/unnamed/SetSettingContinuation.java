/*
 * Holds the suspended state of the manager's writeSetting call: the key, the value proto, a second
 * manager reference, the latest result and a label. Resuming stores the result, sets the sign bit
 * of the label while keeping its low bits, and calls writeSetting again with three null arguments
 * and this object.
 */
package unnamed;

import com.google.android.libraries.wear.protogen.manager.remote.RemoteSettingManager;

@lfd(
   b = "com.google.android.libraries.wear.protogen.manager.remote.RemoteSettingManager",
   c = "RemoteSettingManager.kt",
   d = "set",
   e = {67, 73}
)
final class SetSettingContinuation extends lfb {
   String key;
   Object result;
   int label;
   RemoteSettingManager tempManager;
   SettingValueProto value;
   final RemoteSettingManager manager;


   public SetSettingContinuation(RemoteSettingManager manager, leo completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object b(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.manager.writeSetting(null, null, null, this);
   }
}
