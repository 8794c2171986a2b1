/*
 * Click listener that runs the retry callback of the LoadingView it was built with. The callback
 * is read at click time, so a callback replaced later is the one invoked.
 */
package app.brand.detail;

import android.view.View;

import com.talrarix.myhome.ui.brand.LoadingView;

public final class RetryClickListener implements View.OnClickListener {
    public final LoadingView loadingView;

    @Override
    public final void onClick(View it) {
        this.loadingView.retryCallback.invoke();
    }

    public RetryClickListener(LoadingView loadingView) {
        this.loadingView = loadingView;
    }
}
