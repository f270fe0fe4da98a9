/*
 * Shows a message either as a long Toast on a Context (kind 0) or through
 * TileWrapper.showToastMessage with argument 2 (any other kind). The kind must match the
 * constructor used, since showMessage casts target to the type its branch expects.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class ContactMessageCallback implements MessageSink {
    private final int kind;
    public final Object target;

    @Override
    public final void showMessage(String message) {
        switch (kind) {
            case 0:
                Toast.makeText((Context) target, message, Toast.LENGTH_LONG).show();
                break;
            default:
                ((TileWrapper) target).showToastMessage(message, 2);
                break;
        }
    }

    public ContactMessageCallback(Context target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ContactMessageCallback(TileWrapper target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
