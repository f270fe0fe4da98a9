/*
 * Loads a tile manager implementation from the renderer package and forwards every call to it. The
 * constructor first checks that the installed renderer package is signed with one of the expected
 * certificate digests, and throws a SecurityException otherwise. Only then does it build a class
 * loader over that package's code and prepare a versioned interface loader for the entry-point
 * class. It then picks a two-argument constructor that accepts the given config and the package's
 * Resources. The object built through method handles becomes the delegate, and any failure leaves
 * the constructor as the original throwable.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesManager;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesManager.ProtoTilesManagerConfig;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesTileRenderer;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesUpdateRequester;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesVersion;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesViewLifecycleCallbacks;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesVisibilityEventSender;
import com.google.android.clockwork.prototiles.renderer.proxy.VersionedApi;
import com.google.android.clockwork.prototiles.renderer.proxy.VersionedInterfaceLoader;

import dalvik.system.PathClassLoader;

import java.nio.charset.StandardCharsets;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import com.google.common.base.Preconditions;

public final class ProxyTilesManager implements ProtoTilesManager {
  /**
   * The package part names the package whose signature is checked and whose code is loaded; the
   * class part is the entry point loaded from that code.
   */
  private static final ComponentName PROXY_COMPONENT =
      new ComponentName(
          "com.google.android.wearable.protolayout.renderer",
          "com.google.android.clockwork.prototiles.renderer.proxy.ProtoTilesManagerProxyEntryPoint");

  /**
   * Set once in the constructor; every interface method forwards to it.
   */
  private final ProtoTilesManager delegate;

  @SuppressWarnings("nullness")
  public ProxyTilesManager(ProtoTilesManagerConfig config) {
    try {
      // The config must be a ManagerConfig because its context is needed; any other type makes
      // this cast throw, and the ClassCastException is rethrown unchanged.
      ManagerConfig managerConfig = (ManagerConfig) config;

      // The expected identity used for ownership check for the package
      // com.google.android.wearable.protolayout.renderer.
      String expectedIdentityTextPb =
          "<app-authenticator>"
              + "<expected-identity>"
              + "  <package name=\"com.google.android.wearable.protolayout.renderer\">"
              + "    <cert-digest>"
              + "ebe5994fed4f74cdf85d3deb10ed2647d786a6c1d04453ce0735913e03545192"
              + "    </cert-digest>"
              + "    <cert-digest>"
              + "b2b999619569ec98f68b828fbe8df0edb2e52da668b91b211ea0c2b22cd7f656"
              + "    </cert-digest>"
              + "  </package>"
              + "</expected-identity>"
              + "</app-authenticator>";

      // Parses the XML from its UTF-8 bytes into a holder whose expectedIdentities maps each
      // package name to its set of accepted certificate digests.
      ConfigHolder configHolder =
          (ConfigHolder)
              AppAuthenticatorConfig.fromXml(
                      managerConfig.context,
                      new ByteArrayInputStream(
                          expectedIdentityTextPb.getBytes(StandardCharsets.UTF_8)))
                  .configHolder;

      // Null when the XML names no identity for the package; the check is then skipped and
      // identityMatches stays false.
      Set<String> expectedDigests =
          (Set<String>)
              configHolder.expectedIdentities.get(
                  "com.google.android.wearable.protolayout.renderer");

      boolean identityMatches = false;
      // Breaking out of this label leaves identityMatches false, so an unreadable package or
      // missing signing data ends in the SecurityException below instead of propagating.
      identityCheck:
      if (expectedDigests != null) {
        PackageSigningInfo signingInfo;
        try {
          // From API 28 the signing info gives both the current signers and the certificate
          // history; older releases only expose signatures, and the history is passed as null.
          if (Build.VERSION.SDK_INT >= 28) {
            PackageInfo packageInfo;
            try {
              packageInfo =
                  configHolder.packageManager.getPackageInfo(
                      "com.google.android.wearable.protolayout.renderer",
                      PackageManager.GET_SIGNING_CERTIFICATES);
            } catch (PackageManager.NameNotFoundException e) {
              throw new SigningInfoException(
                  MessageFormatter.surround(
                      "com.google.android.wearable.protolayout.renderer", "Package ", " not found"),
                  e);
            }
            if (packageInfo.signingInfo == null) {
              throw new SigningInfoException(
                  "No SigningInfo returned for package com.google.android.wearable.protolayout.renderer");
            }
            signingInfo =
                PackageSigningInfo.create(
                    packageInfo.signingInfo.getApkContentsSigners(),
                    packageInfo.signingInfo.getSigningCertificateHistory(),
                    packageInfo.lastUpdateTime);
          } else {
            PackageInfo packageInfo;
            try {
              packageInfo =
                  configHolder.packageManager.getPackageInfo(
                      "com.google.android.wearable.protolayout.renderer",
                      PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
              throw new SigningInfoException(
                  MessageFormatter.surround(
                      "com.google.android.wearable.protolayout.renderer", "Package ", " not found"),
                  e);
            }
            if (packageInfo.signatures == null) {
              throw new SigningInfoException(
                  "No signatures returned for package com.google.android.wearable.protolayout.renderer");
            }
            signingInfo =
                PackageSigningInfo.create(packageInfo.signatures, null, packageInfo.lastUpdateTime);
          }
        } catch (SigningInfoException e) {
          // Logged and not rethrown, so the failure becomes a failed identity check.
          Log.e(
              ConfigHolder.TAG,
              "Caught an exception obtaining signing info for package com.google.android.wearable.protolayout.renderer",
              e);
          break identityCheck;
        }

        // Results are cached per package and reused while the package was not updated.
        VerificationResult cachedResult =
            (VerificationResult)
                configHolder.cache.get(
                    "com.google.android.wearable.protolayout.rendererexpected-identity");
        boolean verified;
        // The cached verdict is reused only while the package's lastUpdateTime is unchanged; an
        // update changes that time and forces a fresh comparison.
        if (cachedResult != null && cachedResult.lastUpdateTime == signingInfo.lastUpdateTime) {
          verified = cachedResult.verified;
        } else {
          List<Signature> signingHistory = signingInfo.signingHistory;
          if (signingHistory != null) {
            // Any certificate of the signing history may match.
            verified = false;
            // For example, with a history of an old and a new certificate, the check passes if
            // either digest is in the expected set.
            for (Signature signature : signingHistory) {
              if (expectedDigests.contains(CertificateDigest.of(signature.toByteArray()))) {
                verified = true;
                break;
              }
            }
          } else {
            // Without a history, all current signers must match.
            List<Signature> signatures = signingInfo.signatures;
            List<String> digests = new ArrayList<>(signatures.size());
            for (Signature signature : signatures) {
              digests.add(CertificateDigest.of(signature.toByteArray()));
            }
            // For example, two signers with digests A and B pass only if both are expected; an
            // expected set that holds only A fails.
            verified = expectedDigests.containsAll(digests);
          }
          // The verdict is stored with the update time it was computed for, whether it passed or
          // failed.
          configHolder.cache.put(
              "com.google.android.wearable.protolayout.rendererexpected-identity",
              new VerificationResult(verified, signingInfo.lastUpdateTime));
        }
        identityMatches = verified;
      }

      // Reached with false when no digests are configured, signing info could not be read, or no
      // certificate matched.
      if (!identityMatches) {
        throw new SecurityException(
            "The app com.google.android.wearable.protolayout.renderer does not match the expected signing identity");
      }

      PackageManager packageManager = managerConfig.context.getPackageManager();
      // Reads the loader's static state before the implementation is loaded.
      int loaderVersion = VersionedInterfaceLoader.VERSION;

      // A missing renderer package throws NameNotFoundException here, which is passed on unchanged
      // by the catch below.
      ApplicationInfo applicationInfo =
          packageManager.getApplicationInfo(PROXY_COMPONENT.getPackageName(), 0);

      // The class path is the base APK, then any split APKs, then any shared library files; a null
      // group is skipped.
      List<String> codePaths = new ArrayList<>(10);
      if (applicationInfo.sourceDir != null) {
        codePaths.add(applicationInfo.sourceDir);
      }
      if (applicationInfo.splitSourceDirs != null) {
        Collections.addAll(codePaths, applicationInfo.splitSourceDirs);
      }
      if (applicationInfo.sharedLibraryFiles != null) {
        Collections.addAll(codePaths, applicationInfo.sharedLibraryFiles);
      }

      // The parent is the system class loader rather than this app's loader, so the implementation
      // resolves only platform classes through delegation plus its own code path.
      PathClassLoader implClassLoader =
          new PathClassLoader(
              TextUtils.join(File.pathSeparator, codePaths), ClassLoader.getSystemClassLoader());

      // Loaded without initialization, so no static initializer of the entry point runs yet.
      Class<?> implClass = Class.forName(PROXY_COMPONENT.getClassName(), false, implClassLoader);

      VersionedInterfaceLoader versionedInterfaceLoader =
          new VersionedInterfaceLoader(ProtoTilesManager.class, implClass);

      // Reloads the API class by name through the implementation's loader; it must exist there and
      // be a supertype of the main API class, or Preconditions throws.
      Class<?> versionedApiClass =
          Class.forName(
              versionedInterfaceLoader.apiClass.getName(),
              false,
              versionedInterfaceLoader.implLoader);
      Preconditions.checkNotNull(versionedApiClass);
      Preconditions.checkArgument(versionedApiClass.isAssignableFrom(versionedInterfaceLoader.mainApi));

      // This single API version is used to register the API class, each constructor parameter type
      // and every Object method.
      int apiVersion = versionedInterfaceLoader.getApiVersion();
      versionedInterfaceLoader.registerApiType(versionedInterfaceLoader.apiClass, apiVersion);

      // First pass: every loadable public constructor must declare no checked exceptions, and each
      // parameter type is verified; a non-system type is then reloaded by name from the API loader
      // and registered, and asSubclass throws if it is not a VersionedApi.
      for (Constructor<?> c : versionedInterfaceLoader.mainApi.getConstructors()) {
        if (versionedInterfaceLoader.isConstructorLoadable(c)) {
          Preconditions.checkArgument(
              c.getExceptionTypes().length == 0, "Checked exceptions are not supported: %s", c);
          for (int i = 0; i < c.getParameterTypes().length; i++) {
            Class<?> parameterType = c.getParameterTypes()[i];

            VersionedInterfaceLoader.verifyInterface(
                parameterType,
                versionedInterfaceLoader.versionedApiClass,
                versionedInterfaceLoader.apiLoader);
            versionedInterfaceLoader.checkGenericType(c.getGenericParameterTypes()[i], c, true);
            if (!VersionedInterfaceLoader.isSystemClass(parameterType)) {
              versionedInterfaceLoader.registerApiType(
                  Class.forName(parameterType.getName(), false, versionedInterfaceLoader.apiLoader)
                      .asSubclass(VersionedApi.class),
                  apiVersion);
            }
          }
        }
      }

      Method[] objectMethods = Object.class.getMethods();
      int methodCount = objectMethods.length;

      for (int i = 0; i < methodCount; ++i) {
        Method m = objectMethods[i];
        versionedInterfaceLoader.registerMethod(Object.class, m, apiVersion);
      }

      // Arguments offered to the chosen constructor, in this order: the config this manager was
      // given and the renderer package's Resources.
      Object[] constructorParameters = {
        config, packageManager.getResourcesForApplication(PROXY_COMPONENT.getPackageName())
      };

      // Second pass: the first loadable constructor with exactly two parameters whose types accept
      // these arguments is used, and later candidates are never tried.
      con2Loop:
      for (Constructor<?> c : versionedInterfaceLoader.mainApi.getConstructors()) {
        Class<?>[] constructorParameterTypes = c.getParameterTypes();
        if (constructorParameterTypes.length == 2
            && versionedInterfaceLoader.isConstructorLoadable(c)) {
          for (int i = 0; i < constructorParameterTypes.length; i++) {
            Class<?> parameterType = constructorParameterTypes[i];

            // For non primitive types, try to load the local (current loader) version of the type
            // for matching.
            if (!VersionedInterfaceLoader.isSystemClass(parameterType)) {
              VersionedInterfaceLoader.verifyInterface(
                  parameterType,
                  versionedInterfaceLoader.versionedApiClass,
                  versionedInterfaceLoader.apiLoader);
              parameterType =
                  Class.forName(parameterType.getName(), false, versionedInterfaceLoader.apiLoader);
            }

            // Both sides are boxed before comparing, so a primitive parameter is compared as its
            // wrapper; for example, an int parameter becomes Integer, which cannot accept the
            // config, and the constructor is skipped.
            if (!VersionedInterfaceLoader.boxedType(parameterType)
                .isAssignableFrom(
                    VersionedInterfaceLoader.boxedType(constructorParameters[i].getClass()))) {
              continue con2Loop;
            }
          }

          Class<?> apiClass = versionedInterfaceLoader.apiClass;
          Class<?>[] handleTypes = c.getParameterTypes().clone();
          // One converter per parameter: system types pass through identity handles, and other
          // types get a converter between the parameter type and its local counterpart.
          MethodHandle[] argumentConverters = new MethodHandle[handleTypes.length];
          for (int i = 0; i < handleTypes.length; i++) {
            Class<?> parameterType = handleTypes[i];
            if (VersionedInterfaceLoader.isSystemClass(parameterType)) {
              argumentConverters[i] = MethodHandles.identity(parameterType);
            } else {
              Class<?> localType = versionedInterfaceLoader.loadLocalType(parameterType);
              argumentConverters[i] =
                  versionedInterfaceLoader.createConverter(parameterType, localType);
              handleTypes[i] = localType;
            }
          }

          // filterArguments applies the converters to the arguments from position 0, the
          // constructor runs, and filterReturnValue converts the new instance from its declaring
          // class to the API class before the cast.
          this.delegate =
              (ProtoTilesManager)
                  apiClass.cast(
                      MethodHandles.filterReturnValue(
                              MethodHandles.filterArguments(
                                  MethodHandles.lookup().unreflectConstructor(c),
                                  0,
                                  argumentConverters),
                              versionedInterfaceLoader.createConverter(
                                  versionedInterfaceLoader.apiClass, c.getDeclaringClass()))
                          .invokeWithArguments(constructorParameters));
          versionedInterfaceLoader.getApiVersion();
          return;
        }
      }

      // Reached only when no constructor passed the two-argument match; this exception goes
      // through the same catch as every other failure.
      throw new IllegalArgumentException("No matching constructor found.");
    } catch (Throwable t) {
      // Rethrows t itself, checked or not and without wrapping, so callers see the original type,
      // such as SecurityException.
      throw sneakyThrow(t);
    }
  }

  @Override
  public final ProtoTilesTileRenderer getTileRendererFor(int i, ComponentName componentname) {
    return delegate.getTileRendererFor(i, componentname);
  }

  @Override
  public final ProtoTilesUpdateRequester getUpdateRequester() {
    return delegate.getUpdateRequester();
  }

  @Override
  public final ProtoTilesVersion getVersion() {
    return delegate.getVersion();
  }

  @Override
  public final ProtoTilesViewLifecycleCallbacks getViewLifecycleCallbacks() {
    return delegate.getViewLifecycleCallbacks();
  }

  @Override
  public final ProtoTilesVisibilityEventSender getVisibilityEventSender() {
    return delegate.getVisibilityEventSender();
  }

  @Override
  public final void onConfigurationChanged(Configuration configuration) {
    delegate.onConfigurationChanged(configuration);
  }

  @Override
  public final void onPackageStatusChanged(
      String packageName, String reason, boolean isAppActive) {
    delegate.onPackageStatusChanged(packageName, reason, isAppActive);
  }

  /** Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable leaves as it is; the
    // RuntimeException return type lets a caller write throw sneakyThrow(t) as a statement that
    // ends its path.
    throw (T) thrown;
  }
}
