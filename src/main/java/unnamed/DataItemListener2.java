package unnamed;

import com.google.android.gms.wearable.DataEventBuffer;

import com.google.android.gms.wearable.DataEvent;

public final class DataItemListener2 implements ResultCallback6, ffz
{
    final UserSettingsManager owner;

    public DataItemListener2(UserSettingsManager uSM){
        this.owner = uSM;
    }

    @Override
    final public void onResult(DataEventBuffer dataEventBuffer){
        try{
            for(DataEvent dataEvent : (Iterable<DataEvent>) dataEventBuffer) {
                // The prefix check is coarse; onDataEvent then keeps only the exact PATH.
                if (dataEvent.getDataItem().getUri().getPath().startsWith("/user_settings/")) {
                    onDataEvent(dataEvent);
                }
            }
        }finally{
            // Released in finally so the buffer is freed even if handling an event throws.
            dataEventBuffer.release();
        }
    }

    @Override
    final public void onDataEvent(DataEvent dataEvent) {
        if (dataEvent.getDataItem().getUri().getPath().equals(UserSettingsManager.PATH)) {
            final WearableHelper wearableHelper = WearableHelper.fromDataItem(dataEvent.getDataItem().freeze());
            // Event type 1 is posted as message 0 and type 2 as message 1; other types are
            // dropped. Processing moves to the handler thread.
            if (dataEvent.getType() == 1) {
                this.owner.handler.obtainMessage(0, wearableHelper).sendToTarget();
            }
            else if (dataEvent.getType() == 2) {
                this.owner.handler.obtainMessage(1, wearableHelper).sendToTarget();
            }
        }
    }
}
