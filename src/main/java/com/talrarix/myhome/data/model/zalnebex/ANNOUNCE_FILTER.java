/*
 * Groups string key constants for announce filtering: paging (page, size), distance, the mine,
 * opened, reserved and is_donation flags, and type. The Companion holds no members, so callers
 * read the constants straight off the class.
 */
package com.talrarix.myhome.data.model.zalnebex;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ANNOUNCE_FILTER {
    public static final Companion  Companion        = new Companion((DefaultConstructorMarker) null);
    public static final String     PAGE             = "page";
    public static final String     SIZE             = "size";
    public static final String     DISTANCE         = "distance";
    public static final String     IS_MINE          = "mine";
    public static final String     IS_OPENED        = "opened";
    public static final String     IS_RESERVED      = "reserved";
    public static final String     IS_DONATION      = "is_donation";
    public static final String     TYPE             = "type";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker mVar) {
            this();
        }
    }
}
