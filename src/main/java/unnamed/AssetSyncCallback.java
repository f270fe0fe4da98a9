package unnamed;

import android.os.IInterface;

public interface AssetSyncCallback extends IInterface {
    void onAssetDone(String str);

    void onAssetFailed(String str);

    void onAssetProgress(String str, int i);

    void onAssetStarted(String str);
}
