/*
 * Logs the failure of a Coil image request at debug level through Timber and otherwise only checks
 * its arguments; ProfileActivity attaches one to each profile picture load.
 */
package com.talrarix.myhome.ui.profile;

import kotlin.jvm.internal.Intrinsics;
import coil.decode.DataSource;
import coil.request.Request;


import timber.log.Timber;

/**
 * Listener for the profile picture request. Only onError acts, passing the failure's throwable on. The
 * other callbacks only reject null arguments.
 */
public final class ImageRequestListener implements Request.Listener {
    @Override
    public void onStart(Object data) {
        // checkNotNullParameter throws for the null "data" argument itself, so the throw null
        // after it is never reached.
        if (data == null) {
            Intrinsics.checkNotNullParameter(null, "data");
            throw null;
        }
    }

    /**
     * A cancelled load is ignored, without any argument check.
     */
    @Override
    public void onCancel(Object data) {
    }

    @Override
    public void onError(Object data, Throwable throwable) {
        if (throwable == null) {
            Intrinsics.checkNotNullParameter(null, "throwable");
            throw null;
        } else {
            // Only logged; nothing is retried or shown to the user from here.
            Timber.d(throwable);
        }
    }

    @Override
    public void onSuccess(Object data, DataSource source) {
        // A successful load does nothing beyond these two checks.
        if (data == null) {
            Intrinsics.checkNotNullParameter(null, "data");
            throw null;
        } else if (source == null) {
            Intrinsics.checkNotNullParameter(null, "source");
            throw null;
        }
    }
}
