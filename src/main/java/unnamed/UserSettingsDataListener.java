/*
 * Filters data events down to the user settings PATH item and forwards each one as a
 * StateMessageHandler message. An event count of 1 posts message 0 (a change), 2 posts message 1
 * (a deletion), and other counts are dropped.
 */
package unnamed;



public final class UserSettingsDataListener implements DataItemBufferCallback, DataListener
{
    final UserSettingsManager owner;

    public UserSettingsDataListener(UserSettingsManager uSM){
        this.owner = uSM;
    }

    @Override
    final public void onResult(DataItemBuffer dataEventBuffer){
        try{
            for(DataItemBufferView dataEvent : (Iterable<DataItemBufferView>) dataEventBuffer) {
                if (dataEvent.getItem().getUri().getPath().startsWith("/user_settings/")) {
                    onDataEvent(dataEvent);
                }
            }
        }finally{
            // Because the buffer is released in finally, onDataEvent freezes each item before
            // queuing it on the handler.
            dataEventBuffer.release();
        }
    }

    @Override
    final public void onDataEvent(DataItemBufferView dataEvent) {
        if (dataEvent.getItem().getUri().getPath().equals(UserSettingsManager.PATH)) {
            final WearableHelper wearableHelper = WearableHelper.fromDataItem((com.google.android.gms.wearable.DataItem) dataEvent.getItem().freeze());
            if (dataEvent.getCount() == 1) {
                this.owner.handler.obtainMessage(0, wearableHelper).sendToTarget();
            }
            else if (dataEvent.getCount() == 2) {
                this.owner.handler.obtainMessage(1, wearableHelper).sendToTarget();
            }
        }
    }
}
