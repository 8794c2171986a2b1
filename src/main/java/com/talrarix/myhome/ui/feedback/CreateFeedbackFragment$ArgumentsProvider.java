/*
 * Supplies the fragment's arguments Bundle on demand as the lazy source for navigation arguments.
 * It reads them on each invoke rather than at construction, and throws IllegalStateException
 * instead of returning null.
 */
package com.talrarix.myhome.ui.feedback;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreateFeedbackFragment$ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {

    public final Fragment fragment;

    @Override
    public Bundle invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }

    public CreateFeedbackFragment$ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
