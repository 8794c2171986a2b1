/*
 * Runs the login screen by moving a MotionLayout between welcome, form, loading and welcome-post
 * states as MainViewModel publishes ready, login-request and distribution results through
 * LiveData. On each resume it asks the view model to check the distribution state: success with a
 * high enough minimum version starts auto-login, while a higher minimum or a disabled distribution
 * raises a blocking dialog. Separately, onCreate queries Play Core for a flexible update, and the
 * install listener registered in onResume announces a finished download once. In the welcome-post
 * state, gravity readings shift each brand logo in proportion to its horizontal weight; the sensor
 * listener is added in startTilt and removed on pause or when another state completes.
 */
package com.talrarix.myhome.ui.login

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import coil.api.load
import com.talrarix.myhome.data.model.adeo.Brand
import com.talrarix.myhome.data.model.user.User
import com.talrarix.myhome.prod.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.RuntimeExecutionException
import com.google.firebase.iid.FirebaseInstanceId
import de.hdodenhof.circleimageview.CircleImageView
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data.network.Resource
import app.session.LoginStatus
import app.session.storage.PreferencesStore
import app.ui.base.BaseActivity
import app.login.CompleteUpdateAction
import app.login.autoLogin
import app.login.checkDistributionState
import app.login.login
import app.login.ForbiddenErrorTask
import app.login.LoginAnimatorListener
import app.login.LoginSuccessAction
import app.login.MainViewModel
import app.login.PushTokenListener
import app.login.ShowLoginFormAction
import app.error.ErrorDescriptionException
import app.utils.DialogClickListener
import app.utils.UiMessages
import timber.log.Timber
import unnamed.LoginExitAction

/**
 * Views are looked up by id each time they are used rather than cached, apart from the lazily
 * built logo list and its weight map.
 */
class LoginActivityV2 : BaseActivity(R.layout.activity_login_v2) {
    /**
     * Main ViewModel of the Login screen.
     */
    private val loginViewModel: MainViewModel by this.viewModel()

    // Preferences utility.
    private val updatePreferences: PreferencesStore by this.inject()
    // App update manager instance.
    val appUpdateManager: AppUpdateManager by this.inject()

    /**
     * Its isLoggedIn() gates the login button: when it returns false the click reports an
     * UnknownHostException through handleError and no login request is made.
     */
    private val networkChecker: LoginStatus by this.inject()

    // Guard for multiple update notifications.
    private var updateDownloadNotified: Boolean = false

    // Kept as a single listener instance so that unregistering removes the registered one.
    private val installStateListener = InstallStateUpdatedListener { state ->
        when (state.installStatus()) {
            // Only DOWNLOADED is acted on; every other install status falls into the empty else
            // branch.
            InstallStatus.DOWNLOADED -> {
                // The flag keeps the snackbar to one appearance per activity instance, even if
                // DOWNLOADED is reported more than once.
                if (!updateDownloadNotified) {
                    updateDownloadNotified = true
                    // Inside this lambda, this is the activity, so CompleteUpdateAction receives
                    // the activity as the snackbar's restart action.
                    UiMessages.showSnackbar(
                      this@LoginActivityV2.findViewById(
                        R.id.ml_login
                      ), getString(R.string.update_downloaded), UiMessages.SnackbarType.INFO_SNACKBAR,
                      actionLabel = getString(R.string.restart),
                      action = CompleteUpdateAction(this)
                    )
                }
            }
            else -> {
            }
        }
    }

    @JvmField
    var isIdle = false

    // HoldersOfProperties Used to animate the loading state.
    private val scaleXOut = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f)
    /**
     * The Out holders shrink view_circle to zero and the In holders grow view_circle2 to full
     * size; the same holder instances are reused by the animators built for every loading state.
     */
    private val scaleYOut = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f)
    private val scaleXIn = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f)
    private val scaleYIn = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f)

    // Instance of an action for resource state handling.
    @JvmField
    var pendingAction: () -> Unit = {}

    // A list of logos of the available brands.
    private val logoViews by lazy {
        // List order matters: the welcome pop-in staggers logos by their position here, and the
        // last one triggers the welcome-post transition.
        listOf(
          this.findViewById<ImageView>(R.id.iv_bricoman),
          this.findViewById<ImageView>(R.id.iv_lm),
          this.findViewById<ImageView>(R.id.iv_lightonline),
          this.findViewById<ImageView>(R.id.iv_weldom),
          this.findViewById<ImageView>(R.id.iv_zodio),
          this.findViewById<ImageView>(R.id.iv_quotatis),
          this.findViewById<ImageView>(R.id.iv_bricocenter),
          this.findViewById<ImageView>(R.id.iv_alicedelice),
          this.findViewById<ImageView>(R.id.iv_kbane),
          this.findViewById<ImageView>(R.id.iv_kozikaza),
        )
    }


    // Associates each logo with a float of its constraint layout params, used to scale the tilt offset.
    private val logoBiases by lazy {
        // associateWith keeps the insertion order of logoViews; the weight acts as a multiplier on
        // the tilt, so a logo with weight 0.5 moves half as far as one with weight 1.0.
        logoViews.associateWith {
            ((it.layoutParams as ConstraintLayout.LayoutParams).horizontalWeight)
        }
    }

    /**
     * Shows the welcome message, the brand badge and the avatar of the user.
     *
     * @param username Current name of the user.
     * @param brand Current brand of the user (used to pick the badge).
     * @param avatarUrl Address of the avatar image of the user.
     */
    fun bindUser(username: String?, brand: String, avatarUrl: String?) {

        // The greeting and username are placed on separate lines; a null username is formatted as
        // the text "null".
        this.findViewById<TextView>(R.id.tv_welcome).text = String.format(
          "%s\n%s", this.getString(R.string.login_activity_hello),
          username
        )

        // The badge is resolved by drawable name at runtime; getIdentifier returns 0 when no
        // drawable has that name.
        val drawableRes = Brand.getOutlinedBadgeFromName(brand)
        this.findViewById<ImageView>(R.id.iv_user_brand).apply {
            this.setImageResource(
              this@LoginActivityV2.baseContext.resources.getIdentifier(
                drawableRes, "drawable",
                this@LoginActivityV2.baseContext.packageName
              )
            )
        }

        this.findViewById<CircleImageView>(R.id.civ_user).load(avatarUrl)
    }

    /**
     * Stays null on devices that report no gravity sensor, in which case startTilt resets the
     * logos but registers nothing.
     */
    private var gravitySensor: Sensor? = null
    /**
     * Replaced by a fresh object on every startTilt call, so the previous one must be unregistered
     * first.
     */
    private var tiltListener: SensorEventListener? = null
    /**
     * Assigned in onCreate; startTilt and onPause rely on it being set.
     */
    private lateinit var sensorManager: SensorManager

    /**
     * Recalibrates the tilt effect: logos return to rest, any previous listener is removed, and a
     * new listener takes its first reading as the neutral position.
     */
    fun startTilt() {
        // Clearing the offsets first means the new baseline starts from logos at rest rather than
        // from the last tilt.
        for ((i, ii) in logoBiases) {
            i.translationX = 0f
            i.translationY = 0f
        }

        // Gravity sensor
        sensorManager.unregisterListener(tiltListener)
        // Each new listener carries its own zeroed reference, which is what forces recalibration
        // on every start.
        tiltListener = object : SensorEventListener {
            override fun onSensorChanged(sensorEvent: SensorEvent) {
                // The first event captures the baseline; a reading of exactly (0, 0) leaves it
                // unset, so the next event is taken instead.
                if (refX == 0f && refY == 0f) {
                    refX = sensorEvent.values[0]
                    refY = sensorEvent.values[1] * -1
                }
                // Both values are deltas from the baseline: with baseline (0.5, 9.0) and reading
                // (1.5, 8.5), tiltX = -1.0 and tiltY = 8.5 - 9.0 = -0.5, because refY holds -9.0.
                tiltX = refX - sensorEvent.values[0]
                tiltY = refY + sensorEvent.values[1]
                // map is used only for its side effects; with weight 0.4 the example above gives
                // translationX = 0.4 × -1.0 × 60 = -24 px and translationY = -12 px.
                logoBiases.map {
                    it.key.translationX = (it.value * (tiltX * 60))
                    it.key.translationY = (it.value * (tiltY * 60))
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            }

            // These live inside the anonymous listener, so their state is discarded whenever
            // startTilt builds a new one.
            var tiltX = 0f
            var tiltY = 0f
            var refX = 0f
            var refY = 0f
        }

        // Registration happens only when a gravity sensor was found in onCreate, at the game-rate
        // delivery interval.
        gravitySensor?.also { tilt ->
            sensorManager.registerListener(tiltListener, tilt, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 42 is the request code passed to startUpdateFlowForResult below; result codes other than
        // OK and CANCELED are not tracked.
        if (requestCode == 42) {
            if (resultCode == Activity.RESULT_OK) {
                this.userSession.trackEvent(this.getString(R.string.analytics_update_accepted), null)
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Manage cancelation
                this.userSession.trackEvent(this.getString(R.string.analytics_update_refused), null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Captured by the login click and transition listeners to hide or show the keyboard.
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        this.userSession.trackScreen(R.string.analytics_login_display, null)

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The default gravity sensor is fetched only when the list is non-empty; otherwise
        // gravitySensor stays null.
        val test = sensorManager.getSensorList(Sensor.TYPE_GRAVITY)
        when (test.isNotEmpty()) {
            true -> gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)
            false -> {}
        }

        // Set click listener for the init login.
        this.findViewById<AppCompatButton>(R.id.b_connect).let {
            // Moves straight to the form without waiting for the ready-state observer.
            it.setOnClickListener { _ ->
                this.findViewById<MotionLayout>(R.id.ml_login).transitionToState(R.id.login_form)
                this.userSession.trackScreen(R.string.analytics_login_start, null)
            }
        }

        // Close the activity from the forbidden error screen.
        this.findViewById<TextView>(R.id.b_loginactivity_forbidden).let {
            // The forbidden-error screen offers only closing the activity.
            it.setOnClickListener { it2 ->
                this.finish()
            }
        }


        // Fetch device's push notifications token.
        FirebaseInstanceId.getInstance().instanceId
          .addOnSuccessListener(PushTokenListener(loginViewModel))

        // Observer for the ready state: shows the login form or the welcome screen.
        this.loginViewModel.readyStateLive.observe(this, Observer {
            // A null value is ignored; true pre-fills et_ldap from preferences and shows the form,
            // false shows the welcome screen.
            if (it != null) {
                isIdle = true
                if (it) {
                    this.findViewById<TextInputEditText>(R.id.et_ldap)
                      .setText(updatePreferences.getLdap())
                    this.findViewById<MotionLayout>(R.id.ml_login).transitionToState(R.id.login_form)
                } else {
                    this.findViewById<MotionLayout>(R.id.ml_login).transitionToState(R.id.login_welcome)
                }
            }
        })

        // Observer for the state of the login request.
        this.loginViewModel.userBrandsStateLive.observe(this, Observer { it ->
            if (it != null) {
                // The three branches cover the success, error and loading results of the login
                // request.
                when (it) {
                    is Resource.ResourceSuccess -> {
                        Timber.d("TTT SUCCESS")
                        // The first element of the result data is cast to User before it is
                        // tracked.
                        val userInfo = it.data.first as User
                        this.userSession.trackUser(userInfo)
                        isIdle = true
                        // The success action is stored rather than run here, while the loading
                        // animation is still playing.
                        this.pendingAction = LoginSuccessAction(userInfo, this)
                    }
                    is Resource.ResourceError -> {
                        Timber.d("TTT ERROR")
                        this.pendingAction = ShowLoginFormAction(this)
                        // ErrorDescriptionException is handed to ForbiddenErrorTask after 200 ms
                        // and isIdle is left unchanged; any other error is reported at once and
                        // the form is shown again.
                        when (it.throwable) {
                            is ErrorDescriptionException -> Handler().postDelayed(
                              ForbiddenErrorTask(
                                it.throwable, this
                              ), 200L
                            )
                            else -> {
                                isIdle = true
                                this.handleError(it.throwable, this.findViewById(R.id.ml_login))
                                this.findViewById<MotionLayout>(R.id.ml_login)
                                  .transitionToState(R.id.login_form)
                            }
                        }
                    }
                    is Resource.LoadingState -> {
                        Timber.d("TTT LOADING")
                        Timber.d("TTT SETLOADING CALLED INNER")
                        // Scales are reset so each loading run starts from known values:
                        // view_circle at full size shrinking, view_circle2 at zero growing.
                        isIdle = false
                        this.findViewById<View>(R.id.view_circle).scaleX = 1f
                        this.findViewById<View>(R.id.view_circle).scaleY = 1f
                        this.findViewById<View>(R.id.view_circle2).scaleX = 0f
                        this.findViewById<View>(R.id.view_circle2).scaleY = 0f
                        val animatorBubbleOut = ObjectAnimator.ofPropertyValuesHolder(
                          this.findViewById<View>(R.id.view_circle),
                          scaleXOut, scaleYOut
                        )
                        // With INFINITE and REVERSE, each direction takes 1200 ms, so one full
                        // pulse lasts 2400 ms and repeats until the animator is stopped.
                        animatorBubbleOut.repeatCount = ObjectAnimator.INFINITE
                        animatorBubbleOut.repeatMode = ObjectAnimator.REVERSE
                        animatorBubbleOut.interpolator = AccelerateDecelerateInterpolator()
                        animatorBubbleOut.duration = 1200
                        val animatorBubbleIn = ObjectAnimator.ofPropertyValuesHolder(
                          this.findViewById<View>(R.id.view_circle2),
                          scaleXIn,
                          scaleYIn
                        )
                        animatorBubbleIn.repeatCount = ObjectAnimator.INFINITE
                        animatorBubbleIn.repeatMode = ObjectAnimator.REVERSE
                        animatorBubbleIn.interpolator = AccelerateDecelerateInterpolator()
                        animatorBubbleIn.duration = 1200

                        // Starting both together keeps the two circles in opposite phase.
                        animatorBubbleOut.start()
                        animatorBubbleIn.start()

                        // The listener is attached only to the out animator but receives both
                        // animators and the activity.
                        animatorBubbleOut.addListener(
                          LoginAnimatorListener(
                            this,
                            animatorBubbleOut,
                            animatorBubbleIn
                          )
                        )
                        Timber.d("TTT ANIMATION LOADING CALLED")
                        this.findViewById<MotionLayout>(R.id.ml_login)
                          .transitionToState(R.id.login_loading)
                    }
                }
            }
        })

        // Set click listener for the login button.
        this.findViewById<AppCompatButton>(R.id.b_login).let {
            it.setOnClickListener {
                if (networkChecker.isLoggedIn()) {
                    // The keyboard is hidden using the clicked button's window token before the
                    // request starts.
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                    this.userSession.trackScreen(R.string.analytics_login_connect, null)
                    // Both the ldap and password values are trimmed, so leading and trailing
                    // spaces never reach login.
                    val ldap = this.findViewById<TextInputEditText>(
                      R.id.et_ldap
                    ).text.toString().trim()
                    val password = this.findViewById<TextInputEditText>(
                      R.id.et_loginactivity_password
                    ).text.toString().trim()
                    // The request runs in viewModelScope; its progress and result come back
                    // through userBrandsStateLive.
                    this.loginViewModel.viewModelScope.launch {
                        this@LoginActivityV2.loginViewModel.login(ldap, password)
                    }
                } else this.handleError(java.net.UnknownHostException(), this.findViewById(R.id.ml_login))
            }
        }


        this.appUpdateManager.appUpdateInfo.addOnCompleteListener { task ->
            try {
                // task.result throws RuntimeExecutionException when the update-info task failed;
                // the catch below only logs it.
                val appUpdateInfo = task.result as AppUpdateInfo
                // Check update availability.
                if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.FLEXIBLE
                  )
                ) {
                    // Do not prompt again for a version the user was already prompted for.
                    if (this.updatePreferences.getUpdateVersionPrompt() == null ||
                      this.updatePreferences.getUpdateVersionPrompt()!! < appUpdateInfo.availableVersionCode()
                    ) {
                        // The version is stored before the flow starts, so a refused prompt is not
                        // repeated: with 121 stored and 121 available, 121 < 121 is false and no
                        // prompt is shown.
                        this.updatePreferences.setUpdateVersionPrompt(appUpdateInfo.availableVersionCode())
                        this.userSession.trackEvent(this.getString(R.string.analytics_update_prompt), null)
                        // Request code 42 brings the user's answer back to onActivityResult for
                        // tracking.
                        this.appUpdateManager.startUpdateFlowForResult(
                          appUpdateInfo,
                          AppUpdateType.FLEXIBLE, this,
                          42
                        ) // Request the update.
                    }
                }
            } catch (ree: RuntimeExecutionException) {
                Timber.d("Runtime execution Exception Caught")
            }
        }
        this.findViewById<MotionLayout>(R.id.ml_login).setTransitionListener(object :
                                                                               MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                // Logos are shrunk to zero before the welcome transition so the staggered pop-in
                // on completion starts from nothing.
                if (endId == R.id.login_welcome) {
                    // Reset the logo scales before the welcome animation.
                    logoBiases.map {
                        it.key.scaleX = 0f
                        it.key.scaleY = 0f
                    }
                }
            }

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                when (currentId) {
                    R.id.login_form -> {
                        // The field is focused and the keyboard shown only when et_ldap is empty,
                        // so a pre-filled ldap shows no keyboard.
                        if (this@LoginActivityV2.findViewById<TextInputEditText>(R.id.et_ldap).text.isNullOrEmpty()) {
                            this@LoginActivityV2.findViewById<TextInputEditText>(R.id.et_ldap)
                              .requestFocus()
                            imm.showSoftInput(
                              this@LoginActivityV2.findViewById<TextInputEditText>(
                                R.id.et_ldap
                              ), InputMethodManager.SHOW_IMPLICIT
                            )
                        }
                    }
                    R.id.login_loading -> {
                    }
                    // Tilt runs only in this state; the else branch below stops it.
                    R.id.login_welcome_post -> {
                        startTilt()
                    }
                    R.id.login_welcome -> {
                        // Logo i starts after i × 50 ms and grows over 400 ms with overshoot; for
                        // the ten logos the last starts at 450 ms and ends near 850 ms.
                        logoBiases.entries.mapIndexed { index, it ->
                            it.key.animate().setDuration(400).setStartDelay((index * 50).toLong())
                              .scaleX(1f)
                              .scaleY(1f).setInterpolator(OvershootInterpolator()).withEndAction {
                                  // Only the last logo's end action advances the layout to
                                  // welcome_post.
                                  if (index == logoBiases.size - 1) {
                                      this@LoginActivityV2.findViewById<MotionLayout>(R.id.ml_login)
                                        .transitionToState(R.id.login_welcome_post)
                                  }
                              }

                        }
                    }
                    else -> {
                        // Completed states not listed above stop the tilt listener and recentre
                        // every logo.
                        sensorManager.unregisterListener(tiltListener)
                        logoBiases.map {
                            it.key.translationX = 0f
                            it.key.translationY = 0f
                        }
                    }
                }
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
            }


        })
    }


    override fun onDestroy() {
        // Passes the same listener instance that onResume registered, so the right registration is
        // removed.
        this.appUpdateManager.unregisterListener(installStateListener)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Sensor updates stop while paused; onResume restarts them if the layout is still in
        // welcome_post.
        sensorManager.unregisterListener(tiltListener)
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume so download progress is seen while the screen is visible.
        this.appUpdateManager.registerListener(installStateListener)

        loginViewModel.viewModelScope.launch {
            // The result arrives through distributionsStateLive, observed below.
            this@LoginActivityV2.loginViewModel.checkDistributionState()
        }

        // The hasObservers check stops each resume from adding another observer to the same
        // LiveData.
        if (!this.loginViewModel.distributionsStateLive.hasObservers()) this.loginViewModel.distributionsStateLive.observe(this, Observer {
            if (it != null) {
                when (it) {
                    is Resource.ResourceSuccess -> {
                        if (it.data.android.enabled) {
                            // The fixed string is parsed as the installed version and compared
                            // with the server's minimum.
                            val installedVersion =
                              parseVersion("3.6.8")
                            val mustBeVersion =
                              parseVersion(it.data.android.minimumVersion)

                            when {
                                // A minimum of "3.6.8" compares equal and starts auto-login; "3.7"
                                // parses as 3.7.0, which is greater, so the update dialog is
                                // shown.
                                installedVersion.compareTo(mustBeVersion) >= 0 -> {
                                    this@LoginActivityV2.loginViewModel.viewModelScope.launch {
                                        this@LoginActivityV2.loginViewModel.autoLogin()

                                    }
                                }
                                installedVersion.compareTo(mustBeVersion) < 0 -> {
                                    // The welcome screen is shown behind the dialog so the layout
                                    // is not left in a loading state.
                                    isIdle = true
                                    this@LoginActivityV2.findViewById<MotionLayout>(R.id.ml_login)
                                      .transitionToState(R.id.login_welcome)
                                    val updateTitle = this@LoginActivityV2.getString(R.string.update_popin_title)
                                    val boldUpdateTitle = SpannableString(updateTitle)
                                    // Flag 0 is passed as the span flags; the bold span covers the
                                    // whole title.
                                    boldUpdateTitle.setSpan(StyleSpan(Typeface.BOLD), 0, updateTitle.length, 0)
                                    // setCancelable(false) means only the positive button, which
                                    // runs LoginExitAction(0, ...), closes the dialog.
                                    AlertDialog.Builder(this@LoginActivityV2, R.style.DialogTheme)
                                      .setTitle(boldUpdateTitle)
                                      .setMessage(this@LoginActivityV2.getString(R.string.update_popin_message))
                                      .setCancelable(false)
                                      .setPositiveButton(
                                        this@LoginActivityV2.getString(
                                          R.string.update
                                        ), DialogClickListener(LoginExitAction(0, this@LoginActivityV2))
                                      ).show()
                                }
                            }
                        } else {
                            // A disabled distribution shows the maintenance dialog and skips
                            // auto-login; its button runs LoginExitAction(1, ...).
                            val maintenanceTitle = this@LoginActivityV2.getString(R.string.maintenance_popin_title)
                            val boldMaintenanceTitle = SpannableString(maintenanceTitle)
                            boldMaintenanceTitle.setSpan(StyleSpan(Typeface.BOLD), 0, maintenanceTitle.length, 0)
                            AlertDialog.Builder(this@LoginActivityV2, R.style.DialogTheme)
                              .setTitle(boldMaintenanceTitle)
                              .setMessage(this@LoginActivityV2.getString(R.string.maintenance_popin_message))
                              .setCancelable(false)
                              .setPositiveButton(
                                this@LoginActivityV2.getString(
                                  R.string.ok
                                ), DialogClickListener(LoginExitAction(1, this@LoginActivityV2))
                              ).show()
                        }
                    }
                    is Resource.ResourceError -> {
                        // On a failed check the user gets an error snackbar and the welcome
                        // screen; no auto-login is attempted.
                        UiMessages.showSnackbar(
                          this@LoginActivityV2.findViewById(R.id.ml_login),
                          "Couldn't check distribution status.",
                          UiMessages.SnackbarType.ERROR_SNACKBAR
                        )

                        isIdle = true
                        this@LoginActivityV2.findViewById<MotionLayout>(R.id.ml_login)
                          .transitionToState(R.id.login_welcome)
                    }
                    is Resource.LoadingState -> {}
                }
            }
        })

        // Restarts the tilt removed in onPause when the layout resumes already in welcome_post.
        if (this@LoginActivityV2.findViewById<MotionLayout>(R.id.ml_login).currentState == R.id.login_welcome_post)
            startTilt()
    }
}

/**
 * The plainest ordering of dotted version names ("3.6.8"): each of the first three numbers in turn.
 */
private fun parseVersion(name: String): KotlinVersion {
    // Appending three zeros guarantees at least three elements: "3.7" becomes [3, 7, 0, 0, 0], and
    // a non-numeric part such as "x" becomes 0.
    val parts = name.split('.').map { it.trim().toIntOrNull() ?: 0 } + listOf(0, 0, 0)
    // Parts beyond the third are ignored; KotlinVersion throws IllegalArgumentException for any
    // component outside 0..255.
    return KotlinVersion(parts[0], parts[1], parts[2])
}
