package com.google.android.clockwork.home.customizables.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemProperties;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.home.customizables.assettype.CwBool;
import com.google.android.clockwork.home.customizables.assettype.CwDrawable;

/**
 * Loads customizable assets for this device's skin. The skin is looked up by the device SKU in
 * the customizable SKU table; a SKU that is not listed uses the default skin, index 0.
 */
public final class AssetLoader {
    public static final LazyContextSupplier INSTANCE =
            new LazyContextSupplier(AssetLoader::new, "AssetLoader");

    public final int skinIndex;

    AssetLoader(Context context) {
        Integer index = (Integer) new DefaultSkinIndexProvider(context).skinIndexBySku
                .get(SystemProperties.get("ro.boot.hardware.sku", ""));
        this.skinIndex = index != null ? index : 0;
    }

    public Drawable getDrawable(Context context, CwDrawable drawable) {
        return drawable.getDrawable(context, skinIndex);
    }

    public boolean getBoolean(Context context, CwBool bool) {
        return bool.getBool(context, skinIndex);
    }
}
