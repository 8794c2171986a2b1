/*
 * Keeps a float property as its position within a fixed [min, max] range instead of the raw value.
 * setValue clamps the input into the range and saves (value - min) / (max - min) in fraction, and
 * getValue returns that fraction, so a read gives the position, not the value last written.
 */
package app.delegates;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KProperty;

public final class FractionDelegate {
  public final float min;
  public final float max;
  public float fraction;

  public FractionDelegate(float min, float max) {
    this.min = min;
    this.max = max;
  }

  public final float getValue(Object thisRef, KProperty<?> property) {
    if (property != null) {
      return this.fraction;
    }
    Intrinsics.checkNotNullParameter(null, "property");
    throw null;
  }

  // Clamps the value to [min, max] and stores it as a fraction of that range.
  public final void setValue(Object thisRef, KProperty<?> property, float f) {
    if (property != null) {
      Comparable valueOf = Float.valueOf(f);
      float low = this.min;
      float high = this.max;
      ClosedFloatingPointRange<Float> range = RangesKt.rangeTo(low, high);
      if (valueOf != null) {
        if (!range.isEmpty()) {
          // The input is below min, so it is raised to min.
          if (range.lessThanOrEquals((Float) valueOf, range.getStart()) && !range.lessThanOrEquals(range.getStart(), (Float) valueOf)) {
            valueOf = range.getStart();
          } else if (range.lessThanOrEquals(range.getEndInclusive(), (Float) valueOf) && !range.lessThanOrEquals((Float) valueOf, range.getEndInclusive())) {
            valueOf = range.getEndInclusive();
          }
          float floatValue = ((Number) valueOf).floatValue();
          // For min 0 and max 10, setting 15 clamps to 10 and stores 1.0, and setting 2.5 stores
          // 0.25.
          this.fraction = (floatValue - this.min) / (this.max - this.min);
          return;
        }
        // Reached when min is greater than max, because rangeTo then builds an empty range.
        throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + '.');
      }
      Intrinsics.checkNotNullParameter(null, "$this$coerceIn");
      throw null;
    }
    Intrinsics.checkNotNullParameter(null, "property");
    throw null;
  }

  /**
   * When bit 1 of mask is set, min becomes 0 whatever was passed; no other bit has any effect.
   */
  public FractionDelegate(float min, float max, int mask) {
    min = (mask & 1) != 0 ? 0.0f : min;
    this.min = min;
    this.max = max;
  }
}
