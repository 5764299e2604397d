/*
 * Computes a UUID once per process into a static field shared by all instances, and stores it in
 * preferences so later launches read it back instead of recomputing it.
 */
package com.garveto.baitingsdk.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A device id that stays the same for this install: made once and kept in preferences. It comes
 * from ANDROID_ID, else (when asked to and allowed) from the phone's device id, else it is random.
 */
public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    /**
     * The ANDROID_ID that many devices of one broken build share.
     */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    private static UUID uuid;

    public DeviceUuidFactory(Context context, boolean needPhoneState) {
        // Once an earlier construction has set the shared value, this fast path returns without
        // taking the lock.
        if (uuid != null) {
            return;
        }
        synchronized (DeviceUuidFactory.class) {
            // Checked again under the lock, since another thread may have filled uuid while this
            // one waited.
            if (uuid != null) {
                return;
            }
            SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String id = prefs.getString(PREFS_DEVICE_ID, null);
            // A stored id wins over a fresh computation, so the value stays fixed for this install
            // even if its sources change.
            if (id != null) {
                uuid = UUID.fromString(id);
                return;
            }
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String deviceId = null;
            // The phone's id is read only when the caller asks for it and the permission is
            // granted; a SecurityException leaves it null.
            if (needPhoneState && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                } catch (SecurityException e) {
                    BaitingSDkLogger.e("DeviceUuidFactory", "getDeviceId == " + e.getMessage());
                }
            }
            if (androidId != null && !androidId.isEmpty() && !BROKEN_ANDROID_ID.equals(androidId)) {
                // nameUUIDFromBytes is deterministic, so the same ANDROID_ID always yields the
                // same UUID.
                uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
            } else if (deviceId != null) {
                uuid = UUID.nameUUIDFromBytes(deviceId.getBytes(StandardCharsets.UTF_8));
            } else {
                uuid = UUID.randomUUID();
            }
            // commit writes synchronously, so the id is stored before the constructor returns.
            prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
        }
    }

    /**
     * Null until a DeviceUuidFactory has been constructed in this process.
     */
    public UUID getDeviceUuid() {
        return uuid;
    }
}
