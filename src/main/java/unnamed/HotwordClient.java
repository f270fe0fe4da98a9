/*
 * Operations HotwordController uses to start, stop, query and tear down hotword listening.
 */
package unnamed;

public interface HotwordClient extends StateDumpable {
    void disconnect();
    boolean isListeningRequested();
    void onDestroy();
    void startListening();
    void stopListening();
}
