package app.utils

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.session.AnalyticsTracker
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Density-independent pixels to screen pixels. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/** This many dp, in screen pixels. */
val Int.dp: Int
    get() = dpToPx(this)

/** Inflates a layout with this group as parent. */
fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)

/** The fragment's view model from the DI container. */
inline fun <reified T : ViewModel> Fragment.injectViewModel(): Lazy<T> = viewModel()

/** Sends the analytics event named by the string resource. */
fun AnalyticsTracker.trackEvent(@StringRes eventId: Int) = trackScreen(eventId, null)

/** A person's or brand's name as shown: each word capitalised, the rest in lower case. */
fun String.toDisplayName(): String =
    lowercase().split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }
