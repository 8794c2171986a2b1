package app.common.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * View helpers of the announce adapters: a click listener given as a lambda, and a row layout
 * inflated into this parent.
 */
fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

fun ViewGroup.inflateView(@LayoutRes layout: Int, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)
