/*
 * Title-cases text by lowercasing it, splitting it on single spaces and uppercasing each word's
 * first letter. It then rejoins the words with single spaces, so "hELLO  wORLD" becomes "Hello
 * World". Null or empty input gives "".
 */
@file:JvmName("StringFormatter")

package app.utils

import java.util.regex.Pattern

fun toTitleCase(string: String?): String {

    if (string == null || string.isEmpty()) return ""

    val stringBuilder = StringBuffer()
    val result = string.toLowerCase()

    val pattern = Pattern.compile(" ")
    val matcher = pattern.matcher(result)

    // This is a manual split on " ". The empty pieces left by trailing spaces are dropped
    // afterwards, while any other empty pieces stay and are skipped in the loop.
    val words = (if (matcher.find()) {
        val list = mutableListOf<String>()
        var lastStart = 0

        do {
            val nonWord = result.subSequence(lastStart, matcher.start()).toString()
            list.add(nonWord)
            lastStart = matcher.end()
        } while (matcher.find())

        val lastWord = result.subSequence(lastStart, result.length).toString()
        list.add(lastWord)
        list
    } else {
        listOf(result.toString())
    }).dropLastWhile { it.isEmpty() }.toTypedArray()

    for (word in words) {
        // Consecutive or leading spaces produce empty words
        if (word.trim { it <= ' ' }.isEmpty()) continue
        // Trimming removes every character up to ' ', including tabs, so the capitalised letter is
        // the first visible one.
        val firstLetter = Character.toUpperCase(word.trim { it <= ' ' }.toCharArray()[0])
        val leftTrimmedWord = word.trim { it <= ' ' }.substring(1)

        stringBuilder.append(firstLetter + leftTrimmedWord).append(" ")
    }

    // This drops the space appended after the last word.
    return stringBuilder.toString().trim { it <= ' ' }
}
