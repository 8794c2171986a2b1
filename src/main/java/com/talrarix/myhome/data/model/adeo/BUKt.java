/*
 * Filters and orders lists of BU for a SessionUser. A BU is available when it has loyalty, is
 * supported, and either needs no membership or matches one of the user's customer entries. The
 * inactive list holds the other supported loyalty BUs that need a membership the user lacks, and
 * upcoming holds loyalty BUs that are not yet supported. Each function builds a new list and does
 * not modify the input.
 */
package com.talrarix.myhome.data.model.adeo;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.data.model.user.SessionUser;
import com.talrarix.myhome.data.model.user.UserCustomer;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BUKt {
    public static final List<BU> filterAvailableWith(List<BU> receiver, final SessionUser user) {
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$this$filterAvailableWith");
            throw null;
        } else if (user != null) {
            Collection<BU> available = new ArrayList<>();
            for (BU bu : receiver) {
                boolean include = false;
                if (bu.getHasLoyalty() && bu.isSupported()) {
                    if (bu.isMembershipNeeded()) {
                        // a membership BU is only available when the user already is its customer
                        for (UserCustomer customer : user.getCustomerIds()) {
                            // Each customer's bu is compared with the BU's code; one match is
                            // enough and ends the scan.
                            if (customer.getBu() == bu.getCode()) {
                                include = true;
                                break;
                            }
                        }
                    } else {
                        include = true;
                    }
                }
                if (include) {
                    available.add(bu);
                }
            }
            // BUs that need a membership come first
            return CollectionsKt.sortedWith(available, new Comparator<BU>() {
                @Override // java.util.Comparator
                public final int compare(BU first, BU second) {
                    // The keys are the negated flags and false sorts before true. For [A without
                    // membership, B with membership] the keys are true and false, so B comes out
                    // first, and BUs with the same flag keep their input order.
                    return kotlin.comparisons.ComparisonsKt.compareValues(!first.isMembershipNeeded(), !second.isMembershipNeeded());
                }
            });
        } else {
            Intrinsics.checkNotNullParameter(null, "user");
            throw null;
        }
    }

    /**
     * Returns, in input order, the supported loyalty BUs that need a membership the user has no
     * customer entry for. Together with the membership BUs from filterAvailableWith, this covers
     * every supported loyalty BU that needs a membership.
     */
    public static final List<BU> filterInactiveWith(List<BU> receiver, final SessionUser user) {
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$this$filterInactiveWith");
            throw null;
        } else if (user != null) {
            List<BU> inactive = new ArrayList<>();
            for (BU bu : receiver) {
                if (bu.getHasLoyalty() && bu.isSupported() && bu.isMembershipNeeded()) {
                    boolean isCustomer = false;
                    for (UserCustomer customer : user.getCustomerIds()) {
                        if (customer.getBu() == bu.getCode()) {
                            isCustomer = true;
                            break;
                        }
                    }
                    if (!isCustomer) {
                        inactive.add(bu);
                    }
                }
            }
            return inactive;
        } else {
            Intrinsics.checkNotNullParameter(null, "user");
            throw null;
        }
    }

    public static final List<BU> filterMembershipNeededAvailableWith(List<BU> receiver, final SessionUser user) {
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$this$filterMembershipNeededAvailableWith");
            throw null;
        } else if (user != null) {
            // Reuses the available list, so its entries are already sorted and have already passed
            // the customer check; keeping only those that need a membership preserves that order.
            Iterable<BU> available = filterAvailableWith(receiver, user);
            List<BU> membershipNeeded = new ArrayList<>();
            for (BU bu : available) {
                if (bu.isMembershipNeeded()) {
                    membershipNeeded.add(bu);
                }
            }
            return membershipNeeded;
        } else {
            Intrinsics.checkNotNullParameter(null, "user");
            throw null;
        }
    }

    public static final List<BU> filterUpcoming(List<BU> receiver) {
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$this$filterUpcoming");
            throw null;
        }
        List<BU> upcoming = new ArrayList<>();
        for (BU bu : receiver) {
            // Equivalent to having loyalty while not being supported, so a BU without loyalty is
            // never upcoming, whatever its support flag.
            if (!(bu.isSupported() || !bu.getHasLoyalty())) {
                upcoming.add(bu);
            }
        }
        return upcoming;
    }

    /**
     * Two passes over the input put supported BUs before unsupported ones, each group in its
     * original order; for [X unsupported, Y supported, Z unsupported] the result is [Y, X, Z].
     */
    public static final List<BU> orderedBySupport(List<BU> receiver) {
        if (receiver != null) {
            Collection<BU> supported = new ArrayList<>();
            for (BU bu : receiver) {
                if (bu.isSupported()) {
                    supported.add(bu);
                }
            }
            Collection<BU> unsupported = new ArrayList<>();
            for (BU bu : receiver) {
                if (!bu.isSupported()) {
                    unsupported.add(bu);
                }
            }
            return CollectionsKt.plus(supported, unsupported);
        }
        Intrinsics.checkNotNullParameter(null, "$this$orderedBySupport");
        throw null;
    }
}
