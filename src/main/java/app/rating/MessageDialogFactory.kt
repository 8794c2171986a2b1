package app.rating

import android.app.Activity

/**
 * The card screens' two ways of building a MessageDialog with named arguments (a Java constructor
 * takes none): a message with up to two button labels, or a title with a subtitle. The dialog
 * has two buttons, so a third label is not shown; textSmaller keeps the layout's text size.
 */
fun MessageDialog(
    context: Activity,
    picto: Int,
    message: String,
    buttonPrimary: String?,
    buttonSecondary: String? = null,
    buttonThirdary: String? = null,
    textSmaller: Boolean = false
): MessageDialog = MessageDialog(context, picto, message, "", buttonPrimary, buttonSecondary, true, 0)

fun MessageDialog(
    activity: Activity,
    iconId: Int,
    title: String,
    subTitle: String,
    primaryActionText: String? = null,
    secondaryActionText: String? = null
): MessageDialog = MessageDialog(activity, iconId, subTitle, title, primaryActionText, secondaryActionText, true, 0)
