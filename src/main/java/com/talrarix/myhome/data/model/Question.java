/*
 * Immutable pair of title and text. The constructor checks title before text and throws a
 * NullPointerException named after the first null parameter.
 */
package com.talrarix.myhome.data.model;

import kotlin.jvm.internal.Intrinsics;


public final class Question {
    private final String text;
    private final String title;

    public Question(String title2, String text2) {
        if (title2 == null) {
            Intrinsics.checkNotNullParameter(null, "title");
            throw null;
        } else if (text2 != null) {
            this.title = title2;
            this.text = text2;
        } else {
            Intrinsics.checkNotNullParameter(null, "text");
            throw null;
        }
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }
}
