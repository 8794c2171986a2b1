package com.talrarix.myhome.ui.profile;

import n0.m.b;
import n0.t.g;

import r0.q.c.i;

import y0.a.a;

/**
 * Listener for the profile picture request. Only b acts, passing the failure's throwable on. The
 * other callbacks only reject null arguments.
 */
public final class ImageRequestListener implements g.a {
    @Override
    public void a(Object data) {
        if (data == null) {
            i.e("data");
            throw null;
        }
    }

    @Override
    public void c(Object data) {
    }

    @Override
    public void b(Object data, Throwable throwable) {
        if (throwable == null) {
            i.e("throwable");
            throw null;
        } else {
            a.d_4.b(throwable);
        }
    }

    @Override
    public void d(Object data, b source) {
        if (data == null) {
            i.e("data");
            throw null;
        } else if (source == null) {
            i.e("source");
            throw null;
        }
    }
}
