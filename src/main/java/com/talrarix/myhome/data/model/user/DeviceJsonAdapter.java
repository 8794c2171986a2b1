/*
 * Writes a Device as one JSON object with ten keys in a fixed order. The nine plain properties go
 * straight to the writer. lastConnection goes through the Date adapter taken from the Moshi
 * instance at construction, so its format is whatever that adapter writes.
 */
package com.talrarix.myhome.data.model.user;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Date;

/**
 * Writes every property of a Device (the app only sends devices, it never reads one); the date goes through the
 * app's Date adapter.
 */
public final class DeviceJsonAdapter extends JsonAdapter<Device> {
    private final JsonAdapter<Date> dateAdapter;

    public DeviceJsonAdapter(Moshi moshi) {
        // Looked up once here, so a Moshi instance with no adapter for Date fails at construction
        // rather than at the first write.
        this.dateAdapter = moshi.adapter(Date.class);
    }

    @Override
    public Device fromJson(JsonReader reader) {
        throw new UnsupportedOperationException("A device is only sent");
    }

    @Override
    public void toJson(JsonWriter writer, Device value) throws IOException {
        writer.beginObject();
        writer.name("notificationToken").value(value.getNotificationToken());
        writer.name("type").value(value.getType());
        writer.name("identifier").value(value.getIdentifier());
        writer.name("model").value(value.getModel());
        writer.name("systemVersion").value(value.getSystemVersion());
        writer.name("appVersion").value(value.getAppVersion());
        writer.name("notificationsEnabled").value(value.getNotificationsEnabled());
        writer.name("buildVersion").value(value.getBuildVersion());
        writer.name("locale").value(value.getLocale());
        // Only the key is written here; the Date adapter then writes the value, so these two calls
        // must stay together.
        writer.name("lastConnection");
        dateAdapter.toJson(writer, value.getLastConnection());
        writer.endObject();
    }
}
