package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

/**
 * AlertController's button handler. A button message carries the button's code (-1, -2 or -3)
 * and its click listener; message 1 carries the dialog to dismiss, and AlertController's click
 * handler sends it after every button click.
 */
final class AlertButtonHandler extends Handler {
    private final DialogInterface dialog;

    AlertButtonHandler(DialogInterface dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case -3:
            case -2:
            case -1:
                ((DialogInterface.OnClickListener) message.obj).onClick(dialog, message.what);
                return;
            case 1:
                ((DialogInterface) message.obj).dismiss();
                return;
            default:
                return;
        }
    }
}
