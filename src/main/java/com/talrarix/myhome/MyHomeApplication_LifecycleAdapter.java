/*
 * Forwards lifecycle events from a LifecycleOwner to the application. Start and stop switch it
 * between foreground and background, and resume and pause mark it visible or not visible.
 * callMethods is the only entry point, each call can be vetoed by an optional MethodCallsLogger,
 * and events other than these four do nothing.
 */
package com.talrarix.myhome;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyHomeApplication_LifecycleAdapter implements GeneratedAdapter {
    public final MyHomeApplication application;

    public MyHomeApplication_LifecycleAdapter(MyHomeApplication application) {
        this.application = application;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger;
        if (logger != null) {
            hasLogger = true;
        } else {
            hasLogger = false;
        }
        // Calls made with onAny set run no method at all.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_STOP) {
                // With a logger present, a method runs only when approveCall agrees; with no
                // logger, it runs directly.
                if (!hasLogger || logger.approveCall("setInBackground", 1)) {
                    this.application.setInBackground();
                }
            } else if (event == Lifecycle.Event.ON_START) {
                if (!hasLogger || logger.approveCall("setInForeground", 1)) {
                    this.application.setInForeground();
                }
            } else if (event == Lifecycle.Event.ON_RESUME) {
                if (!hasLogger || logger.approveCall("setVisible", 1)) {
                    this.application.setVisible();
                }
            } else if (event == Lifecycle.Event.ON_PAUSE && (!hasLogger || logger.approveCall("setNotVisible", 1))) {
                this.application.setNotVisible();
            }
        }
    }
}
