/*
 * Generates a random UUID string and, when asked, prefixes it with the device's manufacturer and
 * model. Each construction writes a verbose log line.
 */
package app.uuid;

import android.os.Build;
import android.text.TextUtils;

import app.log.Logger2;

import java.util.UUID;

public class UuidGenerator implements IdGenerator {
    public UuidGenerator() {
        Logger2.tag("UUIDGeneratorImpl").verbose("UUIDGeneratorImpl: ");
    }

    private String prefixWithDevice(String anyGeneratedUuidString) {
        return Build.MANUFACTURER + "-" + getDeviceModel() + "-" + anyGeneratedUuidString;
    }

    private String getDeviceModel() {
        String model = Build.MODEL;
        String uuidString = "";

        if (!TextUtils.isEmpty(model)) {
            // Each whitespace character becomes a hyphen. An empty or null model leaves the string
            // empty. For example, manufacturer M with model A B gives M-A-B- followed by the UUID.
            uuidString = model.replaceAll("\\s", "-");
        }

        return uuidString;
    }

    @Override
    public String generate(boolean shouldAttachDeviceToTheID) {
        String anyGeneratedUuidString = generateUuid();
        return shouldAttachDeviceToTheID ? prefixWithDevice(anyGeneratedUuidString) : anyGeneratedUuidString;
    }

    private String generateUuid() {
        // This is a random version 4 UUID in its 36-character hyphenated form.
        return UUID.randomUUID().toString();
    }
}
