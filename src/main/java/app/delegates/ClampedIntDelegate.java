package app.delegates;

import r0.u.i;

/**
 * Property delegate for an int whose reads never go below 2, while writes store the raw value.
 */
public final class ClampedIntDelegate implements r0.r.b {
  public int value;

  // The first argument is not used.
  public ClampedIntDelegate(int ignored, int value) {
    this.value = value;
  }

  @Override // r0.r.b
  public Object b(Object thisRef, i property) {
    return clampedValue(property);
  }

  @Override // r0.r.b
  public void a(Object thisRef, i property, Object newValue) {
    int intValue = ((Number) newValue).intValue();
    if (property != null) {
      // Stored unclamped: setting 0 keeps 0 in value, but the next read returns 2.
      value = intValue;
    } else {
      r0.q.c.i.e("property");
      throw null;
    }
  }

  // Never returns less than 2.
  public Integer clampedValue(i property) {
    if (property != null) {
      int i = this.value;
      // Example: value 5 reads as 5; value -3 or 1 reads as 2.
      return i < 2 ? 2 : Integer.valueOf(i);
    }
    r0.q.c.i.e("property");
    throw null;
  }
}
