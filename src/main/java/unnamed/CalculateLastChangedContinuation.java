/*
 * Holds the suspended state of the manager's latestTimestampMillis call: a cached millisecond
 * value, the last result and a label. Resuming stores the result, sets the sign bit of the label
 * while keeping its low bits, and calls latestTimestampMillis again with this object.
 */
package unnamed;

@lfd(
   b = "com.google.android.libraries.wear.protogen.manager.remote.RemoteSettingManager",
   c = "RemoteSettingManager.kt",
   d = "calculateLastChangedMs",
   e = 134
)
final class CalculateLastChangedContinuation extends lfb {
   long cachedMs;
   Object result;
   int label;
   final RemoteSettingManager manager;


   public CalculateLastChangedContinuation(RemoteSettingManager manager, leo completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object b(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.manager.latestTimestampMillis(null, this);
   }
}
