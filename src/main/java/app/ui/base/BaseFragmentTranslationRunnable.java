/*
 * Restores, on the view it was posted to, the translationZ that BaseFragmentAnimationListener
 * saved when the animation started.
 */
package app.ui.base;

import android.view.View;

public final class BaseFragmentTranslationRunnable implements Runnable {
    public final BaseFragmentAnimationListener $listener;
    public final View $view;

    public BaseFragmentTranslationRunnable(View view, BaseFragmentAnimationListener baseFragmentAnimationListener) {
        $view = view;
        $listener = baseFragmentAnimationListener;
    }

    @Override
    public final void run() {
        $view.setTranslationZ($listener.savedTranslationZ);
    }
}
