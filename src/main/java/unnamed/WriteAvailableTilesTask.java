/*
 * Builds a ConsentList describing every tile provider and writes it, together with the providers'
 * screenshot bytes, as a data item on the local node. Each provider becomes a ConsentRecord
 * holding the app label, tile label, description, screenshot key, an AccountInfo of package and
 * class name, and the multi-instance flag. Screenshot bytes go into a map under the same keys. The
 * message is serialized into an exact-size byte array and passed to putDataItemOnLocalNode, and
 * the outcome is only logged.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter;
import com.google.android.clockwork.api.common.tiles.TilesApi;
import com.google.protobuf.Protobuf;

import com.google.protobuf.CodedOutputStreamWriter;

import com.google.protobuf.CodedOutputStream;

import com.google.protobuf.Internal;

import com.google.common.util.concurrent.MoreExecutors;

import com.google.protobuf.GeneratedMessageLite;

import com.google.android.gms.wearable.Asset;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import com.google.common.util.concurrent.ListenableFuture;

final class WriteAvailableTilesTask extends NamedRunnable {
    final TileManager writer;

    public WriteAvailableTilesTask(TileManager tileManager) {
        super("TileDataItemWriter_writeAvailableTiles");
        this.writer = tileManager;
    }

    @Override
    public final void run() {
        Asset asset;
        ConsentList defaultInstance = ConsentList.defaultInstance;
        ConsentListBuilder instance = new ConsentListBuilder();
        // maxRetries is stored as the list's pageSize field, with presence bit 1.
        int pageSize = this.writer.maxRetries;
        // When the high bit of memoizedSerializedSize is clear, the builder's instance is not
        // mutable, so copyOnWrite makes a private copy before any field is set. The same check
        // comes before every field write below.
        if ((instance.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            instance.copyOnWrite();
        }
        defaultInstance = (ConsentList) instance.instance;
        defaultInstance.bitField0_ |= 1;
        defaultInstance.pageSize_ = pageSize;
        HashMap hashMap = new HashMap();
        List providers = this.writer.tileListener;
        int size = providers.size();
        for (int i = 0; i < size; i++) {
            TileProvider tileProvider = (TileProvider) providers.get(i);
            String keyFor = this.writer.logger.keyFor(tileProvider.getComponentName());
            // The asset is read once here and reused further down to decide which key the record
            // stores.
            asset = (Asset) this.writer.pendingRequests.get(keyFor);
            if (asset != null) {
                hashMap.put(keyFor, asset.getData());
            }
            ConsentRecord defaultInstance2 = ConsentRecord.defaultInstance;
            ConsentRecordBuilder consentRecordBuilder = new ConsentRecordBuilder();
            String label = tileProvider.getAppLabel();
            if ((consentRecordBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                consentRecordBuilder.copyOnWrite();
            }
            ConsentRecord consentRecord = (ConsentRecord) consentRecordBuilder.instance;
            // A null label throws NullPointerException and aborts the whole write, because these
            // string fields cannot hold null.
            if (label == null) {
                throw new NullPointerException();
            }
            // Each field sets its presence bit: account 1, title 2, body 4, locale 8, versionTag
            // 16, optedIn 32.
            consentRecord.bitField0_ |= 2;
            consentRecord.title_ = label;
            label = tileProvider.getTileLabel();
            if ((consentRecordBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                consentRecordBuilder.copyOnWrite();
            }
            consentRecord = (ConsentRecord) consentRecordBuilder.instance;
            if (label == null) {
                throw new NullPointerException();
            }
            consentRecord.bitField0_ |= 4;
            consentRecord.body_ = label;
            label = tileProvider.getTileDescription();
            if ((consentRecordBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                consentRecordBuilder.copyOnWrite();
            }
            consentRecord = (ConsentRecord) consentRecordBuilder.instance;
            if (label == null) {
                throw new NullPointerException();
            }
            consentRecord.bitField0_ |= 8;
            consentRecord.locale_ = label;
            // Without a cached screenshot, the record's key is the empty string instead of a key
            // in the asset map.
            if (asset == null) {
                keyFor = "";
            }
            if ((consentRecordBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                consentRecordBuilder.copyOnWrite();
            }
            consentRecord = (ConsentRecord) consentRecordBuilder.instance;
            consentRecord.bitField0_ |= 16;
            consentRecord.versionTag_ = keyFor;
            AccountInfo defaultInstance3 = AccountInfo.defaultInstance;
            AccountInfoBuilder accountInfoBuilder = new AccountInfoBuilder();
            // The AccountInfo carries the component: name_ holds the package and email_ the class.
            // TileDataItemReader reads these same fields back to rebuild a ComponentName.
            label = tileProvider.getComponentName().getPackageName();
            if ((accountInfoBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                accountInfoBuilder.copyOnWrite();
            }
            AccountInfo accountInfo = (AccountInfo) accountInfoBuilder.instance;
            if (label == null) {
                throw new NullPointerException();
            }
            accountInfo.bitField0_ |= 1;
            accountInfo.name_ = label;
            label = tileProvider.getComponentName().getClassName();
            if ((accountInfoBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                accountInfoBuilder.copyOnWrite();
            }
            accountInfo = (AccountInfo) accountInfoBuilder.instance;
            if (label == null) {
                throw new NullPointerException();
            }
            accountInfo.bitField0_ |= 2;
            accountInfo.email_ = label;
            defaultInstance3 = (AccountInfo) accountInfoBuilder.build();
            if ((consentRecordBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                consentRecordBuilder.copyOnWrite();
            }
            consentRecord = (ConsentRecord) consentRecordBuilder.instance;
            if (defaultInstance3 == null) {
                throw new NullPointerException();
            }
            consentRecord.account_ = defaultInstance3;
            consentRecord.bitField0_ |= 1;
            boolean isMultiInstancesSupported = tileProvider.getIsMultiInstancesSupported();
            if ((consentRecordBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                consentRecordBuilder.copyOnWrite();
            }
            consentRecord = (ConsentRecord) consentRecordBuilder.instance;
            consentRecord.bitField0_ |= 32;
            consentRecord.optedIn_ = isMultiInstancesSupported;
            ConsentRecord consentRecord2 = (ConsentRecord) consentRecordBuilder.build();
            if ((instance.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                instance.copyOnWrite();
            }
            ConsentList consentList = (ConsentList) instance.instance;
            if (consentRecord2 == null) {
                throw new NullPointerException();
            }
            // A list that is not modifiable is replaced by a mutable copy. The copy starts at
            // capacity 10 when empty and otherwise doubles; for example, 6 records grow to
            // capacity 12.
            Internal.ProtobufList records = consentList.records_;
            if (!records.isModifiable()) {
                int recordCount = records.size();
                consentList.records_ = records.mutableCopyWithCapacity(recordCount == 0 ? 10 : recordCount + recordCount);
            }
            consentList.records_.add(consentRecord2);
        }
        ListenableDataApiWriter dataClient = this.writer.dataClient;
        String path = TilesApi.DATA_PROVIDERS.getPath();
        GeneratedMessageLite message = (ConsentList) instance.build();
        byte[] bytes;
        try {
            // Finds the exact size before allocating. A mutable message always asks the schema.
            // Otherwise the cached low bits are used, unless they are all ones; then the size is
            // computed and stored back with the high bit kept.
            int memoizedSize = message.memoizedSerializedSize;
            int serializedSize;
            if ((memoizedSize & Integer.MIN_VALUE) != 0) {
                serializedSize = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                if (serializedSize < 0) {
                    throw new IllegalStateException(TimerEvent.appendInt(serializedSize, "serialized size must be non-negative, was "));
                }
            } else {
                // the low bits hold the cached size; all ones means not yet computed
                serializedSize = memoizedSize & Integer.MAX_VALUE;
                if (serializedSize == Integer.MAX_VALUE) {
                    serializedSize = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
                    if (serializedSize < 0) {
                        throw new IllegalStateException(TimerEvent.appendInt(serializedSize, "serialized size must be non-negative, was "));
                    }
                    message.memoizedSerializedSize = Integer.MIN_VALUE & message.memoizedSerializedSize | serializedSize;
                }
            }
            bytes = new byte[serializedSize];
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            Protobuf.INSTANCE.schemaFor(message).writeTo(message, CodedOutputStreamWriter.forCodedOutput(output));
            // Throws if the schema wrote fewer bytes than the computed size, so the array never
            // carries unwritten trailing bytes.
            output.checkNoSpaceLeft();
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked, with a message built from the message
            // object.
            throw new RuntimeException(TimerEvent.serializationIoError(message), e);
        }
        ListenableFuture future = dataClient.putDataItemOnLocalNode(path, bytes, hashMap);
        // With the direct executor, the callback runs on whichever thread completes the future.
        future.addListener(new UpdateAvailableTilesCallback(future), MoreExecutors.directExecutor());
    }
}
