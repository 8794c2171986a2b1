package com.talrarix.myhome.data.model.feedback;

import android.content.Context;


import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;

/**
 * Reaction represents non-serializable object to be used locally.
 *
 * It describes a reaction in form of an emoji and a textual description.
 *
 * To get a reaction, first get the Reaction.Level for a grade by
 * calling {@link #from(float)}, then get a randomly picked title and emoji
 * of that level through {@link Level#randomTitleAndEmoji(Context)}.
 */
public final class Reaction {
    public static final Reaction INSTANCE = new Reaction();

    /**
     * Reaction levels for the grades 1 to 5, each with the prefix of its
     * title string resources and its emojis.
     */
    public enum Level {
        // Warning: ordering is important.
        HORRIBLE(
            "horrible_reaction_",
            kotlin.collections.CollectionsKt.listOf("😨", "😢", "😱", "😢")
        ),
        BAD(
            "bad_reaction_",
            kotlin.collections.CollectionsKt.listOf("\u2639\ufe0f", "\u2639\ufe0f", "🤔")
        ),
        OK(
            "ok_reaction_",
            kotlin.collections.CollectionsKt.listOf("👍", "👍")
        ),
        GOOD(
            "good_reaction_",
            kotlin.collections.CollectionsKt.listOf("😃", "😊", "👌", "🤗")
        ),
        PERFECT(
            "perfect_reaction_",
            kotlin.collections.CollectionsKt.listOf("😍", "😁", "😍", "😎", "🙌")
        );


        private final String resourceRoot;
        private final List<String> emojis;

        Level(String root, List<String> emojis) {
            this.resourceRoot = root;
            this.emojis = emojis;
        }

        /**
         * Picks from 1 to the emoji count inclusive, because the same index names the title
         * resource and, minus one, selects the emoji.
         */
        private final int randomIndex() {
            try {
                return kotlin.ranges.RangesKt.random(new IntRange(1, this.emojis.size()), Random.Default);
            } catch (IllegalArgumentException e) {
                // A failure of the range pick surfaces as NoSuchElementException.
                throw new NoSuchElementException(e.getMessage());
            }
        }

        private final String titleForIndex(int index, Context context) {
            // getIdentifier returns 0 when no string is named root + index, e.g.
            // "good_reaction_3", and getString then throws, so each level needs titles 1 through
            // its emoji count.
            String string = context.getString(Reaction.INSTANCE.getStringId(this.resourceRoot + index, context));
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(getStr…ceRoot}$index\", context))");
            return string;

        }

        public final String randomTitleAndEmoji(Context context) {
            if (context != null) {
                int index = randomIndex();
                return titleForIndex(index, context) + ' ' + this.emojis.get(index - 1);
            }
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    private Reaction() {}

    private final int getStringId(String name, Context context) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    private final Level levelFromGrade(int result) {
        // Relies on declaration order: grade 1 gives HORRIBLE and 5 gives PERFECT.
        return Level.values()[result - 1];
    }

    /**
     * Rounds the grade to the nearest whole number; grades rounding outside
     * of 1-5 give {@link Level#OK}.
     */
    public final Level from(float result) {
        // NaN is rejected here because Math.round would turn it into 0 and silently give OK.
        if (!Float.isNaN(result)) {
            // Halves round up: 2.5 gives 3 (OK), 4.4 gives 4 (GOOD), and 0.4 gives 0, which falls
            // back to OK.
            int round = Math.round(result);
            boolean inRange = 1 <= round && 5 >= round;
            return inRange ? levelFromGrade(round) : Level.OK;
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }
}
