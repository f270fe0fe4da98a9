// Stand-in for the Play services instance-id client's token store (named zzn where InstanceID uses it).
// Tokens and key pairs are kept in the app's own preferences file; nothing is fetched from a server.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class zzn {
    private final SharedPreferences preferences;

    public zzn(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    /** The stored token for this subtype, sender and scope, or null when none was stored. */
    public synchronized String getToken(String subtype, String authorizedEntity, String scope) {
        return preferences.getString(subtype + "|T|" + authorizedEntity + "|" + scope, null);
    }

    /** The key pair stored for the subtype, or null when none is stored or it cannot be read. */
    public synchronized KeyPair loadKeyPair(String subtype) {
        String publicKey = preferences.getString(subtype + "|P|", null);
        String privateKey = preferences.getString(subtype + "|K|", null);
        if (publicKey == null || privateKey == null) {
            return null;
        }
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            return new KeyPair(
                    factory.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.URL_SAFE))),
                    factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.URL_SAFE))));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Makes a new RSA key pair for the subtype and stores it with its creation time. */
    public synchronized KeyPair createKeyPair(String subtype, long timestamp) {
        KeyPair keyPair;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        preferences.edit()
                .putString(subtype + "|P|", Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.URL_SAFE))
                .putString(subtype + "|K|", Base64.encodeToString(keyPair.getPrivate().getEncoded(), Base64.URL_SAFE))
                .putString(subtype + "|S|cre", Long.toString(timestamp))
                .apply();
        return keyPair;
    }
}
