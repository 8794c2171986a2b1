package com.talrarix.myhome.data.model.user;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Field;
import java.util.Date;

/**
 * Writes a Device as the body of users/login, one key per property; the app never reads one back.
 */
public final class DeviceJsonAdapter extends JsonAdapter<Device> {
    private final JsonAdapter<Date> dateAdapter;

    public DeviceJsonAdapter(Moshi moshi) {
        this.dateAdapter = moshi.adapter(Date.class);
    }

    @Override
    public Device fromJson(JsonReader reader) {
        throw new JsonDataException("A Device is only sent, never read, at " + reader.getPath());
    }

    @Override
    public void toJson(JsonWriter writer, Device value) throws java.io.IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("notificationToken").value(value.getNotificationToken());
        writer.name("type").value(type(value));
        writer.name("identifier").value(value.getIdentifier());
        writer.name("model").value(value.getModel());
        writer.name("systemVersion").value(value.getSystemVersion());
        writer.name("appVersion").value(value.getAppVersion());
        writer.name("notificationsEnabled").value(value.getNotificationsEnabled());
        writer.name("buildVersion").value(value.getBuildVersion());
        writer.name("locale").value(value.getLocale());
        writer.name("lastConnection");
        dateAdapter.toJson(writer, value.getLastConnection());
        writer.endObject();
    }

    /** The platform name, a private constant of Device. */
    private static String type(Device device) {
        try {
            Field type = Device.class.getDeclaredField("type");
            type.setAccessible(true);
            return (String) type.get(device);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Device)";
    }
}
