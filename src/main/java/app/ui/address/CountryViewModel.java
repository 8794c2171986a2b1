package app.ui.address;

import l0.p.s;
import l0.p.z;

public final class CountryViewModel extends z {
    /**
     * The type parameter is a single CountryCode, not a list.
     */
    public final s<CountryCode> countries = new s<>();
}
