package app.rating

import android.app.Activity

/**
 * The card screens' two ways of building a MessageDialog with named arguments (a Java constructor
 * takes none): a message with up to three button labels, or a title with a subtitle. The dialog
 * shows a third button when it is given a label; textSmaller keeps the layout's text size.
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
    .apply { thirdaryButtonText = buttonThirdary }

fun MessageDialog(
    activity: Activity,
    iconId: Int,
    title: String,
    subTitle: String,
    primaryActionText: String? = null,
    secondaryActionText: String? = null
): MessageDialog = MessageDialog(activity, iconId, subTitle, title, primaryActionText, secondaryActionText, true, 0)
