// Stand-in for the Places SDK's AutocompletePrediction (com.google.android.libraries.places, no fitting
// version served): a suggested address as primary text (street) and secondary text (town, country);
// the parts that match the typed words carry the given style.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.text.Normalizer;
import java.util.List;
import java.util.Locale;

public final class AutocompletePrediction {
    private final String primaryText;
    private final String secondaryText;
    private final List<String> matchedWords;

    public AutocompletePrediction(String primaryText, String secondaryText, List<String> matchedWords) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.matchedWords = matchedWords;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondaryText, matchStyle);
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        return styled(primaryText + ", " + secondaryText, matchStyle);
    }

    /** Lower case without accents, one character for each of the text's, for matching typed words. */
    public static String fold(String text) {
        StringBuilder folded = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            String plain = Normalizer.normalize(text.substring(i, i + 1), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
            folded.append(plain.isEmpty() ? text.charAt(i) : plain.charAt(0));
        }
        return folded.toString().toLowerCase(Locale.ROOT);
    }

    private SpannableString styled(String text, CharacterStyle matchStyle) {
        SpannableString spannable = new SpannableString(text);
        if (matchStyle == null) {
            return spannable;
        }
        String folded = fold(text);
        for (String word : matchedWords) {
            for (int at = folded.indexOf(word); at >= 0; at = folded.indexOf(word, at + word.length())) {
                if (at == 0 || !Character.isLetterOrDigit(folded.charAt(at - 1))) {
                    spannable.setSpan(CharacterStyle.wrap(matchStyle), at, at + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }
}
