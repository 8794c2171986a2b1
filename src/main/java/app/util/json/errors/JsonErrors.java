package app.util.json.errors;

import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.moshi.JsonReader;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * The small string and error helpers the compiler outlined from the JSON adapters, the navigation
 * argument classes and a few error handlers; each caller names one of the aliases below.
 */
public final class JsonErrors {
    private JsonErrors() {
    }

    // A message opened with its fixed text, to be finished by one of the methods below.
    public static StringBuilder startMessage(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder message(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder messageBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder prefix(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder openBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder startWithBoth(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    // The message ends with the reader's JSON path, e.g. "... missing at $.user".
    public static String finishMessage(JsonReader reader, StringBuilder message) {
        message.append(reader.getPath());
        return message.toString();
    }

    public static String withPath(JsonReader reader, StringBuilder message) {
        return finishMessage(reader, message);
    }

    public static String appendPath(JsonReader reader, StringBuilder message) {
        return finishMessage(reader, message);
    }

    public static String build(JsonReader reader, StringBuilder message) {
        return finishMessage(reader, message);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String finishWith(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String appendAndFinish(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String appendClassName(Class<?> type, StringBuilder builder, String text) {
        builder.append(type.getName());
        builder.append(text);
        return builder.toString();
    }

    public static String unsupportedTypeMessage(Class<?> type, StringBuilder builder, String text) {
        return appendClassName(type, builder, text);
    }

    public static String concat(String text, int value) {
        return text + value;
    }

    public static String format(Object[] args, int count, String format, String expression) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }

    // Navigation arguments: the bundle learns the class loader of the arguments class first, so
    // Parcelable values in it can be read back.
    public static boolean containsArgument(Class<?> argsClass, Bundle bundle, String key) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    public static boolean hasArgument(Class<?> argsClass, Bundle bundle, String key) {
        return containsArgument(argsClass, bundle, key);
    }

    public static boolean hasKeyOfType(Class<?> argsClass, Bundle bundle, String key) {
        return containsArgument(argsClass, bundle, key);
    }

    // Sends a caught error to crash reporting when the build enables it.
    public static void reportException(Boolean enabled, String expression, Throwable error) {
        Intrinsics.checkNotNullExpressionValue(enabled, expression);
        if (enabled.booleanValue()) {
            FirebaseCrashlytics.getInstance().recordException(error);
        }
    }

    public static void reportError(Boolean enabled, String expression, Throwable error) {
        reportException(enabled, expression, error);
    }
}
