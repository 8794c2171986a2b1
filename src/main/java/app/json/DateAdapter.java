package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import java.io.IOException;
import java.util.Date;

/**
 * Reads a date sent as epoch milliseconds or as an ISO-8601 string, and writes ISO-8601 in UTC
 * with milliseconds ("2021-03-04T10:15:30.000Z"). Nulls are left to nullSafe().
 */
public final class DateAdapter extends JsonAdapter<Date> {
    private final Rfc3339DateJsonAdapter iso = new Rfc3339DateJsonAdapter();

    @Override
    public Date fromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NUMBER) {
            return new Date(reader.nextLong());
        }
        return iso.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, Date value) throws IOException {
        iso.toJson(writer, value);
    }

    @Override
    public String toString() {
        return "DateAdapter";
    }
}
