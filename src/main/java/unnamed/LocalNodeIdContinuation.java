/*
 * Holds the suspended state of LocalNodeIdProvider2.getLocalNodeId. When resumed, b saves the
 * incoming value in result, sets the top bit of label and calls the static getLocalNodeId with the
 * provider and this object.
 */
package unnamed;

@lfd(b = "com.google.android.libraries.wear.common.communication.wearable.node.LocalNodeIdProvider", c = "LocalNodeIdProvider.kt", d = "getLocalNodeId$suspendImpl", e = 17)
final class LocalNodeIdContinuation extends lfb {
    int label;
    Object result;
    final /* synthetic */ LocalNodeIdProvider2 this$0;

    public LocalNodeIdContinuation(LocalNodeIdProvider2 localNodeIdProvider2, leo leo) {
        super(leo);
        this.this$0 = localNodeIdProvider2;
    }

    @Override
    public final Object b(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LocalNodeIdProvider2.getLocalNodeId(this.this$0, this);
    }
}
