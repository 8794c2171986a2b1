/*
 * Shows the terms of use or the legal credits in a WebView, and in the acceptance flow lets the
 * user accept the terms. The intent extra decides the mode: null means acceptance, where the back
 * icon is cleared and the accept button appears once the page loads without error. The TOS or
 * CREDITS values load a read-only page with the button hidden. A WebViewClient with a shared
 * hasError flag drives the progress overlay, the loading view and the button across its start,
 * finish and error callbacks. Accepting records the choice through the view model and, on success,
 * restarts into MainActivity in a fresh task.
 */
package com.talrarix.myhome.ui.tnc

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import app.data.zalnebex.ext.intentExtra
import app.data.zalnebex.ext.trackEvent
import app.data.network.Resource
import app.ui.base.LogoutAwareActivity
import app.ui.tnc.UserViewModel
import app.ui.tnc.setTncAccepted
import com.talrarix.myhome.prod.R
import com.talrarix.myhome.ui.brand.LoadingView
import com.talrarix.myhome.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Activité pour afficher les conditions d'utilisation ou les mentions légales.
 */
class TncActivity : LogoutAwareActivity(R.layout.activity_tos) {

    private val viewModel: UserViewModel by viewModel()

    /**
     * Null selects the acceptance flow; any value other than the two handled in onCreate leaves
     * the page unloaded.
     */
    private val tosType: String? by intentExtra<String>(INTENT_KEY)

    companion object {
        private const val INTENT_KEY = "com.talrarix.myhome.TncActivity.INTENT_KEY"
    }

    /**
     * Quand l'utilisateur appui sur le bouton accepter pour marqué qu'il a lu et accepté les conditions
     * TOS : Terms of service
     */
    fun acceptTos(view: View) {
        trackEvent(userSession, R.string.analytics_login_cgu_accpt)
        viewModel.setTncAccepted()

        // Dropping earlier observers first keeps repeated taps from stacking listeners that would
        // each start MainActivity on success.
        viewModel.user.removeObservers(this)
        viewModel.user.observe(this, Observer { it ->
            it?.let {
                when (it) {
                    is Resource.ResourceSuccess -> {
                        // Une fois les CGU acceptées, on redirige l'utilisateur vers MainActivity
                        Intent(this@TncActivity, MainActivity::class.java).apply {
                            // NEW_TASK with CLEAR_TASK removes this activity and the rest of the
                            // old task, so pressing back from MainActivity cannot return to the
                            // terms.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivityForResult(this, 13)
                        }
                    }
                    is Resource.LoadingState -> {
                    }
                    is Resource.ResourceError -> {
                    }
                }
            }
        })
    }

    /**
     * Met à jours le titre de la page
     */
    fun setToolbarTitle(title: String) {
        val tvTitle = (findViewById<TextView>(R.id.tv_toolbar_title))
        tvTitle.text = title
    }

    /**
     * After the default back handling, this finishes the activity explicitly and plays a slide-out
     * animation to the right.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.activity_in_x_left, R.anim.activity_out_x_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Affiche une page web (WebView) pour afficher les conditions d'utilisation ou les mentions légales.
        // Seulement si un utilisateur est présent en session
        session.user?.apply {

            val webView = findViewById<WebView>(R.id.wv_tos)
            webView.webViewClient = object : WebViewClient() {
                // Either error callback sets this flag and each page start clears it, so
                // onPageFinished keeps the error state visible instead of hiding the overlay.
                var hasError = false
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (!hasError) {
                        findViewById<FrameLayout>(R.id.fl_progress).visibility = View.GONE
                        findViewById<LoadingView>(R.id.lv_web).visibility = View.GONE

                        // The accept button appears only in the acceptance flow, and only after a
                        // load without error.
                        if (tosType == null) {
                            findViewById<AppCompatButton>(R.id.b_accept).visibility = View.VISIBLE
                        }
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    findViewById<LoadingView>(R.id.lv_web).showLoading()
                    findViewById<FrameLayout>(R.id.fl_progress).visibility = View.VISIBLE

                    // In the acceptance flow, INVISIBLE keeps the button's layout space while the
                    // page loads, while the read-only modes remove the button with GONE.
                    if (tosType == null) {
                        // 4 = INVISIBLE
                        findViewById<AppCompatButton>(R.id.b_accept).visibility = 4
                    } else {
                        findViewById<AppCompatButton>(R.id.b_accept).visibility = View.GONE
                    }

                    hasError = false
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    // Failures of subresources such as images or iframes are passed on without
                    // touching the UI; only main-page errors show the error state.
                    if (request?.isForMainFrame == false) return super.onReceivedError(view, request, error)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Timber.e(error?.description.toString())
                        // A cache-miss error skips the error message but still keeps the overlay
                        // visible and sets hasError below.
                        if (error?.description != "net::ERR_CACHE_MISS") {
                            findViewById<LoadingView>(R.id.lv_web).showErrorForCode(error?.description.toString(), getString(R.string.error_no_web))
                        }
                        Timber.e("WEBVIEW ERROR : ${error?.description}")
                    } else {
                        findViewById<LoadingView>(R.id.lv_web).showErrorForCode(null, getString(R.string.error_no_web))
                    }
                    findViewById<FrameLayout>(R.id.fl_progress).visibility = View.VISIBLE
                    hasError = true
                    super.onReceivedError(view, request, error)
                }

                @Suppress("DEPRECATION")
                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    // Below API 23 only this legacy callback reports errors; the version check
                    // stops it from acting on newer devices, where the callback above handles the
                    // error.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        findViewById<LoadingView>(R.id.lv_web).showErrorForCode(null, getString(R.string.error_no_web))
                        findViewById<FrameLayout>(R.id.fl_progress).visibility = View.VISIBLE
                        hasError = true
                    }
                    super.onReceivedError(view, errorCode, description, failingUrl)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // Returning false lets the WebView load web links itself.
                    if (url?.startsWith("http:") == true || url?.startsWith("https:") == true) {
                        return false
                    }
                    // Mail links go to an external app instead. Returning true tells the WebView
                    // not to load them, even when no app can handle the intent and the exception
                    // is only logged.
                    if (url?.startsWith("mailto:") == true) {
                        try {
                            startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(url)), 13)
                        } catch (e: ActivityNotFoundException) {
                            Timber.e(e)
                        }
                        return true
                    }
                    // Any other scheme is left to the WebView.
                    return false
                }
            }
            // In read-only mode the accept button is hidden up front, and the retry listener
            // reloads the same page that the branch loaded.
            if (tosType != null) {
                findViewById<AppCompatButton>(R.id.b_accept).visibility = View.GONE
                when (tosType) {
                    "com.talrarix.myhome.TOS" -> {
                        trackEvent(userSession, R.string.analytics_tnc_display)
                        setToolbarTitle(resources.getString(R.string.terms_of_use))
                        findViewById<WebView>(R.id.wv_tos).loadUrl(touUrl)
                        findViewById<LoadingView>(R.id.lv_web).setOnRetryClickListener {
                            findViewById<WebView>(R.id.wv_tos).loadUrl(touUrl)
                        }
                    }
                    "com.talrarix.myhome.CREDITS" -> {
                        trackEvent(userSession, R.string.analytics_credits_display)
                        setToolbarTitle(resources.getString(R.string.legal_terms))
                        findViewById<WebView>(R.id.wv_tos).loadUrl(creditsUrl)
                        findViewById<LoadingView>(R.id.lv_web).setOnRetryClickListener {
                            findViewById<WebView>(R.id.wv_tos).loadUrl(creditsUrl)
                        }
                    }
                }
                // The back icon stays active here, unlike in the acceptance flow.
                findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener { onBackPressed() }
            } else {
                trackEvent(userSession, R.string.analytics_login_cgu)
                // Clearing the back icon in the acceptance flow leaves no toolbar way out before
                // accepting; the system back key still goes through onBackPressed.
                findViewById<ImageView>(R.id.iv_toolbar_back).apply { setImageDrawable(null) }
                setTitle(R.string.terms_of_use)
                // set custom toolbar title
                trackEvent(userSession, R.string.analytics_tnc_display)
                setToolbarTitle(resources.getString(R.string.terms_of_use))
                findViewById<WebView>(R.id.wv_tos).loadUrl(touUrl)
                findViewById<LoadingView>(R.id.lv_web).setOnRetryClickListener {
                    findViewById<WebView>(R.id.wv_tos).loadUrl(touUrl)
                }
            }
        }
    }
}
