package app.main.core.session.extensions

import androidx.annotation.StringRes
import app.session.AnalyticsTracker
import com.talrarix.myhome.data.model.adeo.BU
import com.talrarix.myhome.data.model.adeo.BuEnum

/** Whether this business unit is the given one. */
fun BU.isBu(bu: BuEnum): Boolean = visuals == bu

/** The typed text without blanks, null when nothing is left. */
fun String.filterText(): String? = filterNot { it.isWhitespace() }.ifEmpty { null }

/** Sends the analytics event named by the string resource. */
fun AnalyticsTracker.track(@StringRes eventId: Int) = trackScreen(eventId, null)
