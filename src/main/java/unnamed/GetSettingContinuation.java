/*
 * Holds the suspended state of the manager's readSetting call: the latest result, a label and the
 * SharedSetting being read. Resuming stores the result, sets the sign bit of the label while
 * keeping its low bits, and calls readSetting again with null arguments and this object.
 */
package unnamed;

import com.google.android.libraries.wear.protogen.SharedSetting;

@lfd(
   b = "com.google.android.libraries.wear.protogen.manager.remote.RemoteSettingManager",
   c = "RemoteSettingManager.kt",
   d = "get",
   e = 44
)
final class GetSettingContinuation extends lfb {
   Object result;
   int label;
   SharedSetting setting;
   final RemoteSettingManager manager;


   public GetSettingContinuation(RemoteSettingManager manager, leo completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object b(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.manager.readSetting(null, null, this);
   }
}
