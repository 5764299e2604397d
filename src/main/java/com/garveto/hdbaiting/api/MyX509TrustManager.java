/*
 * Validates server certificate chains for TLS and pins the server key. checkServerTrusted first
 * rejects a null or empty chain and any auth type outside four ECDHE/RSA/ECDSA names. It then runs
 * the chain through the default platform trust managers. Finally it requires the leaf
 * certificate's encoded public key, as hex, to equal one fixed string. The stored Context is not
 * read by the shown methods.
 */
package com.garveto.hdbaiting.api;

import android.content.Context;

import java.math.BigInteger;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class MyX509TrustManager implements X509TrustManager {
    Context mContext;

    public MyX509TrustManager(Context context) {
        mContext = context;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {

        // A null or empty chain fails here, before chain[0] is read further down.
        if (chain == null) {
            throw new CertificateException("checkServerTrusted: X509Certificate array is null");
        }

        if (!(chain.length > 0)) {
            throw new CertificateException("checkServerTrusted: X509Certificate is empty");
        }

        // A missing auth type throws IllegalArgumentException rather than CertificateException.
        if (!(null != authType && authType.length() != 0)) {
            throw new IllegalArgumentException("Authtype is null or empty");
        }
        // The match ignores case, so "rsa" passes, but any other name such as DHE_RSA is refused.
        if (!(authType.equalsIgnoreCase("ECDHE_RSA") || authType.equalsIgnoreCase("ECDHE_ECDSA") || authType.equalsIgnoreCase("RSA") || authType.equalsIgnoreCase("ECDSA"))) {
            throw new CertificateException("Certificate is not trust");
        }

        try {
            /**
             * 这里对服务器提供的证书进行常规检查
             * 1、证书是否有效：依据到证书签发机构的公钥
             * 2、证书的有效期
             */
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
            // A null KeyStore makes the factory use the platform's default trusted CA store.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            // Each default manager must accept the chain; the first to reject throws
            // CertificateException out of this method.
            for (TrustManager trustManager : trustManagers) {
                ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        // 取出公钥，与固定的公钥比对
        PublicKey pub = chain[0].getPublicKey();
        // Signum 1 reads the encoded key bytes as a non-negative number, so the hex form has no
        // minus sign.
        BigInteger bi = new BigInteger(1, pub.getEncoded());

        // Despite the name, this is the hex of the whole encoded key, not just a modulus.
        String publicKeyModulus = bi.toString(16);
        String hard = "30820122300d06092a864886f70d01010105000382010f003082010a0282010100d11e2a371bcd101e87936847e44d7d8afe996966a04443bf0c30f7e8894379777cf9cfdcf4f6109c46c4fd428bafc588391d0b5e2425dcfa5ef8aaefd51e74eb3ebd6974cb3a306c138fd735449f1ad533f7288c95102ef18d9d6eff964bf37ac6bfc473a3d8574cb3fc04c9f71b92a005c91c4a6c14ce471938b6eaba1479b8354494b70933c5ffe22e6a7024a9107a8c7e9e14ad9b0473d32957b1cbd4e9107dfacdfaea46b94351c104b27bd3c3ac1fe52424a3130ae402eadce4e73020209c357a8d9333d1978e910ecd978e25c9089b959e2b776d5777d6e0bd2d010465447050c04ea9ab86e4ec975250187c9281b1caaca383202c557dc6fc2a7a8b8b0203010001";
        if (hard.equalsIgnoreCase(publicKeyModulus)) {
        } else {
            throw new CertificateException("检测到无效证书，请检查您的网络环境");
        }
    }


    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
