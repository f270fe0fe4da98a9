/*
 * Holds the suspended state of DataClientWriter2.putDataItemForLocalNode. On resume, b saves the
 * value, sets the top bit of label and calls that method again with a null path, null data and
 * this object.
 */
package unnamed;

@lfd(b = "com.google.android.libraries.wear.common.communication.wearable.data.impl.DefaultDataClientWriter", c = "DefaultDataClientWriter.kt", d = "putDataItemForLocalNode", e = 36)
final class PutDataItemContinuation extends lfb {
    int label;
    Object result;
    final /* synthetic */ DataClientWriter2 this$0;

    public PutDataItemContinuation(DataClientWriter2 dataClientWriter2, leo leo) {
        super(leo);
        this$0 = dataClientWriter2;
    }

    @Override
    public final Object b(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this$0.putDataItemForLocalNode(null, null, this);
    }
}
