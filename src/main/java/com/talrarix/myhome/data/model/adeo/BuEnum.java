/*
 * Maps numeric ids to a fixed set of enum entries, each carrying four drawable resource ids for
 * the logo, badge, outlined badge and hero image. Lookups go through the nested Companion, reached
 * through the static Companion field or the static get and hashMap wrappers. get falls back to
 * ADEO for an unknown or null id, while firstOrDefault lets the caller choose the fallback.
 * Several entries share drawables, such as LMFR, LMPT and LMIT, but every id is distinct.
 */
package com.talrarix.myhome.data.model.adeo;

import com.talrarix.myhome.prod.R;


import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum BuEnum {

    /**
     * Arguments are the id, then logo, badge, outlined badge and hero, in the constructor's order
     * rather than the field order below.
     */
    LMFR(1, R.drawable.logo_lm, R.drawable.app_badge_lm, R.drawable.app_badge_outline_lm, R.drawable.hero_lm),
    LMPT(3, R.drawable.logo_lm, R.drawable.app_badge_lm, R.drawable.app_badge_outline_lm, R.drawable.hero_lm),
    WELDOM(17, R.drawable.logo_weldom, R.drawable.app_badge_weldom, R.drawable.app_badge_outline_weldom, R.drawable.hero_weldom),
    KBANE(25, R.drawable.logo_kbane, R.drawable.app_badge_kbane, R.drawable.app_badge_outline_kbane, R.drawable.hero_kbane),
    QUOTATIS(36, R.drawable.logo_quotatis, R.drawable.app_badge_quotatis, R.drawable.app_badge_outline_quotatis, R.drawable.hero_quotatis),
    TIKAMOON(52, R.drawable.logo_tikamoon, R.drawable.app_badge_tikamoon, R.drawable.app_badge_outline_tikamoon, R.drawable.hero_tikamoon),
    KOZIKAZA(9999, R.drawable.logo_kozikaza, R.drawable.app_badge_kozikaza, R.drawable.app_badge_outline_kozikaza, R.drawable.hero_kozikaza),

    BRICOCENTER(10, R.drawable.logo_bricocenter, R.drawable.app_badge_bricocenter, R.drawable.app_badge_outline_bricocenter, R.drawable.hero_bricocenter),
    BRICOMAN(14, R.drawable.logo_bricoman, R.drawable.app_badge_bricoman, R.drawable.app_badge_outline_bricoman, R.drawable.hero_bricoman),
    ZODIO(21, R.drawable.logo_zodio, R.drawable.app_badge_zodio, R.drawable.app_badge_outline_zodio, R.drawable.hero_zodio),
    ALICEDELICE(56, R.drawable.logo_alicedelice, R.drawable.app_badge_alicedelice, R.drawable.app_badge_outline_alicedelice, R.drawable.hero_alicedelice),
    TECHSHOP(1000, R.drawable.logo_techshop, R.drawable.app_badge_techshop, R.drawable.app_badge_outline_techshop, R.drawable.hero_techshop),

    LIGHTONLINE(35, R.drawable.logo_lightonline_2020, R.drawable.app_badge_lightonline, R.drawable.app_badge_outline_lightonline, R.drawable.hero_lightonline),

    DOMPRO(50, R.drawable.logo_dompro, R.drawable.app_badge_dompro, R.drawable.app_badge_outline_dompro, R.drawable.hero_dompro),
    PROBOX(55, R.drawable.logo_probox, R.drawable.app_badge_probox, R.drawable.app_badge_outline_probox, R.drawable.hero_probox),

    /**
     * ADEO is the fallback of get and uses icons_media_unavailable as its hero instead of a
     * dedicated hero image.
     */
    ADEO(0, R.drawable.logo_adeo, R.drawable.app_badge_adeo, R.drawable.app_badge_outline_adeo, R.drawable.icons_media_unavailable),

    LMIT(5, R.drawable.logo_lm, R.drawable.app_badge_lm, R.drawable.app_badge_outline_lm, R.drawable.hero_lm),
    BRICOMANIT(22, R.drawable.logo_bricoman, R.drawable.app_badge_bricoman, R.drawable.app_badge_outline_bricoman, R.drawable.hero_bricoman);

    private final int id;
    private final int badge;
    private final int outlinedBadge;
    private final int logo;
    private final int hero;

    BuEnum(int id, int logo, int badge, int outlinedBadge, int hero) {
        this.id = id;
        this.logo = logo;
        this.badge = badge;
        this.outlinedBadge = outlinedBadge;
        this.hero = hero;
    }

    public final int getId() {
        return id;
    }

    public final int getBadge() {
        return badge;
    }

    public final int getHero() {
        return hero;
    }

    public final int getOutlinedBadge() {
        return outlinedBadge;
    }

    public final int getLogo() {
        return logo;
    }

    public static final Companion Companion = new Companion();

    /**
     * Delegates to Companion.get, so a null or unmatched id yields ADEO rather than null.
     */
    public static BuEnum get(Integer id) {
        return Companion.get(id);
    }

    public static Map<Integer, BuEnum> hashMap() {
        return Companion.hashMap();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new insertion-ordered map keyed by id on every call; because ids are distinct,
         * each entry gets its own key, whereas a repeated id would leave only the later entry. The
         * capacity is sized from the entry count with a floor of 16.
         */
        public final Map<Integer, BuEnum> hashMap() {
            BuEnum[] values = BuEnum.values();
            int capacity = kotlin.collections.MapsKt.mapCapacity(values.length);
            Map<Integer, BuEnum> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (BuEnum bu : values) {
                map.put(bu.getId(), bu);
            }
            return map;
        }

        /**
         * Linear scan in declaration order that returns the first entry whose id equals id; a null
         * id skips every comparison and returns fallback, so firstOrDefault(999, null) returns
         * null.
         */
        public final BuEnum firstOrDefault(Integer id, BuEnum fallback) {
            for (BuEnum bu : BuEnum.values()) {
                // The null test comes first because comparing with == unboxes id, which would
                // throw for null.
                if (id != null && bu.getId() == id) {
                    return bu;
                }
            }
            return fallback;
        }

        /**
         * Same scan as firstOrDefault with ADEO as the fixed fallback: get(17) returns WELDOM, and
         * get(null) returns ADEO.
         */
        public final BuEnum get(Integer id) {
            for (BuEnum bu : BuEnum.values()) {
                if (id != null && bu.getId() == id) {
                    return bu;
                }
            }
            return BuEnum.ADEO;
        }
    }
}
