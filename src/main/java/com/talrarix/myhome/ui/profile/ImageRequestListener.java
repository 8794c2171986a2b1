package com.talrarix.myhome.ui.profile;

import coil.decode.DataSource;
import coil.request.Request;

import r0.q.c.i;

import timber.log.Timber;

/**
 * Listener for the profile picture request. Only onError acts, passing the failure's throwable on. The
 * other callbacks only reject null arguments.
 */
public final class ImageRequestListener implements Request.Listener {
    @Override
    public void onStart(Object data) {
        if (data == null) {
            i.e("data");
            throw null;
        }
    }

    @Override
    public void onCancel(Object data) {
    }

    @Override
    public void onError(Object data, Throwable throwable) {
        if (throwable == null) {
            i.e("throwable");
            throw null;
        } else {
            Timber.d(throwable);
        }
    }

    @Override
    public void onSuccess(Object data, DataSource source) {
        if (data == null) {
            i.e("data");
            throw null;
        } else if (source == null) {
            i.e("source");
            throw null;
        }
    }
}
