/*
 * Verifies RSA signatures over text with two entry points: checkSign takes the algorithm name and
 * falls back to SHA256WithRSA when it is empty, while doCheck always uses SHA256WithRSA and logs
 * why it rejects empty input. Both decode a Base64 X.509 public key, feed the content's UTF-8
 * bytes to a Signature and verify the Base64-decoded signature. Each checked crypto or encoding
 * exception is logged and turned into false. The two embedded key strings are only handed out
 * through their getters.
 */
package com.garveto.hdbaiting.ui.my.pay;

import android.text.TextUtils;
import android.util.Base64;

import com.garveto.hdbaiting.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class CipherUtil {


    private static final String PUBLIC_KEY = "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAvu7PiWCPd7RRzTaGn3Y0tBR+znM4LSydbXT4JPIHxhKDA6mw5OjSOFboDGbI6HpqwOIKZdg7/J0i+00Vd5T+mALovn53ZYIsu8HY+Z7SxSoXzTzQz9tA7+5MlTsaRLimM/4VchY2sgBJB9BRhDW3EOdnTA1S8s6u5R6qL0F9UoIbyzc1eDgqWHRg6Fiy8BIsTBjViPjsxNWmfUoBLKygIsmP5gf5ipS/DXSNYEE6TVaQUxZXbq7q/r/pWSiQoUThKLkQDZopHAi7DPcYVu7eXYQnO0otUGpo7ql4PLbUbhRIODxjr3HcgayDu7UBGmAl6nuv9HB+R5risVEbBL40hlwIPEIEPBaTukbKAGPbcYM8e/AqYZhDlfmzpTlNCtAQNYKVgP+50N7nahKvoUrbBdg/Jk/QAuprKowM2Lj/uWBAGHpLlBpVxwwlks0AWKLZgGy1iMLivQ1YTy5B+e5ygD+fPcukYLUPu+nCCSbhBNtsXVMrdJsSpRQdjAJpvxibAgMBAAE=";
    private static final String PUBLIC_KEY_OVERSEAS = "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAsCkUJ7XUwTemCNIX/hXspZxquKlw7rbeNfImhfW5d8BRIJ4si37TRmSJMkuuU8Ppo6qan24QNkwTLrPz3chdeXibk845W71eMZV4V9hdWydKQvz0RZDeGPZhfa3z2KzQjn3eYuBh7HlrnVzffRVBJcc4uJTqPIurv+DVAVPMZ/xwJVEjxxzfB5x8qku5tOCr/jsF0tHQ3+IxvnXtJ3TNOOAJsIJJk9ZhXNJbPUksFEt+f1+0Sqg99cXg67EnSSmvY1mLyhlyrpQGy6IG8Z+Oah4e5lNaYd1Z53x7ri14VnaJctaQrQIBqkIEo97OyJ3eBGRqSI3MgytuHAp+3JJ9zdlrqB1zLBu8bYE6tXIIoPA4QK3NwtsYJ0vux/8xXmxJkm1WhiRTypZC2p0o06QnWnJRR+6dB0ZJm2CcuIDzz+Pdj5ZjkNfMVHJcgoToICm+FKrfxqnnSLul9FlmxqEQubTlhOccu1LNk0ywIzIp6ycGpTk6hd3uQBob6NA/9YudAgMBAAE=";

    private static final String tag = "CipherUtil";

    /**
     * Default algorithm for checkSign when signType is empty.
     */
    private static final String SIGN_ALGORITHMS = "SHA256WithRSA";

    /**
     * Returns true only when sign verifies over content with publicKey; empty or null content,
     * sign or key returns false without logging.
     */
    public static boolean checkSign(String content, String sign, String publicKey, String signType) {

        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(sign)) {
            return false;
        }
        if (TextUtils.isEmpty(publicKey)) {
            return false;
        }
        // An empty or null signType falls back to SHA256WithRSA, while an unknown name ends in
        // NoSuchAlgorithmException and false.
        if (TextUtils.isEmpty(signType)) {
            signType = SIGN_ALGORITHMS;
        }
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // Base64.decode throws IllegalArgumentException on malformed input, which is not among
            // the caught exceptions below and so propagates to the caller.
            byte[] encodedKey = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
            java.security.Signature signature = java.security.Signature
                    .getInstance(signType);
            signature.initVerify(pubKey);
            // Content is verified as UTF-8 bytes, so the signer must have used the same encoding
            // or verification fails.
            signature.update(content.getBytes("utf-8"));

            // verify returns false for a signature that does not match, while a malformed one can
            // throw SignatureException, which also ends in false.
            boolean bverify = signature.verify(Base64.decode(sign, Base64.DEFAULT));
            return bverify;

        } catch (NoSuchAlgorithmException e) {
            LogUtil.e("doCheck", "NoSuchAlgorithmException" + e);
        } catch (InvalidKeySpecException e) {
            LogUtil.e("doCheck", "InvalidKeySpecException" + e);
        } catch (InvalidKeyException e) {
            LogUtil.e("doCheck", "InvalidKeyException" + e);
        } catch (SignatureException e) {
            LogUtil.e("doCheck", "SignatureException" + e);
        } catch (UnsupportedEncodingException e) {
            LogUtil.e("doCheck", "UnsupportedEncodingException" + e);
        }
        return false;

    }

   
    /**
     * Same verification as checkSign with the algorithm fixed to SHA256WithRSA; it checks the key
     * before the data and logs a reason for each early false.
     */
    public static boolean doCheck(String content, String sign, String publicKey) {
        
        if (TextUtils.isEmpty(publicKey)) {
            LogUtil.e(tag, "publicKey is null");
            return false;
        }
        
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(sign)) {
            LogUtil.e(tag, "data is error");
            return false;
        }

        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] encodedKey = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
            java.security.Signature signature = java.security.Signature
                    .getInstance("SHA256WithRSA");
            signature.initVerify(pubKey);
            signature.update(content.getBytes("utf-8"));
            
            boolean bverify = signature.verify(Base64.decode(sign, Base64.DEFAULT));
            return bverify;
            
        } catch (NoSuchAlgorithmException e) {
            LogUtil.e(tag, "doCheck NoSuchAlgorithmException" +  e);
        } catch (InvalidKeySpecException e) {
            LogUtil.e(tag, "doCheck InvalidKeySpecException" +  e);
        } catch (InvalidKeyException e) {
            LogUtil.e(tag, "doCheck InvalidKeyException" +  e);
        } catch (SignatureException e) {
            LogUtil.e(tag,  "doCheck SignatureException" +  e);
        } catch (UnsupportedEncodingException e) {
            LogUtil.e(tag,  "doCheck UnsupportedEncodingException" +  e);
        }
        return false;
    }

    /**
     * Returns the embedded key string unchanged, in the Base64 form that checkSign and doCheck
     * decode.
     */
    public static String getPublicKey(){
        return PUBLIC_KEY;
    }

    /**
     * Returns the second embedded key string unchanged, in the same Base64 form.
     */
    public static String getPublicKeyOverseas(){
        return PUBLIC_KEY_OVERSEAS;
    }
}
