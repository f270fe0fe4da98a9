/*
 * Holds the suspended state of the manager's resolveSettingLocation call: a first result, the
 * latest result, a key and a label. Resuming stores the result, sets the sign bit of the label
 * while keeping its low bits, and calls resolveSettingLocation again with a null key and this
 * object.
 */
package unnamed;

@lfd(
   b = "com.google.android.libraries.wear.protogen.manager.remote.RemoteSettingManager",
   c = "RemoteSettingManager.kt",
   d = "getLatestSettingProto",
   e = {117, 124}
)
final class GetLatestSettingProtoContinuation extends lfb {
   Object firstResult;
   Object result;
   int label;
   String key;
   final RemoteSettingManager manager;


   public GetLatestSettingProtoContinuation(RemoteSettingManager manager, leo completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object b(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.manager.resolveSettingLocation(null, this);
   }
}
