/*
 * Defines the two announce type strings, DONATION and REQUEST, each equal to its own name; the
 * Companion carries no members.
 */
package com.talrarix.myhome.data.model.zalnebex;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ANNOUNCE_TYPE {
    public static final String DONATION = "DONATION";
    public static final String REQUEST = "REQUEST";
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker mVar) {
            this();
        }
    }
}
