/*
 * Handles each incoming Firebase push message. In the foreground it only sends a local broadcast
 * so open screens can react; otherwise it builds and posts a system notification. Title and body
 * values written in upper case are treated as string resource names, resolved through translate
 * and filled with fields that depend on the message type. The notification opens SplashActivity
 * with a map of selected payload fields, and can get a large icon downloaded from a URL or loaded
 * from a brand drawable. In either branch, an unseenNotificationCount field updates the launcher
 * badge.
 */
package com.talrarix.myhome.data.service

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.data.repository.AppUtils
import com.talrarix.myhome.MyHomeApplication
import com.talrarix.myhome.data.model.adeo.Brand
import com.talrarix.myhome.data.model.notification.Notification
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import me.leolin.shortcutbadger.ShortcutBadger
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import timber.log.Timber
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import java.util.regex.Pattern
import kotlin.math.min

class FirebaseNotificationService : FirebaseMessagingService(), KoinComponent {

    /**
     * Lazy, so the manager is only obtained on the first foreground message, once the service has
     * a context.
     */
    private val localBroadcastManager: LocalBroadcastManager by lazy { LocalBroadcastManager.getInstance(this) }

    /**
     * Resolved from Koin at construction and used instead of the service for resources, the
     * notification manager and the badge.
     */
    var mContext : Context

    init {
        mContext = get()
    }

    @SuppressLint("QueryPermissionsNeeded")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Timber.d("From: %s", remoteMessage.from)

        // When application is not a MyHomeApplication, both flags default to true, so the message
        // goes down the notification path.
        val inBackground = (application as? MyHomeApplication)?.isInBackground ?: true
        val isVisible = (application as? MyHomeApplication)?.isVisible ?: true

        Timber.d("DEBUG: inBackground : %s, isVisible : %s", inBackground, isVisible)

        // In the foreground the open screens are told by broadcast; only a Zalnebex offer while hidden still shows a notification
        if (!inBackground && !(!isVisible && remoteMessage.data["notificationType"].equals(Notification.NotificationType.ZALNEBEX.name, true))) {
            // The broadcast carries no extras, so receivers only learn that a message arrived.
            val intent = Intent()
            intent.action = "com.talrarix.myhome.broadcast.notification"

            localBroadcastManager.sendBroadcast(intent)
        } else {

            var messageTitle = remoteMessage.data["title"]
            var messageBody = remoteMessage.data["body"]

            // Only values made of capitals and underscores count as resource keys, and both must
            // match. For example "SOME_KEY" goes through translate, while "Hello" is shown as
            // sent.
            val pattern = Pattern.compile("^[A-Z_]+$")
            if (pattern.matcher(messageTitle!!).matches() && pattern.matcher(messageBody!!).matches()) {
                // The type is upper-cased before it is compared with the enum names. A missing
                // type matches no branch and leaves the text untranslated.
                val typeParam = remoteMessage.data["notificationType"]?.toUpperCase()

                if (typeParam == Notification.NotificationType.COMMENT.name) {
                    messageTitle = translate(messageTitle)
                    // The translated string's format specifiers receive, in order, the author name
                    // and the comment. The name is lower-cased and then capitalized, so "aBC"
                    // becomes "Abc", and the comment is cut to its first 60 characters.
                    messageBody = String.format(
                        translate(messageBody),
                        remoteMessage.data["commentAuthorName"]?.toLowerCase()?.capitalize(),
                        remoteMessage.data["commentMessage"]?.take(60)
                    )

                } else if (typeParam == Notification.NotificationType.PURCHASE.name) {
                    messageTitle = translate(messageTitle)
                    messageBody = String.format(
                        translate(messageBody),
                        remoteMessage.data["buName"]
                    )

                } else if (typeParam == Notification.NotificationType.LIKE.name) {
                    messageTitle = translate(messageTitle)
                    messageBody = String.format(
                        translate(messageBody),
                        remoteMessage.data["commentAuthorName"]?.toLowerCase()?.capitalize(),
                        remoteMessage.data["productLabel"]
                    )

                } else if (typeParam == Notification.NotificationType.DISCOUNTS.name) {
                    // For DISCOUNTS the user's first name goes into the title rather than the
                    // body.
                    messageTitle = String.format(
                        translate(messageTitle),
                        remoteMessage.data["userFirstName"]
                    )
                    messageBody = translate(messageBody)

                } else if (typeParam == Notification.NotificationType.COMMON.name) {

                } else if (typeParam == Notification.NotificationType.ZALNEBEX.name) {
                    // The author name is used as sent. The message is cut with substring to
                    // min(length, 100), so a 250-character comment keeps its first 100 characters.
                    messageTitle = translate(messageTitle)
                    messageBody = String.format(translate(messageBody),
                        remoteMessage.data["commentAuthorName"],
                        remoteMessage.data["commentMessage"]?.substring(0, min(remoteMessage.data["commentMessage"]?.length!!, 100)))
                }
            }

            val notificationManager = NotificationManagerCompat.from(mContext)
            // The request code comes from the current time truncated to Int. Successive messages
            // therefore usually get distinct PendingIntents, and FLAG_UPDATE_CURRENT does not
            // replace the extras of an earlier notification.
            val requestCode = System.currentTimeMillis().toInt()
            val intent = Intent(this, SplashActivity::class.java)
            // CLEAR_TOP drops any activities above an existing SplashActivity instead of stacking
            // a new one on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // Only the keys listed below are copied, and absent keys are skipped rather than
            // stored. The title stored here is the raw payload value, not the translated text.
            val notificationObj: MutableMap<String, String> = HashMap()

            remoteMessage.data["notificationId"]?.let { notificationObj["notificationId"] = it }
            remoteMessage.data["notificationType"]?.let { notificationObj["notificationType"] = it }
            remoteMessage.data["feedbackId"]?.let { notificationObj["feedbackId"] = it }
            remoteMessage.data["commentId"]?.let { notificationObj["commentId"] = it }
            remoteMessage.data["receiptId"]?.let { notificationObj["receiptId"] = it }
            remoteMessage.data["redirectUrl"]?.let { notificationObj["redirectUrl"] = it }
            remoteMessage.data["title"]?.let { notificationObj["title"] = it }
            remoteMessage.data["zalnebexOfferId"]?.let { notificationObj["zalnebexOfferId"] = it }

            // Passed as a serializable HashMap under "notification" for the launched activity to
            // read.
            intent.putExtra("notification", notificationObj as HashMap<*, *>)

            val contentIntent =
                PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)

            val notificationBuilder = NotificationCompat.Builder(this, getString(R.string.notification_channel_id)).apply {
                setSmallIcon(R.drawable.ic_stat_name)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setContentTitle(messageTitle)
                setContentText(messageBody)
                setContentIntent(contentIntent)
                setAutoCancel(true)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setDefaults(NotificationCompat.DEFAULT_ALL)
            }

            // Without imageResource the notification is posted with no large icon.
            remoteMessage.data["imageResource"]?.let { imageUrl ->
                when (remoteMessage.data["imageType"]) {
                    "url" -> {

                        // Stays null if the download fails with an IOException or the data cannot
                        // be decoded, and the notification is then posted without a large icon.
                        var bitmap: Bitmap? = null
                        try {
                            // The download runs synchronously on the thread that calls
                            // onMessageReceived, before the notification is posted.
                            val connection = URL(imageUrl).openConnection() as HttpURLConnection
                            try {
                                connection.doInput = true
                                connection.connect()

                                bitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) }
                            } finally {
                                connection.disconnect()
                            }

                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        notificationBuilder.setLargeIcon(bitmap)
                        // The notification id comes from the current time, so each new
                        // notification is added instead of replacing the previous one.
                        notificationManager.notify(Date().hashCode(), notificationBuilder.build())
                    }
                    "brand" -> {
                        // The brand name is mapped to a drawable name. getIdentifier returns 0
                        // when no such drawable exists, and in that case no icon is set.
                        val resourceId = mContext.resources?.getIdentifier(Brand.getLogoShadowFromName(imageUrl), "drawable", mContext.packageName)
                        if (resourceId != null && resourceId != 0) {
                            val bitmap = BitmapFactory.decodeResource(mContext.resources, resourceId)
                            notificationBuilder.setLargeIcon(bitmap)
                        }
                        notificationManager.notify(Date().hashCode(), notificationBuilder.build())
                    }

                    else -> notificationManager.notify(
                        Date().hashCode(),
                        notificationBuilder.build()
                    )
                }
            } ?: notificationManager.notify(Date().hashCode(), notificationBuilder.build())

            // Logs the builder object itself, not the notification text.
            Timber.d(notificationBuilder.toString())
        }

        // Logging only; this has no effect on what was posted above.
        if (remoteMessage.data.isNotEmpty()) {
            Timber.d("Message data payload: %s", remoteMessage.data)
        }

        // The badge is updated whichever branch ran, so foreground messages change the count too.
        remoteMessage.data["unseenNotificationCount"]?.let { count ->
            ShortcutBadger.applyCount(mContext, count.toInt())
        }

        // Only logs the notification block; the title and body used above come from the data map.
        remoteMessage.notification?.let {
            Timber.d("Message Notification Body: %s", it.body)
        }

    }

    /**
     * The app's string named by [key]; the key itself when the app has none.
     */
    private fun translate(key: String): String = AppUtils.getStringByName(mContext, key)
}
