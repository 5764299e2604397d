package com.garveto.hdbaiting.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Licence check: compares the SHA-1 fingerprint of the certificate that signed this app with the
 * one the build expects, written as upper-case hex pairs joined by colons
 * ("FB:99:...:52"). Any doubt counts as a failure: no package info, no signer, or more than one
 * signer.
 */
public class SignCheck {

    private static final String tag = "SignCheck";

    private final Context context;
    private final String realCer;

    public SignCheck(Context context, String realCer) {
        this.context = context;
        this.realCer = realCer;
    }

    /**
     * The fingerprint of the app's single signing certificate, or null when it can't be read.
     */
    public String getCertificateSHA1Fingerprint() {
        Signature[] signatures = getSignatures();
        if (signatures == null || signatures.length != 1 || signatures[0] == null) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            return toHex(md.digest(signatures[0].toByteArray()));
        } catch (NoSuchAlgorithmException e) {
            LogUtil.e(tag, "no SHA1: " + e.getMessage());
            return null;
        }
    }

    private Signature[] getSignatures() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return info == null ? null : info.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(tag, "package not found: " + e.getMessage());
            return null;
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02X", bytes[i] & 0xff));
        }
        return sb.toString();
    }

    /**
     * True only when the app's fingerprint equals the expected one.
     */
    public boolean check() {
        if (realCer == null || realCer.trim().length() == 0) {
            LogUtil.e(tag, "no expected fingerprint given");
            return false;
        }
        String cer = getCertificateSHA1Fingerprint();
        LogUtil.e(tag, "signature = " + cer);
        return cer != null && realCer.trim().equalsIgnoreCase(cer);
    }
}
