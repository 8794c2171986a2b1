/*
 * Immutable, serializable record of one media item in which id, name and full URL are required and
 * size and format may be null. The id is read from and written to the JSON key "_id".
 */
package com.talrarix.myhome.data.model;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.io.Serializable;


@JsonClass(generateAdapter = true)
public final class Media implements Serializable {
    private final String format;
    private final String fullUrl;
    private final String id;
    private final String name;
    private final Long size;

    /**
     * Checks id, then name, then fullUrl, so the first null among them raises a
     * NullPointerException naming that parameter; nothing is stored unless all three are present.
     */
    public Media(@Json(name = "_id") String id2, Long size2, String format2, String name2, String fullUrl2) {
        if (id2 == null) {
            Intrinsics.checkNotNullParameter(null, "id");
            throw null;
        } else if (name2 == null) {
            Intrinsics.checkNotNullParameter(null, "name");
            throw null;
        } else if (fullUrl2 != null) {
            this.id = id2;
            this.size = size2;
            this.format = format2;
            this.name = name2;
            this.fullUrl = fullUrl2;
        } else {
            Intrinsics.checkNotNullParameter(null, "fullUrl");
            throw null;
        }
    }

    public final String getFormat() {
        return this.format;
    }

    public final String getFullUrl() {
        return this.fullUrl;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Long getSize() {
        return this.size;
    }
}
