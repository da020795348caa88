/*
 * Static helpers for the payment code: a per-device id, Gson JSON parsing and reading a UTF-8
 * asset.
 */
package com.brineria.gameworks_payment_java.utility;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

public class Utility {
    /**
     * 由设备的 ANDROID_ID 和型号算出的 CRC32，同一设备总是得到同一个值。
     */
    public static String GetFakeDeviceCRC(Activity activity) {
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        CRC32 crc = new CRC32();
        // A null ANDROID_ID becomes the text "null" by concatenation, so the hash still works.
        crc.update((androidId + Build.MODEL).getBytes(StandardCharsets.UTF_8));
        // getValue is the unsigned 32-bit checksum, so the result is a decimal from 0 to
        // 4294967295.
        return String.valueOf(crc.getValue());
    }

    public static <T> T JsonDeserialize(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    public static String ReadTextFileFromAssets(Context context, String fileName) throws IOException {
        // The stream closes even when reading fails; IOException goes to the caller.
        try (InputStream in = context.getAssets().open(fileName)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
