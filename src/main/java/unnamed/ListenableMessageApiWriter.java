/*
 * Sends a Wearable message to a node id and path through a WearableClient, in two ways that both
 * return a ListenableFuture. putMessage wraps a send call on the client's api client and waits on
 * it in the SEND_MESSAGE mode. sendMessage builds a request around a RemoteCallDispatcher, sets a
 * feature version and runs the request on the client.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

public final class ListenableMessageApiWriter implements MessageSender {
   private final WearableClient client;

   @Override
   public final ListenableFuture putMessage(String nodeId, String path, byte[] data) {
      // A null node id or path throws NullPointerException before any call is made; the data bytes
      // are not checked.
      Preconditions.checkNotNull(nodeId);
      Preconditions.checkNotNull(path);
      return WearUtils.asFuture(
              TaskConversions.awaitResult(
                      WearableCalls.sendMessage(client.apiClient, nodeId, path, data),
                      RequestModes.SEND_MESSAGE));
   }

   @Override
   public final ListenableFuture sendMessage(String nodeId, String path, byte[] data) {
      Preconditions.checkNotNull(nodeId);
      Preconditions.checkNotNull(path);
      WearableClient client = this.client;
      RequestBuilder requestBuilder = RequestBuilders.builder();
      requestBuilder.dispatcher = new RemoteCallDispatcher(nodeId, path, data, 5);
      requestBuilder.featureVersion = 24006;
      return WearUtils.asFuture(client.execute(requestBuilder.build()));
   }

   public ListenableMessageApiWriter(WearableClient dataClient) {
      client = dataClient;
   }
}
