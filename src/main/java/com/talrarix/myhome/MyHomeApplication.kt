/*
 * Sets up process-wide services at app start and tracks whether the app as a whole is started or
 * resumed. onCreate plants a Crashlytics logging tree, initializes Firebase, starts Koin, passes
 * the injected Service to Services, and then registers this object with ProcessLifecycleOwner.
 * Lifecycle callbacks update isInBackground and isVisible. Going to background registers the
 * install listener so that a downloaded update is completed only then, and returning to foreground
 * removes that listener and clears notifications. On Android O and above it also creates a
 * high-importance notification channel.
 */
package com.talrarix.myhome

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import app.di.AppModules
import app.logging.CrashlyticsTree
import com.talrarix.myhome.prod.R
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.firebase.FirebaseApp
import org.koin.android.ext.android.inject
import org.koin.android.ext.android.startKoin
import service.Service
import service.Services
import timber.log.Timber

open class MyHomeApplication : Application(), LifecycleObserver {

    // Single instance, so that the listener registered in background is the one removed in foreground
    private val installStateCallback = InstallStateUpdatedListener { installState ->
        if (installState.installStatus() == InstallStatus.DOWNLOADED && isInBackground) {
            // The isInBackground check skips completing the update if the app came back to
            // foreground before the DOWNLOADED status arrived.
            appUpdateManager.completeUpdate()
        }
    }

    /**
     * Starts true because no ON_START has been delivered yet when the process is created.
     */
    var isInBackground = true
    var isVisible = false

    private val appUpdateManager by inject<AppUpdateManager>()

    private val moduleService by inject<Service>()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes in secondary dex files can be loaded before any other
        // app code runs.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        Timber.plant(CrashlyticsTree())
        FirebaseApp.initializeApp(this)
        // Must precede Services.init, because moduleService is resolved lazily through Koin on
        // first access.
        startKoin(this, AppModules.allModules)

        // init service
        Services.init(moduleService)

        // Lifecycle processing
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Create Notification channel
        // Notification channels are only available on Android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                    NotificationChannel(getString(R.string.notification_channel_id),
                            getString(R.string.notification_channel_name),
                            NotificationManager.IMPORTANCE_HIGH)
                            .apply {
                                setShowBadge(true)
                                description = getString(R.string.notification_channel_description)
                            })
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun setInForeground() {
        isInBackground = false
        Timber.d("In Background : $isInBackground")
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        // This mirrors the registration in setInBackground and relies on the same
        // installStateCallback instance.
        appUpdateManager.unregisterListener(installStateCallback)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun setInBackground() {
        isInBackground = true
        Timber.d("In Background : $isInBackground")
        appUpdateManager.registerListener(installStateCallback)
    }

    /**
     * The resumed state is narrower than started, so isVisible can be false while isInBackground
     * is also false.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun setVisible() {
        isVisible = true
        Timber.d("Visible : $isVisible")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun setNotVisible() {
        isVisible = false
        Timber.d("Visible : $isVisible")
    }
}
