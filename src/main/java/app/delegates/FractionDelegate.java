package app.delegates;

import r0.u.i;

public final class FractionDelegate {
  public final float min;
  public final float max;
  /**
   * Starts at 0 until setFraction is first called, whatever min is.
   */
  public float fraction;

  public FractionDelegate(float min, float max) {
    this.min = min;
    this.max = max;
  }

  public final float getFraction(i property) {
    if (property != null) {
      return this.fraction;
    }
    r0.q.c.i.e("property");
    throw null;
  }

  // Clamps the value to [min, max] and stores it as a fraction of that range.
  public final void setFraction(i property, float f) {
    if (property != null) {
      Comparable valueOf = Float.valueOf(f);
      float low = this.min;
      float high = this.max;
      r0.t.a range = new r0.t.a(low, high);
      if (valueOf != null) {
        if (!range.c()) {
          // Values outside the range are pulled to the nearer end.
          if (range.d(valueOf, range.b()) && !range.d(range.b(), valueOf)) {
            valueOf = range.b();
          } else if (range.d(range.a(), valueOf) && !range.d(valueOf, range.a())) {
            valueOf = range.a();
          }
          float floatValue = ((Number) valueOf).floatValue();
          // Example: min 0, max 10, f 15 is pulled to 10 and stored as 1.0; f 2.5 gives 0.25. If
          // min equals max this is 0/0, which gives NaN.
          this.fraction = (floatValue - this.min) / (this.max - this.min);
          return;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + '.');
      }
      r0.q.c.i.e("$this$coerceIn");
      throw null;
    }
    r0.q.c.i.e("property");
    throw null;
  }

  public FractionDelegate(float min, float max, int mask) {
    // When bit 1 of mask is set, min is 0 whatever was passed.
    min = (mask & 1) != 0 ? 0.0f : min;
    this.min = min;
    this.max = max;
  }
}
