/*
 * Maps a string to lowercase with only its first character upper-cased, so "PORTUGAL" becomes
 * "Portugal"; a null input throws through checkNotNullParameter.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LowerCaseMapper extends Lambda<String> implements Function1<String, String> {
  public static final LowerCaseMapper INSTANCE = new LowerCaseMapper();

  public LowerCaseMapper() {
    super(1);
  }

  @Override // Function1
  public String invoke(String str) {
    String str2 = str;
    if (str2 != null) {
      // The no-argument toLowerCase uses the default locale, so the result can vary with the
      // device language.
      String lowerCase = str2.toLowerCase();
      Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase()");
      return StringsKt.capitalize(lowerCase);
    }
    Intrinsics.checkNotNullParameter(null, "it");
    throw null;
  }
}
