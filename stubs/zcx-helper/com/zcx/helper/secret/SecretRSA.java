// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.secret;

import android.util.Base64;
import android.util.Log;

import com.zcx.helper.app.AppApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA (PKCS#1 v1.5 padding) with a key pair read from two PEM files in the app's assets: the
 * X.509 public key and the PKCS#8 private key. decrypt takes Base64 cipher text (blocks of the
 * key size) and returns the UTF-8 plain text.
 */
public class SecretRSA {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private PublicKey publicKey;
    private PrivateKey privateKey;
    private Exception loadError;

    public SecretRSA(String publicKeyAsset, String privateKeyAsset) {
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            publicKey = factory.generatePublic(new X509EncodedKeySpec(pem(publicKeyAsset)));
            privateKey = factory.generatePrivate(new PKCS8EncodedKeySpec(pem(privateKeyAsset)));
        } catch (Exception e) {
            loadError = e;
            Log.e("SecretRSA", "cannot read keys " + publicKeyAsset + ", " + privateKeyAsset, e);
        }
    }

    public String decrypt(String cipherText) throws Exception {
        if (privateKey == null) {
            throw new IllegalStateException("no private key", loadError);
        }
        byte[] data = Base64.decode(cipherText.trim(), Base64.DEFAULT);
        int block = (((RSAKey) privateKey).getModulus().bitLength() + 7) / 8;
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += block) {
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static byte[] pem(String asset) throws Exception {
        InputStream in = AppApplication.INSTANCE.getAssets().open(asset);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            String text = new String(out.toByteArray(), StandardCharsets.US_ASCII);
            StringBuilder b64 = new StringBuilder();
            for (String line : text.split("\\r?\\n")) {
                if (!line.startsWith("-----")) {
                    b64.append(line.trim());
                }
            }
            return Base64.decode(b64.toString(), Base64.DEFAULT);
        } finally {
            in.close();
        }
    }
}
