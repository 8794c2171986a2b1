/*
 * Shows a web page in a WebView with a toolbar title, a loading and error overlay, and a file
 * chooser backed by the camera or the gallery. The url, title and exitAppOnNewUrl values are Lazy
 * properties from AppUtils.lazyExtra. onCreate configures the WebView and installs a WebViewClient
 * whose start, finish and error callbacks drive fl_progress and the LoadingView. It also installs
 * a WebChromeClient that stores the page's filePathCallback and opens MediaChooserDialog.
 * FileChooserCallback checks permissions with Dexter for the chosen source, onActivityResult
 * answers the stored callback, and ReloadCallback reloads the url from the LoadingView retry
 * button.
 */
package com.talrarix.myhome.ui.webview;

import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.repository.AppUtils;
import app.ui.base.LogoutAwareActivity;
import app.rating.MediaChooserDialog;
import app.utils.GalleryPermissionListener;
import app.utils.PhotoPermissionListener;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.brand.LoadingView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


import unnamed.EmptyAction;
import unnamed.WebviewPhotoAction;

public final class WebviewActivity extends LogoutAwareActivity implements View.OnClickListener {
    public static final int NONE = 0;
    /**
     * Defaults are null for url and title and false for exitAppOnNewUrl. At each use getValue is
     * cast to String or Boolean, and the Boolean is unboxed with booleanValue, so a null value
     * there would throw.
     */
    public final Lazy urlProperty = AppUtils.lazyExtra(this, "url", null);
    public final Lazy titleProperty = AppUtils.lazyExtra(this, "title", null);
    public final Lazy exitAppOnNewUrlProperty = AppUtils.lazyExtra(this, "exitAppOnNewUrl", false);
    /**
     * onActivityResult reads this for request code 2, where a null value throws instead of
     * answering the page.
     */
    public Uri fileUri;
    /**
     * Set by onShowFileChooser and answered by onActivityResult or by the cancel branch of
     * FileChooserCallback; a null value means nothing is waiting for an answer.
     */
    public ValueCallback<Uri[]> filePathCallback;

    public WebviewActivity() {
        super(R.layout.activity_webview);
    }

    public HashMap _$_findViewCache;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than -1 answers with an empty array for every request code. This
        // still lets the page's file input complete, with no file chosen.
        if (resultCode != -1) {
            ValueCallback<Uri[]> cancelCallback = this.filePathCallback;
            if (cancelCallback != null) {
                cancelCallback.onReceiveValue(new Uri[0]);
            }
        } else if (requestCode == 1) {
            ValueCallback<Uri[]> pickCallback = this.filePathCallback;
            if (pickCallback != null) {
                // A missing intent or data Uri answers the callback with an empty array.
                Uri[] result = new Uri[]{data != null ? data.getData() : null};
                // A missing Uri is reported as an empty array rather than an array holding null.
                if (result[0] == null) {
                    pickCallback.onReceiveValue(new Uri[0]);
                } else {
                    pickCallback.onReceiveValue(result);
                }
            }
        } else if (requestCode == 2) {
            ValueCallback<Uri[]> photoCallback = this.filePathCallback;
            if (photoCallback != null) {
                Uri[] result = new Uri[]{this.fileUri};
                // For request code 2 the captured file is fileUri, not data. If fileUri is null,
                // NullPointerException is thrown and the callback is left unanswered.
                if (result[0] == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                photoCallback.onReceiveValue(result);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A null view throws through checkNotNullParameter; of non-null views, only the toolbar
        // back arrow does anything, and it closes the screen.
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (view.getId() == R.id.iv_toolbar_back) {
            this.finish();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WebView contentView = (WebView) this._$_findCachedViewById(com.talrarix.myhome.prod.R.id.wv_webview_content);
        Intrinsics.checkNotNullExpressionValue(contentView, "wv_webview_content");
        WebSettings settings = contentView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "wv_webview_content.settings");
        // JavaScript and file access are enabled on the same WebView; each settings call
        // re-fetches it through the view cache.
        settings.setJavaScriptEnabled(true);
        WebView contentView2 = (WebView) this._$_findCachedViewById(com.talrarix.myhome.prod.R.id.wv_webview_content);
        Intrinsics.checkNotNullExpressionValue(contentView2, "wv_webview_content");
        WebSettings settings2 = contentView2.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings2, "wv_webview_content.settings");
        settings2.setAllowFileAccess(true);
        TextView titleView = (TextView) this._$_findCachedViewById(com.talrarix.myhome.prod.R.id.tv_toolbar_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "tv_toolbar_title");
        titleView.setText((String) this.titleProperty.getValue());
        ((WebView) this._$_findCachedViewById(com.talrarix.myhome.prod.R.id.wv_webview_content)).loadUrl((String) this.urlProperty.getValue());
        ((LoadingView) this._$_findCachedViewById(com.talrarix.myhome.prod.R.id.lv_web)).setOnRetryClickListener(new WebviewActivity.ReloadCallback());
        FrameLayout progressLayout = (FrameLayout) this._$_findCachedViewById(com.talrarix.myhome.prod.R.id.fl_progress);
        Intrinsics.checkNotNullExpressionValue(progressLayout, "fl_progress");
        // The progress layer is shown before any page callback, so the screen is covered until
        // onPageFinished hides it.
        progressLayout.setVisibility(0);
        WebView.setWebContentsDebuggingEnabled(false);
        WebView contentView3 = (WebView) this._$_findCachedViewById(com.talrarix.myhome.prod.R.id.wv_webview_content);
        Intrinsics.checkNotNullExpressionValue(contentView3, "wv_webview_content");
        contentView3.setWebViewClient((WebViewClient) (new WebViewClient() {
            // Per-load error flag: onPageStarted clears it, both onReceivedError overloads set it,
            // and onPageFinished reads it.
            public boolean hasError;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // For example, a main-frame failure sets hasError, so when onPageFinished follows,
                // fl_progress and the LoadingView error stay on screen instead of being hidden.
                if (!this.hasError) {
                    FrameLayout progress = (FrameLayout) WebviewActivity.this._$_findCachedViewById(com.talrarix.myhome.prod.R.id.fl_progress);
                    Intrinsics.checkNotNullExpressionValue(progress, "fl_progress");
                    progress.setVisibility(8);
                    LoadingView loadingView = (LoadingView) WebviewActivity.this._$_findCachedViewById(com.talrarix.myhome.prod.R.id.lv_web);
                    loadingView.setVisibility(8);
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ((LoadingView) WebviewActivity.this._$_findCachedViewById(com.talrarix.myhome.prod.R.id.lv_web)).showLoading();
                FrameLayout progress = (FrameLayout) WebviewActivity.this._$_findCachedViewById(com.talrarix.myhome.prod.R.id.fl_progress);
                Intrinsics.checkNotNullExpressionValue(progress, "fl_progress");
                progress.setVisibility(0);
                // Cleared on each start so that a retry which succeeds lets onPageFinished hide
                // the overlays again.
                this.hasError = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failed sub-resources such as images or scripts only reach super and leave the
                // page state untouched.
                if (request != null && !request.isForMainFrame()) {
                    super.onReceivedError(view, request, error);
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String description = String.valueOf(error != null ? error.getDescription() : null);
                    Object[] noArgs = new Object[0];
                    timber.log.Timber.d(description, noArgs);
                    // A net::ERR_CACHE_MISS description is logged but shows no error view;
                    // hasError is still set and the progress layer stays visible below.
                    if (!Intrinsics.areEqual(error != null ? error.getDescription() : null, "net::ERR_CACHE_MISS")) {
                        ((LoadingView) WebviewActivity.this._$_findCachedViewById(com.talrarix.myhome.prod.R.id.lv_web)).showErrorForCode(String.valueOf(error != null ? error.getDescription() : null), WebviewActivity.this.getString(R.string.error_no_web));
                    }
                    String message = "WEBVIEW ERROR : " + (error != null ? error.getDescription() : null);
                    Object[] messageArgs = new Object[0];
                    timber.log.Timber.d(message, messageArgs);
                } else {
                    ((LoadingView) WebviewActivity.this._$_findCachedViewById(com.talrarix.myhome.prod.R.id.lv_web)).showErrorForCode((String) null, WebviewActivity.this.getString(R.string.error_no_web));
                }

                FrameLayout progress = (FrameLayout) WebviewActivity.this._$_findCachedViewById(com.talrarix.myhome.prod.R.id.fl_progress);
                Intrinsics.checkNotNullExpressionValue(progress, "fl_progress");
                progress.setVisibility(0);
                this.hasError = true;
                super.onReceivedError(view, request, error);
            }

            // For main-frame errors on API 23 and above, the super call in the overload above
            // forwards into this overload. The SDK check keeps the error from being handled a
            // second time there.
            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Below API 23 only this overload is called.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    ((LoadingView) WebviewActivity.this._$_findCachedViewById(com.talrarix.myhome.prod.R.id.lv_web)).showErrorForCode((String) null, WebviewActivity.this.getString(R.string.error_no_web));
                    WebviewActivity.this._$_findCachedViewById(com.talrarix.myhome.prod.R.id.fl_progress).setVisibility(0);
                    this.hasError = true;
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // When the flag is true, the URL goes to AppUtils.openUrl and returning true stops
                // the WebView from navigating. When it is false, the WebView loads the link
                // itself.
                if (((Boolean) WebviewActivity.this.exitAppOnNewUrlProperty.getValue()).booleanValue()) {
                    AppUtils.openUrl(WebviewActivity.this, String.valueOf(request != null ? request.getUrl() : null), false, 2);
                }

                return ((Boolean) WebviewActivity.this.exitAppOnNewUrlProperty.getValue()).booleanValue();
            }
        }));
        WebView contentView4 = (WebView) this._$_findCachedViewById(com.talrarix.myhome.prod.R.id.wv_webview_content);
        Intrinsics.checkNotNullExpressionValue(contentView4, "wv_webview_content");
        contentView4.setWebChromeClient((WebChromeClient) (new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is stored for later, and returning true commits the activity to
                // answering it through onActivityResult or FileChooserCallback.
                WebviewActivity.this.filePathCallback = filePathCallback;
                MediaChooserDialog dialog = new MediaChooserDialog();
                dialog.onSourceSelected = new WebviewActivity.FileChooserCallback();
                // The fragment tag is this activity's simple class name.
                String tag = WebviewActivity.this.getClass().getSimpleName();
                dialog.show(WebviewActivity.this.getSupportFragmentManager(), tag);
                return true;
            }
        }));
        ((ImageView) this._$_findCachedViewById(com.talrarix.myhome.prod.R.id.iv_toolbar_back)).setOnClickListener((View.OnClickListener) this);
    }

    /**
     * The first lookup per id runs findViewById and stores the View, and later calls return the
     * stored one; a stored null is looked up again on each call.
     */
    public View _$_findCachedViewById(int i) {
        if (WebviewActivity.this._$_findViewCache == null) {
            WebviewActivity.this._$_findViewCache = new HashMap();
        }

        View view = (View) WebviewActivity.this._$_findViewCache.get(i);
        if (view == null) {
            view = WebviewActivity.this.findViewById(i);
            WebviewActivity.this._$_findViewCache.put(i, view);
        }

        return view;
    }

    /**
     * Assigned as the dialog's onSourceSelected handler. It maps the selected MediaSource ordinal
     * to a permission check or a cancellation.
     */
    private final class FileChooserCallback extends Lambda<Unit> implements Function1<MediaChooserDialog.MediaSource, Unit> {
        FileChooserCallback() {
            super(1);
        }

        @Override
        public Unit invoke(MediaChooserDialog.MediaSource selected) {
            MediaChooserDialog.MediaSource source = selected;
            if (source == null) {
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }

            // 0: take a photo with the camera, 1: pick from the gallery, otherwise cancelled
            switch (source.ordinal()) {
                case 0: {
                    WebviewActivity activitySource = WebviewActivity.this;
                    WebviewPhotoAction listener1 = new WebviewPhotoAction(0, WebviewActivity.this);
                    new WebviewPhotoAction(1, WebviewActivity.this);
                    EmptyAction listener3 = EmptyAction.FIRST;
                    if (activitySource == null) {
                        Intrinsics.checkNotNullParameter(null, "activity");
                        throw null;
                    }
                    DexterBuilder.Permission permission = Dexter.withActivity(activitySource);
                    // Camera and both storage permissions are asked for in one Dexter request. The
                    // array always has three entries, so the length test always picks
                    // ArraysKt.asList.
                    String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                    permission.withPermissions(permissions.length > 0 ? ArraysKt.asList(permissions) : EmptyList.INSTANCE)
                            .withListener(new PhotoPermissionListener(listener1, activitySource, listener3)).check();
                    break;
                }
                case 1: {
                    WebviewActivity galleryActivity = WebviewActivity.this;
                    WebviewPhotoAction galleryAction = new WebviewPhotoAction(2, WebviewActivity.this);
                    if (galleryActivity == null) {
                        Intrinsics.checkNotNullParameter(null, "activity");
                        throw null;
                    }

                    // The gallery path asks only for read storage and passes the
                    // WebviewPhotoAction built with 2 to GalleryPermissionListener.
                    Dexter.withActivity(galleryActivity).withPermission("android.permission.READ_EXTERNAL_STORAGE").withListener(new GalleryPermissionListener(galleryAction, galleryActivity)).check();
                    break;
                }
                default:
                    // Any other source answers the waiting callback with an empty array, so the
                    // page's file input is not left pending.
                    ValueCallback<Uri[]> callback = WebviewActivity.this.filePathCallback;
                    if (callback != null) {
                        callback.onReceiveValue(new Uri[0]);
                    }
                    break;

            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Retry handler for the LoadingView that reloads the original url.
     */
    private final class ReloadCallback extends Lambda<Unit> implements Function0<Unit> {
        ReloadCallback() {
            super(0);
        }

        /**
         * The reload goes through onPageStarted, which shows the loading state and clears hasError
         * before the next result.
         */
        @Override
        public Unit invoke() {
            ((WebView) WebviewActivity.this._$_findCachedViewById(com.talrarix.myhome.prod.R.id.wv_webview_content)).loadUrl((String) WebviewActivity.this.urlProperty.getValue());
            return Unit.INSTANCE;
        }
    }
}
