/*
 * Value type pairing a map position with the isRealLocation flag; equality, hashing and the text
 * form all use both fields.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.libraries.maps.model.LatLng;


public final class UserLocation {
  public final LatLng location;
  public final boolean isRealLocation;

  public UserLocation(LatLng location, boolean isRealLocation) {
    // A null location throws through checkNotNullParameter, so a built instance always has a
    // location.
    if (location != null) {
      this.location = location;
      this.isRealLocation = isRealLocation;
    } else {
      Intrinsics.checkNotNullParameter(null, "location");
      throw null;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // The same reference is equal right away; otherwise both the location (compared null-safely)
    // and the flag must match.
    if (this != obj) {
      if (obj instanceof UserLocation) {
        UserLocation userLocation = (UserLocation) obj;
        return Intrinsics.areEqual(this.location, userLocation.location) && this.isRealLocation == userLocation.isRealLocation;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode;
    LatLng latLng = this.location;
    if (latLng != null) {
      hashCode = latLng.hashCode();
    } else {
      hashCode = 0;
    }
    // The result is location hash * 31 + 1 when real, or + 0 when not, so a real location whose
    // hash is 10 gives 311.
    int result = hashCode * 31;
    boolean real = this.isRealLocation;
    int realHash = 1;
    if (!real) {
      realHash = 0;
    }
    return result + realHash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("UserLocation(location=");
    builder.append(this.location);
    builder.append(", isRealLocation=");
    builder.append(this.isRealLocation);
    builder.append(")");
    return builder.toString();
  }
}
