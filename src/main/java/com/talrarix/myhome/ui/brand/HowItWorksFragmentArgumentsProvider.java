/*
 * Supplies the fragment's arguments Bundle to NavArgsLazy. When the fragment has no arguments, it
 * throws IllegalStateException whose message includes the fragment's toString.
 */
package com.talrarix.myhome.ui.brand;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HowItWorksFragmentArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment $this_navArgs;

    public HowItWorksFragmentArgumentsProvider(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public Bundle invoke() {
        // The result is read fresh from the fragment on each invoke and is not cached here.
        Bundle arguments = this.$this_navArgs.getArguments();
        if (arguments != null) {
            return arguments;
        }
        StringBuilder builder = new StringBuilder("Fragment ");
        builder.append(this.$this_navArgs);
        builder.append(" has null arguments");
        throw new IllegalStateException(builder.toString());
    }
}
