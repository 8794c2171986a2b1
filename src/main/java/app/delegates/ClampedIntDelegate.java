/*
 * Backs an integer property whose read value is never below 2: setValue stores any integer as
 * given, and getValue returns it raised to 2 when smaller, so the stored value and the read value
 * can differ.
 */
package app.delegates;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class ClampedIntDelegate implements ReadWriteProperty<Object, Integer> {
  public int value;

  // The first argument is not used.
  public ClampedIntDelegate(int ignored, int value) {
    this.value = value;
  }

  @Override // ReadWriteProperty
  public Integer getValue(Object thisRef, KProperty<?> property) {
    return clampedValue(property);
  }

  @Override // ReadWriteProperty
  public void setValue(Object thisRef, KProperty<?> property, Integer newValue) {
    int intValue = newValue.intValue();
    // A null property throws through checkNotNullParameter and leaves value unchanged.
    if (property != null) {
      value = intValue;
    } else {
      Intrinsics.checkNotNullParameter(null, "property");
      throw null;
    }
  }

  // Never returns less than 2.
  public Integer clampedValue(KProperty<?> property) {
    if (property != null) {
      int i = this.value;
      // Stored 0 reads as 2; stored 5 reads as 5.
      return i < 2 ? 2 : Integer.valueOf(i);
    }
    Intrinsics.checkNotNullParameter(null, "property");
    throw null;
  }
}
