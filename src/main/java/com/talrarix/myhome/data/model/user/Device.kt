/*
 * Describes the current Android device for sending as JSON. The caller supplies the notification
 * token, locale and notification setting. The init block fills in the identifier, a default locale
 * and the connection time from the platform.
 */
package com.talrarix.myhome.data.model.user

import android.annotation.SuppressLint
import android.os.Build
import com.google.firebase.iid.FirebaseInstanceId
import com.squareup.moshi.JsonClass
import java.util.Date
import java.util.Locale

@JsonClass(generateAdapter = true)
class Device(
    notificationToken: String? = null,
    firebaseInstanceId: FirebaseInstanceId,
    locale: String? = null,
    notificationsEnabled: Boolean
) {
    val notificationToken: String?
    val type: String = "Android"

    @SuppressLint("HardwareIds")
    val identifier: String
    val model = "${Build.MANUFACTURER.toUpperCase()} ${Build.MODEL}"
    val systemVersion = "${Build.VERSION.SDK_INT}"
    val appVersion = "3.6.8"
    val notificationsEnabled: Boolean?
    val buildVersion = 221.toString()
    val locale: String?
    val lastConnection: Date

    init {
        this.notificationToken = notificationToken

        // On Android O and above, the identifier comes from the Firebase instance id. Below that,
        // it comes from the hardware serial.
        identifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            firebaseInstanceId.id
        } else {
            Build.SERIAL
        }

        this.notificationsEnabled = notificationsEnabled
        // A null locale falls back to the language code of the device's default locale, such as
        // "fr".
        this.locale = locale ?: Locale.getDefault().language
        // Set at construction, so it records when this object was made, not when it is sent.
        this.lastConnection = Date()
    }
}
