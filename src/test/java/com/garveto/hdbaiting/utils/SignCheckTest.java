/*
 * Replaces the signatures that Robolectric's package manager reports for the app with one
 * four-byte certificate. It then checks that SignCheck can still compute a fingerprint, and that
 * check() fails against the EXPECTED fingerprint.
 */
package com.garveto.hdbaiting.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A certificate whose fingerprint is not the expected one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SignCheckTest {

    private static final String EXPECTED = "FB:99:DE:2F:30:99:47:EF:8E:85:95:A0:8D:B6:1A:88:18:7D:5D:52";

    @Test
    public void anotherCertificateIsRefused() {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow hands back the PackageInfo it serves, so replacing its signatures changes
        // what SignCheck reads from the package manager.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};

        SignCheck check = new SignCheck(context, EXPECTED);
        // A non-null fingerprint shows the refusal comes from the comparison, not from a missing
        // signature.
        assertNotNull(check.getCertificateSHA1Fingerprint());
        assertFalse(check.check());
    }
}
