/*
 * Command that passes its custom action name, with null extras, to the MediaActionListener2 given
 * to onResult.
 */
package unnamed;

public final class SendCustomActionCommand implements MediaItemCallback {
    public final String action;

    public SendCustomActionCommand(String action) {
        this.action = action;
    }

    @Override
    public final void onResult(Object obj) {
        ((MediaActionListener2) obj).onCustomAction(this.action, null);
    }
}
