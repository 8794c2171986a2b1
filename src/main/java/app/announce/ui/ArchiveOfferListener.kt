/*
 * A two-argument callback taking an announce and a chosen reason id. It starts archiving through
 * the fragment's view model, then sends one analytics event whose label is the announce type,
 * lowercased and capitalized, followed by the matching reason's description.
 */
package app.announce.ui

import androidx.core.os.bundleOf
import app.announce.filter.AnnounceReasonsBottomSheet
import com.talrarix.myhome.data.model.zalnebex.Announce
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.kolibri.announce.AnnounceFragment

class ArchiveOfferListener(private val reasonsSheet: AnnounceReasonsBottomSheet,
                           private val fragmentRef: AnnounceFragment)
    : Function2<Announce, String, Unit>
{
    /**
     * Archives the offer with the selected reason
     * and tracks the action in analytics.
     */
    override fun invoke(announce: Announce, reasonId: String) = fragmentRef.run {
        // archiveOffer only launches a coroutine, so the event below is sent before the archive
        // result is known, even if archiving later fails.
        viewModel.archiveOffer(announce, reasonId)
        var eventLabel = announce.type.toLowerCase().capitalize()
        // Each reason whose id equals reasonId appends its description; with no match the label is
        // the type alone, e.g. "OFFER" becomes "Offer".
        for (reason in announce.reasonsForm.reasons)
            if (reason.id == reasonId) {
                eventLabel += reason.description
            }
        analytics.trackEvent(reasonsSheet.getString(R.string.analytics_zalnebex_archive_announce),
            bundleOf("OfferArchive" to eventLabel))
    }
}
