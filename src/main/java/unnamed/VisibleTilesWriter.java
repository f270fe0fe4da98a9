/*
 * Serializes a list of tile configs into an AccountsList protobuf and stores it as a data item on
 * the local node. run stamps the message with the clock's time and then appends one AccountsState
 * per tile, in list order. Each entry holds the tile id in flags_ and the component's package and
 * class names in the AccountInfo name_ and email_ fields. The message is serialized into a byte
 * array of exactly the right size and written under the DATA_CONFIGS path plus the suffix, with
 * WriteVisibleTilesCallback attached to the write.
 */
package unnamed;

import com.google.android.clockwork.api.common.tiles.TilesApi;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter;
import com.google.protobuf.Internal;

import com.google.protobuf.CodedOutputStreamWriter;

import com.google.protobuf.CodedOutputStream;

import com.google.protobuf.Protobuf;

import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.util.concurrent.MoreExecutors;
import java.io.IOException;
import java.util.List;

/** Writes the visible tiles to a DataItem */
final class VisibleTilesWriter extends NamedRunnable {
  final TileManager tileManager;
  final ImmutableList tiles;
  final String suffix;

  public VisibleTilesWriter(TileManager tileManager, ImmutableList tiles, String suffix) {
    super("TileDataItemWriter_writeVisibleTiles");
    this.tileManager = tileManager;
    this.tiles = tiles;
    this.suffix = suffix;
  }

  @Override
  public final void run() {
    AccountsListBuilder builder = new AccountsListBuilder();
    // Read once before the tiles are processed and stored only in the list header.
    long timestamp = tileManager.clock.getCreatedAt();
    // Copy the message first unless it is still mutable.
    if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
      builder.copyOnWrite();
    }
    AccountsList header = (AccountsList) builder.instance;
    // Setting bit 1 records that the timestamp field is present, alongside storing its value.
    header.bitField0 |= 1;
    header.timestamp_ = timestamp;
    List xs = tiles;
    // An empty list yields a message holding only the timestamp.
    int count = xs.size();

    for (int i = 0; i < count; i++) {
      TileInstanceConfig
          tileConfig = (TileInstanceConfig) xs.get(i);
      AccountsStateBuilder accountsStateBuilder = new AccountsStateBuilder();

      int id = tileConfig.getId();
      if ((accountsStateBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
        accountsStateBuilder.copyOnWrite();
      }
      AccountsState stateWithId = (AccountsState) accountsStateBuilder.instance;
      // flags_ receives the tile id, and bit 2 records its presence.
      stateWithId.bitField0 |= 2;
      stateWithId.flags_ = id;

      AccountInfoBuilder accountInfoBuilder = new AccountInfoBuilder();

      String packageName = tileConfig.getComponentName().getPackageName();
      if ((accountInfoBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
        accountInfoBuilder.copyOnWrite();
      }
      AccountInfo infoWithName = (AccountInfo) accountInfoBuilder.instance;
      // getClass() throws NullPointerException for a null package name before the field is
      // changed; the same check guards the class name below.
      packageName.getClass();
      infoWithName.bitField0_ |= 1;
      infoWithName.name_ = packageName;
      String className = tileConfig.getComponentName().getClassName();
      if ((accountInfoBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
        accountInfoBuilder.copyOnWrite();
      }
      AccountInfo infoWithEmail = (AccountInfo) accountInfoBuilder.instance;
      className.getClass();
      infoWithEmail.bitField0_ |= 2;
      infoWithEmail.email_ = className;
      AccountInfo account = (AccountInfo) accountInfoBuilder.build();
      if ((accountsStateBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
        accountsStateBuilder.copyOnWrite();
      }
      AccountsState stateWithAccount = (AccountsState) accountsStateBuilder.instance;
      account.getClass();
      stateWithAccount.account_ = account;
      // The account is stored before presence bit 1 is set, and account.getClass() above rejects a
      // null account.
      stateWithAccount.bitField0 |= 1;
      if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
        builder.copyOnWrite();
      }
      AccountsList listWithAccounts = (AccountsList) builder.instance;
      AccountsState accountsState = (AccountsState) accountsStateBuilder.build();
      accountsState.getClass();
      Internal.ProtobufList accounts = listWithAccounts.accounts_;
      // Adding to an unmodifiable list would throw, so it is first replaced with a mutable copy;
      // later iterations find it modifiable and skip this step.
      if (!accounts.isModifiable()) {
        int size = accounts.size();
        // mutableCopyWithCapacity receives 10 when the list is empty, else twice its size, e.g. 20 for a size of 10.
        listWithAccounts.accounts_ = accounts.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
      }
      listWithAccounts.accounts_.add(accountsState);
    }

    AccountsList list = (AccountsList) builder.build();
    ListenableDataApiWriter dataItemService = tileManager.dataClient;
    // Example: suffix "watch" gives the DATA_CONFIGS path followed by /watch, and a null suffix
    // becomes /null through String.valueOf.
    String path = TilesApi.DATA_CONFIGS.getPath().concat("/".concat(String.valueOf(suffix)));
    byte[] data;
    try {
      // The low bits of memoizedSerializedSize cache the serialized size; Integer.MAX_VALUE means
      // not yet computed.
      int memoizedSize = list.memoizedSerializedSize;
      int size;
      // A message still flagged mutable has its size computed each time and never cached.
      if ((memoizedSize & 0x80000000) != 0) {
        size = Protobuf.INSTANCE.schemaFor(list).getSerializedSize(list);
        if (size < 0) {
          throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
        }
      } else {
        size = memoizedSize & 0x7fffffff;
        if (size == Integer.MAX_VALUE) {
          size = Protobuf.INSTANCE.schemaFor(list).getSerializedSize(list);
          if (size < 0) {
            throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
          }
          // The computed size is cached in the low bits while the high flag bit is kept.
          list.memoizedSerializedSize = 0x80000000 & list.memoizedSerializedSize | size;
        }
      }
      // The array is exactly the serialized size, and checkNoSpaceLeft below throws if the writer
      // did not fill it, which catches a size mismatch.
      data = new byte[size];
      CodedOutputStream output = CodedOutputStream.newInstance(data);
      Protobuf.INSTANCE.schemaFor(list).writeTo(list, CodedOutputStreamWriter.forCodedOutput(output));
      output.checkNoSpaceLeft();
    } catch (IOException e) {
      // An IOException is wrapped in an unchecked exception, so run fails before any data item is
      // written.
      throw new RuntimeException(TimerEvent.serializationIoError(list), e);
    }

    ListenableFuture visibleTilesUpdate = dataItemService.putDataItemOnLocalNode(path, data, ListenableDataApiWriter.NO_ASSETS);
    // run does not wait for the write; the callback is attached on the direct executor, so it runs
    // on the thread that completes the future.
    visibleTilesUpdate.addListener(new WriteVisibleTilesCallback(visibleTilesUpdate), MoreExecutors.directExecutor());
  }
}
