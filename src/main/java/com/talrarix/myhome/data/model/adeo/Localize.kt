package com.talrarix.myhome.data.model.adeo

import android.content.Context

/**
 * Server texts may name a string resource of the app: such a name is shown in the device language.
 * Any other text is shown as it came.
 */
@JvmName("localizeText")
fun Context.localize(str: String): String {
    val id = resources.getIdentifier(str, "string", packageName)
    return if (id != 0) getString(id) else str
}

fun localize(context: Context, str: String): String = context.localize(str)

@JvmName("localizeOrNull")
fun localize(context: Context, str: String?): String? = str?.let { context.localize(it) }
