/*
 * Creates a fresh tile delegate for a ProtoTileRenderer, or an empty Optional when the renderer
 * has no state store yet. Before building, it decides whether the delegate gets a vendor
 * extension. The factory must yield an allowlist, and on user builds the provider package must
 * match the allowlist's name prefix and carry one of its valid signatures. Each failed check only
 * withholds the extension; the delegate is still built from the renderer's current settings.
 */
package unnamed;


import com.google.common.util.concurrent.Futures;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;


import com.google.android.clockwork.prototiles.renderer.ProtoTilesSensorGatewayFactory;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesVendorExtensionFactory;

import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Builds a new delegate for a ProtoTileRenderer. (The ButtonListModel loader, which only
 * out-of-build code constructs and whose types are declared nowhere, is in TileSupplierOrphans.)
 */
public final class TileSupplier implements Supplier {
    private final int kind;
    public final Object source;

    public TileSupplier(ProtoTileRenderer source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        // The switch has only a default branch, so every kind value takes this path.
        switch (this.kind) {
            default: {
                Optional of;
                ProtoTileRenderer renderer = (ProtoTileRenderer) this.source;
                // Without a state store no delegate is built, and inflateLayout then returns an
                // empty Optional for the container.
                if (renderer.tileExtras == null) {
                    LogUtil.warn("ProtoTilesTileRenderer", "State storage null when inflating ".concat(String.valueOf(String.valueOf(renderer.componentName))));
                    of = Optional.empty();
                } else {
                    ProtoTilesVendorExtensionFactory.VendorExtensionAllowlist allowlist = (ProtoTilesVendorExtensionFactory.VendorExtensionAllowlist) renderer.vendorExtensionFactory.map(MappingFunction.MAP_TOPIC_15).orElse(null);
                    ProtoTilesVendorExtensionFactory.VendorExtension vendorExtension2;
                    resolveExtension: {
                        // The warning fires only when a factory exists but yields no allowlist.
                        if (allowlist == null) {
                            if (renderer.vendorExtensionFactory.isPresent()) {
                                LogUtil.warn("ProtoTilesTileRenderer", "Vendor extension allowlist is empty.");
                            }
                            vendorExtension2 = null;
                        } else {
                            signatureAccepted: {
                                // Signature checks run only on user builds; other build types log
                                // a skip and go straight to loading the extension.
                                if ("user".equals(Build.TYPE)) {
                                    Set validSignatures = allowlist.getValidSignatures();
                                    // An empty signature set rejects every package.
                                    if (validSignatures.isEmpty()) {
                                        LogUtil.warn("ProtoTilesTileRenderer", "Vendor extension validSignatures is empty.");
                                        vendorExtension2 = null;
                                        break resolveExtension;
                                    }
                                    if (!renderer.componentName.getPackageName().startsWith(allowlist.getValidPackageNamePrefix())) {
                                        LogUtil.debugFormat("ProtoTilesTileRenderer", "Vendor extension not allowed for package %s", renderer.componentName.getPackageName());
                                        vendorExtension2 = null;
                                        break resolveExtension;
                                    }
                                    // Missing or unreadable signing data falls through to the "not allowed" log below.
                                    signatureUnavailable: {
                                        boolean validatedSig;
                                        try {
                                            // On Android P and later the signer set comes from
                                            // SigningInfo: the current APK signers when there are
                                            // several, otherwise the certificate history. Any one
                                            // match in validSignatures accepts the package.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                SigningInfo signingInfo = renderer.context.getPackageManager().getPackageInfo(renderer.componentName.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                                                if (signingInfo == null) {
                                                    break signatureUnavailable;
                                                }
                                                Signature[] signatures = signingInfo.hasMultipleSigners() ? signingInfo.getApkContentsSigners() : signingInfo.getSigningCertificateHistory();
                                                if (signatures == null) {
                                                    break signatureUnavailable;
                                                }
                                                Stream stream = Arrays.stream(signatures);
                                                Objects.requireNonNull(validSignatures);
                                                validatedSig = stream.anyMatch(validSignatures::contains);
                                            } else {
                                                // Before P, exactly one signature is required; none
                                                // or several count as unavailable.
                                                Signature[] signatures2 = renderer.context.getPackageManager().getPackageInfo(renderer.componentName.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
                                                if (signatures2 == null || signatures2.length != 1) {
                                                    break signatureUnavailable;
                                                }
                                                validatedSig = validSignatures.contains(signatures2[0]);
                                            }
                                        } catch (PackageManager.NameNotFoundException e) {
                                            // An unknown package is logged and then treated as not
                                            // allowed.
                                            LogUtil.errorWithThrowable("ProtoTilesTileRenderer", e, "Failed to verify package signature for ".concat(String.valueOf(String.valueOf(renderer.componentName))));
                                            break signatureUnavailable;
                                        }
                                        // A readable but unmatched signature yields no extension,
                                        // without logging.
                                        if (!validatedSig) {
                                            vendorExtension2 = null;
                                            break resolveExtension;
                                        }
                                        break signatureAccepted;
                                    }
                                    LogUtil.debugFormat("ProtoTilesTileRenderer", "Vendor extension not allowed for package %s", renderer.componentName.getPackageName());
                                    vendorExtension2 = null;
                                    break resolveExtension;
                                }
                                LogUtil.debugFormat("ProtoTilesTileRenderer", "Skipped signature check for %s", renderer.componentName.getPackageName());
                            }
                            // Passing the checks only permits an extension; the factory may still
                            // return none, which is logged.
                            vendorExtension2 = (ProtoTilesVendorExtensionFactory.VendorExtension) renderer.vendorExtensionFactory.map(MappingFunction.MAP_TOPIC_14).orElse(null);
                            if (vendorExtension2 == null) {
                                LogUtil.warn("ProtoTilesTileRenderer", "vendorExtension is null.");
                            }
                        }
                    }
                    // The sensor factory is passed only when sensorEnabled, and the update
                    // callback routes delegate state back to requestTileUpdate. The attached,
                    // visibility and throttle values are read at build time, so a delegate built
                    // later gets the renderer's current values.
                    of = Optional.of(new TileRendererDelegate(renderer.context, renderer.appResources, renderer.componentName, renderer.theme, renderer.sensorEnabled ? (ProtoTilesSensorGatewayFactory) renderer.sensorGatewayFactory.orElse(null) : null, renderer.tileExtras, state -> renderer.requestTileUpdate(state), renderer.executor, renderer.uiExecutor, vendorExtension2, renderer.throttleEnabled, renderer.priority, renderer.lowPowerMode, renderer.attached, renderer.throttleOverride, renderer.visibility));
                }
                return of;
            }
        }
    }
}
