package unnamed;

/**
 * Callbacks to refresh or dismiss a chat notification; RetailChatNotifier implements both.
 */
public interface RetailChatListener {

    void refresh();

    void dismiss();
}
