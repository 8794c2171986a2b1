/*
 * Moshi adapter that reads and writes JsonLoyaltyCardForm as a JSON object with keys bu, ldap and
 * membershipForm, handing each value to a sub-adapter obtained from the Moshi instance given to
 * the constructor. fromJson walks the object's keys, fills local variables and skips unknown keys.
 * Only after the closing brace does it check that all three were present, so key order in the
 * input does not matter. toJson writes the three keys in a fixed order. Both methods pass any
 * failure through rethrow$, which throws the original exception unchanged.
 */
package com.talrarix.myhome.data.model.loyalty;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;
import app.util.json.errors.JsonErrors;

import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

/*
 * Generated code.  Should not be modified manually.
 */
public final class LoyaltyCardFormAdapter_JsonLoyaltyCardFormJsonAdapter
        extends JsonAdapter<LoyaltyCardFormAdapter.JsonLoyaltyCardForm> {
    /**
     * The names in this order give selectName its indexes: 0 for bu, 1 for ldap, 2 for
     * membershipForm, and -1 for any other key.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<LoyaltyCardFormAdapter.JsonMembershipField>> listOfJsonMembershipFieldAdapter;

    public LoyaltyCardFormAdapter_JsonLoyaltyCardFormJsonAdapter(Moshi moshi) {
        super();
        if (moshi == null) {
            Intrinsics.checkNotNullParameter(null, "moshi");
            throw null;
        }
        JsonReader.Options readerOptions = JsonReader.Options.of("bu", "ldap", "membershipForm");
        Intrinsics.checkExpressionValueIsNotNull(readerOptions, "JsonReader.Options.of(\"b\u2026\"ldap\", \"membershipForm\")");
        this.options = readerOptions;
        // Integer.TYPE asks Moshi for the primitive int adapter; it still yields boxed Integer
        // values, which lets fromJson keep bu in a nullable variable.
        JsonAdapter<Integer> intJsonAdapter = moshi.adapter(Integer.TYPE, (Set) EmptySet.INSTANCE, "bu");
        Intrinsics.checkExpressionValueIsNotNull(intJsonAdapter, "moshi.adapter<Int>(Int::\u2026ections.emptySet(), \"bu\")");
        this.intAdapter = intJsonAdapter;
        JsonAdapter<String> stringJsonAdapter = moshi.adapter(String.class, (Set) EmptySet.INSTANCE, "ldap");
        Intrinsics.checkExpressionValueIsNotNull(stringJsonAdapter, "moshi.adapter<String>(St\u2026tions.emptySet(), \"ldap\")");
        this.stringAdapter = stringJsonAdapter;
        // The parameterized List type lets Moshi pick a list adapter that uses the element type's
        // own adapter for each field.
        JsonAdapter<List<LoyaltyCardFormAdapter.JsonMembershipField>> listJsonAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, LoyaltyCardFormAdapter.JsonMembershipField.class), (Set) EmptySet.INSTANCE, "membershipForm");
        Intrinsics.checkExpressionValueIsNotNull(listJsonAdapter, "moshi.adapter<List<Loyal\u2026ySet(), \"membershipForm\")");
        this.listOfJsonMembershipFieldAdapter = listJsonAdapter;
    }

    @Override
    public LoyaltyCardFormAdapter.JsonLoyaltyCardForm fromJson(JsonReader reader) throws java.io.IOException {
        // Holds bu as a boxed Integer so that null means the key has not been seen yet.
        Integer owner = null;
        try {
            if (reader == null) {
                Intrinsics.checkNotNullParameter(null, "reader");
                throw null;
            }
            reader.beginObject();
            String ldap = null;
            List<LoyaltyCardFormAdapter.JsonMembershipField> membershipForm = null;
            while (reader.hasNext()) {
                // A key that appears twice is read twice, and the later value replaces the earlier
                // one.
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            // A key present with JSON null fails here at once, rather than being
                            // reported as missing later.
                            if (index == 2 && (membershipForm = this.listOfJsonMembershipFieldAdapter.fromJson(reader)) == null) {
                                String message = JsonErrors.withPath(reader, JsonErrors.startMessage("Non-null value 'membershipForm' was null at "));
                                throw new JsonDataException(message);
                            }
                        } else if ((ldap = this.stringAdapter.fromJson(reader)) == null) {
                            String message = JsonErrors.withPath(reader, JsonErrors.startMessage("Non-null value 'ldap' was null at "));
                            throw new JsonDataException(message);
                        }
                    } else if ((owner = this.intAdapter.fromJson(reader)) == null) {
                        String message = JsonErrors.withPath(reader, JsonErrors.startMessage("Non-null value 'bu' was null at "));
                        throw new JsonDataException(message);
                    }
                } else {
                    // Unknown keys are consumed whole, nested values included, so they do not
                    // break the parse.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Presence is checked only after the whole object is read, in the order bu, ldap,
            // membershipForm. For example, {"bu":3,"ldap":"x"} gets through the loop and both of
            // the first two checks, then fails with the membershipForm message below.
            if (owner == null) {
                String message = JsonErrors.withPath(reader, JsonErrors.startMessage("Required property 'bu' missing at "));
                throw new JsonDataException(message);
            }
            int bu = owner;
            if (ldap == null) {
                String message = JsonErrors.withPath(reader, JsonErrors.startMessage("Required property 'ldap' missing at "));
                throw new JsonDataException(message);
            }
            if (membershipForm != null) {
                return new LoyaltyCardFormAdapter.JsonLoyaltyCardForm(bu, ldap, membershipForm);
            }
            String message = JsonErrors.withPath(reader, JsonErrors.startMessage("Required property 'membershipForm' missing at "));
            throw new JsonDataException(message);
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    @Override
    public void toJson(JsonWriter writer, LoyaltyCardFormAdapter.JsonLoyaltyCardForm value_) throws java.io.IOException {
        try {
            if (writer == null) {
                Intrinsics.checkNotNullParameter(null, "writer");
                throw null;
            }
            if (value_ == null) {
                // A null form is refused here; callers that need JSON null output wrap this
                // adapter with nullSafe().
                throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
            }
            writer.beginObject();
            writer.name("bu");
            this.intAdapter.toJson(writer, Integer.valueOf(value_.getBu()));
            writer.name("ldap");
            this.stringAdapter.toJson(writer, value_.getLdap());
            writer.name("membershipForm");
            this.listOfJsonMembershipFieldAdapter.toJson(writer, value_.getMembershipForm());
            writer.endObject();
        } catch (Throwable error) {
            throw rethrow$(error);
        }
    }

    public String toString() {
        return "GeneratedJsonAdapter(LoyaltyCardFormAdapter.JsonLoyaltyCardForm)";
    }

    /**
     * Declared to return an exception so callers can write throw rethrow$(...), but it always
     * throws its argument itself. The generic throws clause lets checked exceptions pass out
     * without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
