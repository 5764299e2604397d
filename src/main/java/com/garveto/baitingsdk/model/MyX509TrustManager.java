/*
 * Validates server certificate chains for TLS in two steps. First, the key exchange type must be
 * one of four names, and on API 24 and above each of the platform's default X509 trust managers
 * must also accept the chain. Then the first certificate's encoded public key, written as hex,
 * must equal a fixed hex string or a CertificateException is thrown. No accepted issuers are
 * advertised.
 */
package com.garveto.baitingsdk.model;

import android.content.Context;
import android.os.Build;

import com.garveto.baitingsdk.util.BaitingSDkLogger;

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

/**
 * 自定义认证，用系统证书库校验服务器证书，并校验服务器公钥
 *
 */
public class MyX509TrustManager implements X509TrustManager {

    /**
     * Set by the constructor; checkServerTrusted never reads it.
     */
    Context mContext;

    public MyX509TrustManager(Context context) {

        mContext = context;
    }


    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
        // The null and empty checks both run before x509Certificates[0] is read further down.
        if (x509Certificates == null) {
            throw new CertificateException("checkServerTrusted: X509Certificate array is null");
        }

        if (!(x509Certificates.length > 0)) {
            throw new CertificateException("checkServerTrusted: X509Certificate is empty");
        }

        // A null or empty authType throws IllegalArgumentException rather than
        // CertificateException.
        if (!(authType != null && authType.length() != 0)) {
            throw new IllegalArgumentException("Authtype is null or empty");
        }

        // The match ignores case, so "rsa" passes. Any other value, such as "DHE_RSA", falls to
        // the final else and is rejected.
        if (authType.equalsIgnoreCase("ECDHE_RSA") ||
                authType.equalsIgnoreCase("ECDHE_ECDSA") ||
                authType.equalsIgnoreCase("RSA") ||
                authType.equalsIgnoreCase("ECDSA")) {
            // Below API 24 the platform chain check is skipped, and only the public key comparison
            // below applies.
            if (Build.VERSION.SDK_INT >= 24) {
                BaitingSDkLogger.e("tag","检查所有证书 == ");
                try {
                    // 使用默认的TrustManager验证证书
                    TrustManagerFactory factory = TrustManagerFactory.getInstance(
                            "X509");
                    // A null KeyStore makes the factory use the system's default trust store.
                    factory.init((KeyStore) null);
                    TrustManager[] trustManagers = factory.getTrustManagers();
                    // Each manager is cast to X509TrustManager and must accept the chain. A
                    // CertificateException from any of them is not caught here, so it leaves this
                    // method.
                    for (TrustManager trustManager : trustManagers) {
                        ((X509TrustManager) trustManager).checkServerTrusted(
                                x509Certificates, authType);
                    }
                } catch (NoSuchAlgorithmException
                        | KeyStoreException e) {
                    e.printStackTrace();
                }
            }



            // Only the first certificate in the chain is compared.
            final  PublicKey publicKey =x509Certificates[0].getPublicKey();

                // 使用 BigInteger 格式化输出
            BigInteger bigInteger = new BigInteger(1, publicKey.getEncoded());
            // Signum 1 reads the bytes as a positive number, and toString(16) writes lowercase hex
            // without leading zeros. For example, bytes 0x0A 0xFF give "aff", not "0aff".
            String certBase64 = bigInteger.toString(16);


            // Logs the result of the same comparison that the if statement below makes.
            BaitingSDkLogger.e("BaitingSDkLogger MyX509TrustManager",
                    "ssl公钥是否一致 == "+"30820122300d06092a864886f70d01010105000382010f003082010a0282010100d11e2a371bcd101e87936847e44d7d8afe996966a04443bf0c30f7e8894379777cf9cfdcf4f6109c46c4fd428bafc588391d0b5e2425dcfa5ef8aaefd51e74eb3ebd6974cb3a306c138fd735449f1ad533f7288c95102ef18d9d6eff964bf37ac6bfc473a3d8574cb3fc04c9f71b92a005c91c4a6c14ce471938b6eaba1479b8354494b70933c5ffe22e6a7024a9107a8c7e9e14ad9b0473d32957b1cbd4e9107dfacdfaea46b94351c104b27bd3c3ac1fe52424a3130ae402eadce4e73020209c357a8d9333d1978e910ecd978e25c9089b959e2b776d5777d6e0bd2d010465447050c04ea9ab86e4ec975250187c9281b1caaca383202c557dc6fc2a7a8b8b0203010001".equalsIgnoreCase(certBase64));
            // On a match the method returns normally; any other key reaches the throw.
            if ("30820122300d06092a864886f70d01010105000382010f003082010a0282010100d11e2a371bcd101e87936847e44d7d8afe996966a04443bf0c30f7e8894379777cf9cfdcf4f6109c46c4fd428bafc588391d0b5e2425dcfa5ef8aaefd51e74eb3ebd6974cb3a306c138fd735449f1ad533f7288c95102ef18d9d6eff964bf37ac6bfc473a3d8574cb3fc04c9f71b92a005c91c4a6c14ce471938b6eaba1479b8354494b70933c5ffe22e6a7024a9107a8c7e9e14ad9b0473d32957b1cbd4e9107dfacdfaea46b94351c104b27bd3c3ac1fe52424a3130ae402eadce4e73020209c357a8d9333d1978e910ecd978e25c9089b959e2b776d5777d6e0bd2d010465447050c04ea9ab86e4ec975250187c9281b1caaca383202c557dc6fc2a7a8b8b0203010001".equalsIgnoreCase(certBase64)) {
                // 公钥一致，校验通过。否则抛异常
            } else {
                BaitingSDkLogger.e("BaitingSDkLogger MyX509TrustManager",
                        "抛出异常==== ");
                throw new CertificateException("检测到无效证书，请检查您的网络环境");
            }



        } else {
            // Thrown for every key exchange type not listed above.
            throw new CertificateException("Certificate is not trust");
        }

    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // An empty array means no issuer names are offered to the peer.
        return new X509Certificate[0];
    }
}
