package app.ui;

import r0.q.b.l;
import r0.q.c.i;
import r0.q.c.j;

/**
 * Shared stateless instance; a null input throws instead of returning null.
 */
public final class LowerCaseMapper extends j implements l<String, String> {
  public static final LowerCaseMapper INSTANCE = new LowerCaseMapper();

  public LowerCaseMapper() {
    super(1);
  }

  @Override // r0.q.b.l
  public String invoke(String str) {
    String str2 = str;
    if (str2 != null) {
      // Uses the default locale, so results can differ between device languages.
      String lowerCase = str2.toLowerCase();
      i.b(lowerCase, "(this as java.lang.String).toLowerCase()");
      return r0.w.g.a(lowerCase);
    }
    i.e("it");
    throw null;
  }
}
