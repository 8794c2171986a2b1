/*
 * Lists the supported countries, each with a short lowercase code and a map center point, and
 * finds the country for a given code.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.libraries.maps.model.LatLng;


public enum Country {
  PORTUGAL("pt", new LatLng(39.0d, -8.0d)),
  FRANCE("fr", new LatLng(48.866667d, 2.333333d));
  
  public static final Companion lookup = new Companion(null);
  public final LatLng center;
  public final String code;

  public static final class Companion {
    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    // Falls back to FRANCE when no country has the given code.
    public final Country fromCode(String code) {
      Country country;
      Country[] values = Country.values();
      int length = values.length;
      int index = 0;
      // Linear scan over values() in declaration order. The first entry whose code equals the
      // argument wins, and a null or unknown code leaves country null.
      while (true) {
        if (index >= length) {
          country = null;
          break;
        }
        country = values[index];
        if (Intrinsics.areEqual(country.code, code)) {
          break;
        }
        index++;
      }
      Country country2 = country;
      return country2 != null ? country2 : Country.FRANCE;
    }
  }

  Country(String code, LatLng center) {
    this.code = code;
    this.center = center;
  }
}
