/*
 * Fixed set of 28 country constants, each paired with a string resource id that CountryAdapter
 * turns into a display name.
 */
package app.ui.address;

import com.talrarix.myhome.prod.R;

public enum CountryCode {
    AT(R.string.country_at),
    BE(R.string.country_be),
    BG(R.string.country_bg),
    CY(R.string.country_cy),
    CZ(R.string.country_cz),
    DE(R.string.country_de),
    DK(R.string.country_dk),
    EE(R.string.country_ee),
    ES(R.string.country_es),
    FI(R.string.country_fi),
    FR(R.string.country_fr),
    GB(R.string.country_gb),
    GR(R.string.country_gr),
    HR(R.string.country_hr),
    HU(R.string.country_hu),
    IE(R.string.country_ie),
    IT(R.string.country_it),
    LT(R.string.country_lt),
    LU(R.string.country_lu),
    LV(R.string.country_lv),
    MT(R.string.country_mt),
    NL(R.string.country_nl),
    PL(R.string.country_pl),
    PT(R.string.country_pt),
    RO(R.string.country_ro),
    SE(R.string.country_se),
    SI(R.string.country_si),
    SK(R.string.country_sk);

    /**
     * The companion holds no members, and its constructor ignores its marker argument.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set once per constant, and read by CountryAdapter.onBindViewHolder through
     * Context.getString.
     */
    public final int nameRes;

    CountryCode(int nameRes) {
        this.nameRes = nameRes;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
    }
}
