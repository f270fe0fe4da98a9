package unnamed;

public final class DataItemListener2 implements ResultCallback6, ffz
{
    final UserSettingsManager owner;

    public DataItemListener2(UserSettingsManager uSM){
        this.owner = uSM;
    }

    @Override
    final public void onResult(hqa dataEventBuffer){
        try{
            for(hpz dataEvent : (Iterable<hpz>) dataEventBuffer) {
                // The prefix check is coarse; onDataEvent then keeps only the exact PATH.
                if (dataEvent.b().a().getPath().startsWith("/user_settings/")) {
                    onDataEvent(dataEvent);
                }
            }
        }finally{
            // Released in finally so the buffer is freed even if handling an event throws.
            dataEventBuffer.b();
        }
    }

    @Override
    final public void onDataEvent(hpz dataEvent) {
        if (dataEvent.b().a().getPath().equals(UserSettingsManager.PATH)) {
            final WearableHelper wearableHelper = WearableHelper.fromDataItem((hqb)dataEvent.b().d());
            // Event type 1 is posted as message 0 and type 2 as message 1; other types are
            // dropped. Processing moves to the handler thread.
            if (dataEvent.a() == 1) {
                this.owner.handler.obtainMessage(0, wearableHelper).sendToTarget();
            }
            else if (dataEvent.a() == 2) {
                this.owner.handler.obtainMessage(1, wearableHelper).sendToTarget();
            }
        }
    }
}
