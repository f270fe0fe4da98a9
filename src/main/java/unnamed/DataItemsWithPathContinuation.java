/*
 * Holds the suspended state of DataClientReader2.dataItemsWithPath. When resumed, b stores the
 * incoming value in result, sets the top bit of label and calls that method again, passing this
 * object and a null path.
 */
package unnamed;

@lfd(b = "com.google.android.libraries.wear.common.communication.wearable.data.impl.DefaultDataClientReader", c = "DefaultDataClientReader.kt", d = "dataItemsWithPath", e = 45)
final class DataItemsWithPathContinuation extends lfb {
    int label;
    Object result;
    DataClientReader2 spilledReader;
    final /* synthetic */ DataClientReader2 this$0;

    public DataItemsWithPathContinuation(DataClientReader2 dataClientReader2, leo leo) {
        super(leo);
        this$0 = dataClientReader2;
    }

    @Override
    public final Object b(Object obj) {
        // result is written before the re-entry call, so the re-entered method sees the new value.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this$0.dataItemsWithPath(null, this);
    }
}
