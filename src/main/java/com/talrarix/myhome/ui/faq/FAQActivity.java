/*
 * Shows the FAQ web page of the session user in a WebView and offers a button to contact the team.
 * onCreate sets up the toolbar and hides the contact button when the intent carries no contact
 * origin. It then routes clicks to onClick and calls loadFaqPage, which installs a WebViewClient
 * that drives a progress frame and a LoadingView through the page's start, finish and error
 * callbacks before loading the URL. The client's hasError flag is the state those callbacks share.
 * Every view lookup goes through findCachedView, which keeps findViewById results per id.
 */
package com.talrarix.myhome.ui.faq;

import app.data.repository.AppUtils;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrarix.myhome.data.model.adeo.Brands;
import com.talrarix.myhome.data.model.loyalty.ContactTeamIntentOrigin;
import com.talrarix.myhome.data.model.user.SessionUser;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.brand.LoadingView;

import app.data.repository.StoreRepository;
import app.ui.base.LogoutAwareActivity;
import app.faq.FaqViewModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

/**
 * Activité d'affichage de la FAQ
 */
public final class FAQActivity extends LogoutAwareActivity implements View.OnClickListener {

    public static final int defaultCode = 0;

    /**
     * View Model de d'affichage de la FAQ
     */
    public final Lazy viewModel$delegate = LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(FaqViewModel.class), null, null, null, r.a.a.e.b.a);

    /**
     * Contexte de provenance de l'activité
     */
    public final Lazy origin$delegate = kotlin.LazyKt.lazy(new ContactOriginProvider());

    /**
     * Provider du contexte de provenance de l'activité
     */
    private final class ContactOriginProvider extends Lambda<ContactTeamIntentOrigin> implements Function0<ContactTeamIntentOrigin> {
        @Override
        public ContactTeamIntentOrigin invoke() {
            // The provider runs only on the first origin$delegate.getValue(), since
            // kotlin.LazyKt.lazy keeps the result, and later reads reuse that value.
            Serializable serializableExtra = FAQActivity.this.getIntent().getSerializableExtra("INTENT_EXTRA_ORIGIN");
            // An absent extra and an extra of another Serializable type both yield null, which
            // onCreate treats as having no contact origin.
            return serializableExtra instanceof ContactTeamIntentOrigin ? (ContactTeamIntentOrigin) serializableExtra : null;
        }

        public ContactOriginProvider() {
            // The 0 given to Lambda is the arity, matching the zero parameters of Function0.
            super(0);
        }
    }

    /**
     * Default Constructor
     */
    public FAQActivity() {
        super(R.layout.activity_faq);
    }

    /**
     * Chargement de la page FAQ
     */
    public final void loadFaqPage() {
        ((WebView) findCachedView(R.id.wv_faq)).setWebViewClient(
                new WebViewClient() {

                    // Keeps the error view visible once a loading error occurred
                    public boolean hasError = false;

                    // The progress frame and the LoadingView are hidden only when no error was
                    // flagged during this load, so an error shown by onReceivedError stays on
                    // screen even though the WebView still reports the page as finished.
                    @Override
                    public void onPageFinished(final WebView view, final String url) {
                        super.onPageFinished(view, url);
                        if (!hasError) {
                            FrameLayout fl_progress = (FrameLayout) findCachedView(R.id.fl_progress);
                            fl_progress.setVisibility(View.GONE);
                            LoadingView lv_web = (LoadingView) findCachedView(R.id.lv_web);
                            lv_web.setVisibility(View.GONE);
                        }
                    }

                    // Each new navigation shows the loading state and clears hasError, so a retry
                    // that succeeds can hide the overlay again in onPageFinished.
                    @Override
                    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        LoadingView lv_web = (LoadingView) findCachedView(R.id.lv_web);
                        lv_web.showLoading();
                        FrameLayout fl_progress = (FrameLayout) findCachedView(R.id.fl_progress);
                        fl_progress.setVisibility(View.VISIBLE);
                        hasError = false;
                    }

                    @Override
                    public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
                        // Errors of sub-resources, where the request is not for the main frame, go
                        // to the default handling and leave the UI as it is. A null request is
                        // handled as a main-frame error.
                        if (request != null && !request.isForMainFrame()) {
                            super.onReceivedError(view, request, error);
                            return;
                        }
                        String errorMsg;
                        // WebResourceError.getDescription exists from API 23, so only this branch
                        // can pass a description to the LoadingView. Older devices get the generic
                        // message with a null code.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            errorMsg = String.valueOf(error != null ? error.getDescription() : null);
                            timber.log.Timber.d(errorMsg, new Object[0]);
                            // A cache miss is not reported to the user
                            if (!Objects.equals(error != null ? error.getDescription() : null, "net::ERR_CACHE_MISS")) {
                                LoadingView lv_web = (LoadingView) findCachedView(R.id.lv_web);
                                lv_web.showErrorForCode(String.valueOf(error != null ? error.getDescription() : null), getString(R.string.error_no_web));
                            }
                            timber.log.Timber.d("WEBVIEW ERROR : " + String.valueOf(error != null ? error.getDescription() : null));
                        } else {
                            LoadingView lv_web = (LoadingView) findCachedView(R.id.lv_web);
                            lv_web.showErrorForCode(null, getString(R.string.error_no_web));
                        }
                        // This runs for every main-frame error, including a cache miss.
                        // fl_progress stays visible, and setting hasError to true keeps
                        // onPageFinished from hiding it.
                        FrameLayout fl_progress = (FrameLayout) findCachedView(R.id.fl_progress);
                        fl_progress.setVisibility(View.VISIBLE);
                        hasError = true;
                        super.onReceivedError(view, request, error);
                    }

                    // From API 23 the check leaves all error display to the WebResourceRequest
                    // overload above. Below it, this overload shows the generic error and sets
                    // hasError the same way.
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        // Below API 23 only this overload is called.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            ((LoadingView) findCachedView(R.id.lv_web)).showErrorForCode(null, getString(R.string.error_no_web));
                            findCachedView(R.id.fl_progress).setVisibility(View.VISIBLE);
                            hasError = true;
                        }
                        super.onReceivedError(view, errorCode, description, failingUrl);
                    }
                });
        // With no session user, nothing is loaded and the title is not set, but the WebViewClient
        // above is still installed.
        SessionUser session = getSession().user;
        if (session != null) {
            setTitle(getResources().getString(R.string.title_faq));
            String urlFAQ = session.getFaqUrl();
            // A session without an FAQ URL leaves the WebView empty.
            if (urlFAQ != null) {
                ((WebView) findCachedView(R.id.wv_faq)).loadUrl(urlFAQ);
            }
            final class FaqRetryAction extends Lambda<Unit> implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    // getFaqUrl is read again at retry time instead of reusing urlFAQ, so the
                    // retry loads whatever URL the captured session returns at that moment.
                    String faqWebUrl = session.getFaqUrl();
                    if (faqWebUrl != null) {
                        ((WebView) FAQActivity.this.findCachedView(R.id.wv_faq)).loadUrl(faqWebUrl);
                    }
                    return Unit.INSTANCE;
                }

                public FaqRetryAction() {
                    super(0);
                }
            }
            LoadingView lv_web = (LoadingView) findCachedView(R.id.lv_web);
            lv_web.setOnRetryClickListener(new FaqRetryAction());
        }
    }

    /**
     * View Click Handling
     */
    @Override
    public void onClick(final View view) {
        // A null view gives a null id, which matches neither branch below, so the click is
        // ignored. Any id other than the two handled ones is ignored as well.
        Integer id = view != null ? view.getId() : null;
        // For example, a tap on iv_toolbar_back takes the else branch and calls onBackPressed,
        // while a tap on b_faq_contact enters the inner check.
        if (id == null || id != R.id.iv_toolbar_back) {
            if (id != null && id == R.id.b_faq_contact) {
                final class ContactClickAction extends Lambda<Unit> implements Function2<SessionUser, Brands, Unit> {
                    @Override
                    public Unit invoke(final SessionUser user, final Brands brands) {
                        FAQActivity activity = FAQActivity.this;
                        ContactTeamIntentOrigin contactTeamIntentOrigin = (ContactTeamIntentOrigin) activity.origin$delegate.getValue();
                        if (contactTeamIntentOrigin != null) {
                            AppUtils.openContactTeam(activity, contactTeamIntentOrigin, user, brands);
                            return Unit.INSTANCE;
                        }
                        // A null origin throws NullPointerException here; onCreate hides
                        // b_faq_contact when the origin is null.
                        throw new NullPointerException();
                    }

                    public ContactClickAction() {
                        super(2);
                    }
                }
                // The session's user and brands are the inputs for the two parameters of
                // ContactClickAction, which take a SessionUser and a Brands.
                AppUtils.safeLet(getSession().user, getSession().brands, new ContactClickAction());
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = (TextView) findCachedView(R.id.tv_toolbar_title);
        tv.setText(getString(R.string.faq));
        // Reading origin here evaluates the lazy provider. Without an origin the contact button is
        // hidden, since the contact path in onClick needs one.
        if (origin$delegate.getValue() == null) {
            Button b_faq_contact = (Button) findCachedView(R.id.b_faq_contact);
            b_faq_contact.setVisibility(View.GONE);
        }
        ImageView iv_toolbar_back = (ImageView) findCachedView(R.id.iv_toolbar_back);
        iv_toolbar_back.setOnClickListener(this);
        Button b_faq_contact = (Button) findCachedView(R.id.b_faq_contact);
        b_faq_contact.setOnClickListener(this);
        // The page load starts only after the click listeners are set and the contact button's
        // visibility has been decided.
        loadFaqPage();
        final class RetryReloadAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                FAQActivity.this.loadFaqPage();
                return Unit.INSTANCE;
            }

            public RetryReloadAction() {
                super(0);
            }
        }
        LoadingView lv_web = (LoadingView) findCachedView(R.id.lv_web);
        // A retry from the LoadingView calls loadFaqPage again, which reinstalls the WebViewClient
        // and reloads the session's FAQ URL.
        lv_web.setOnRetryClickListener(new RetryReloadAction());
    }

    public HashMap viewCache;

    /**
     * A view is looked up once per id and kept in viewCache, which is created on first use. For
     * example, findCachedView(R.id.lv_web) calls findViewById the first time and returns the
     * stored view afterwards. A null result is stored but reads back as null, so findViewById runs
     * again on the next call with that id.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View rtnView = (View) this.viewCache.get(Integer.valueOf(id));
        if (rtnView == null) {
            rtnView = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), rtnView);
        }
        return rtnView;
    }
}
