/*
 * A view that shows either a progress bar or an error state made of an icon, a message and a retry
 * button. It starts hidden. showLoading shows the progress bar and hides the error group.
 * showError picks a message and a drawable from a LoadingErrorType, loads the drawable through
 * Coil, then shows the error group and hides the progress bar. showErrorForCode and
 * showThrowableError reduce a code string or a Throwable to NO_INTERNET or GENERIC before calling
 * showError.
 */
package com.talrarix.myhome.ui.brand;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.brand.detail.RetryClickListener;

import coil.target.ImageViewTarget;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.globals.ProgressBarMyHome;

import java.net.UnknownHostException;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Headers;

import unnamed.NoOpAction;

public final class LoadingView extends ConstraintLayout {
    /**
     * Unlike the fragment's cache, lookups search this view's own children and the cache is never
     * cleared.
     */
    public HashMap viewCache;
    /**
     * Starts as NoOpAction.FIRST and is replaced through setOnRetryClickListener.
     */
    public Function0<Unit> retryCallback;

    /**
     * Each type pairs the error drawable with its default message string.
     */
    public enum LoadingErrorType {
        NO_INTERNET(R.drawable.iv_error_no_internet, R.string.error_no_internet),
        GENERIC(R.drawable.iv_error_generic, R.string.error_server_down);
        
        public final int iconRes;
        public final int messageRes;

        LoadingErrorType(int i, int i2) {
            this.iconRes = i;
            this.messageRes = i2;
        }
    }

    public LoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_loading_view, this);
        // Starts GONE (8) at runtime, but is made visible in the layout editor so it can be
        // previewed.
        setVisibility(8);
        if (isInEditMode()) {
            setVisibility(0);
        }
        ((Button) findCachedViewById(R.id.b_retry)).setOnClickListener(new RetryClickListener(this));
        this.retryCallback = NoOpAction.FIRST;
    }

    public final void setOnRetryClickListener(Function0<Unit> function0) {
        // A null callback throws, and the previous callback is kept.
        if (function0 == null) {
            Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        }
        this.retryCallback = function0;
    }

    public final void showError(LoadingErrorType loadingErrorType, String str) {
        String str2;
        setVisibility(0);
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedViewById(R.id.tv_error_label);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tv_error_label");
        // The caller's text replaces the default only for GENERIC with non-null text. For example,
        // showError(GENERIC, "Timeout") shows "Timeout", while showError(NO_INTERNET, "Timeout")
        // shows error_no_internet.
        if (loadingErrorType == LoadingErrorType.GENERIC && str != null) {
            str2 = str;
        } else {
            str2 = getResources().getString(loadingErrorType.messageRes);
        }
        appCompatTextView.setText(str2);
        ImageView imageView = (ImageView) findCachedViewById(R.id.iv_error_image);
        Intrinsics.checkNotNullExpressionValue(imageView, "iv_error_image");
        int iconRes = loadingErrorType.iconRes;
        // Builds a Coil load request by hand from the loader's defaults, using the drawable
        // resource id as the data and the error ImageView as the target.
        coil.ImageLoader imageLoader = coil.Coil.loader();
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        coil.DefaultRequestOptions defaults = imageLoader.getDefaults();
        if (defaults == null) {
            Intrinsics.checkNotNullParameter(null, "defaults");
            throw null;
        }
        EmptyList emptyList = EmptyList.INSTANCE;
        coil.size.Precision precision = defaults.getPrecision();
        CoroutineDispatcher dispatcher = defaults.getDispatcher();
        // Uses hardware bitmaps on API 26 and above, and ARGB_8888 below that.
        Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
        // This single policy is passed three times, so every cache policy slot of the request is
        // set to ENABLED.
        coil.request.CachePolicy cachePolicy = coil.request.CachePolicy.ENABLED;
        boolean allowHardware = defaults.getAllowHardware();
        boolean allowRgb565 = defaults.getAllowRgb565();
        coil.transition.Transition transition = defaults.getTransition();
        Drawable placeholder = defaults.getPlaceholder();
        Drawable errorDrawable = defaults.getError();
        Drawable fallback = defaults.getFallback();
        Integer data = iconRes;
        ImageViewTarget target = new ImageViewTarget(imageView);
        Headers emptyHeaders = new okhttp3.Headers.Builder().build();
        Headers headers;
        Intrinsics.checkNotNullExpressionValue(headers = new okhttp3.Headers.Builder().build(), "headers?.build().orEmpty()");
        coil.request.Parameters parameters = coil.request.Parameters.EMPTY;
        imageLoader.load(new coil.request.LoadRequest(context, data, target, null, transition, null, emptyList, null, null, null, precision, null,
                dispatcher, emptyList, config, null, headers, parameters, cachePolicy, cachePolicy, cachePolicy, allowHardware,
                allowRgb565, 0, 0, 0, placeholder, errorDrawable, fallback));
        Group group = (Group) findCachedViewById(R.id.g_error_content);
        Intrinsics.checkNotNullExpressionValue(group, "g_error_content");
        // The error group is shown and the progress bar is made GONE, so the error replaces the
        // spinner.
        group.setVisibility(0);
        ProgressBarMyHome progressBarMyHome = (ProgressBarMyHome) findCachedViewById(R.id.pb_loading);
        Intrinsics.checkNotNullExpressionValue(progressBarMyHome, "pb_loading");
        progressBarMyHome.setVisibility(8);
    }

    public final void showErrorForCode(String str, String str2) {
        LoadingErrorType loadingErrorType;
        // Only this exact code maps to NO_INTERNET. A null or any other code gives GENERIC, so
        // str2 is shown only in that case.
        if ("net::ERR_INTERNET_DISCONNECTED".equals(str)) {
            loadingErrorType = LoadingErrorType.NO_INTERNET;
        } else {
            loadingErrorType = LoadingErrorType.GENERIC;
        }
        showError(loadingErrorType, str2);
    }

    public final void showLoading() {
        setVisibility(0);
        Group group = (Group) findCachedViewById(R.id.g_error_content);
        Intrinsics.checkNotNullExpressionValue(group, "g_error_content");
        // 4 is INVISIBLE, so the error content keeps its layout space while the progress bar is
        // shown.
        group.setVisibility(4);
        ProgressBarMyHome progressBarMyHome = (ProgressBarMyHome) findCachedViewById(R.id.pb_loading);
        Intrinsics.checkNotNullExpressionValue(progressBarMyHome, "pb_loading");
        progressBarMyHome.setVisibility(0);
    }

    public final void showThrowableError(Throwable th, String str) {
        LoadingErrorType loadingErrorType;
        // Only UnknownHostException and its subclasses give NO_INTERNET. Every other throwable,
        // including null, gives GENERIC.
        if (th instanceof UnknownHostException) {
            loadingErrorType = LoadingErrorType.NO_INTERNET;
        } else {
            loadingErrorType = LoadingErrorType.GENERIC;
        }
        showError(loadingErrorType, str);
    }

    /**
     * Searches this view's own children, so unlike the fragment version it needs no null check on
     * a root view.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
