/*
 * Builds the AnimatorSet that changes a CircularProgressButton's shape, with kind choosing the
 * direction. Each set plays a corner, a width and a height animator together and attaches a
 * listener built from the button's field l. Kind 1 runs the same three animators as kind 0 with
 * start and end swapped, going from the final corner, width and height back to the start values
 * kind 0 uses. Both kinds need the button's field f to be set; when it is null the build fails
 * with an uninitialized-property exception naming initialState.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.animation.AnimatorSet;

import br.com.simplepass.loadingbutton.Animations;
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import indicator.layout.d_2;

public final class LoadingButtonAnimatorFactory extends Lambda<AnimatorSet> implements Function0<AnimatorSet> {
    // 0 builds the morph-to-progress animation, 1 the morph back to the initial shape.
    public final int kind;
    public final Object target;

    @Override public final AnimatorSet invoke() {
        int i = this.kind;
        if (i == 0) {
            AnimatorSet animatorSet = new AnimatorSet();
            // There is one slot per animator, and playTogether later starts all three at once so
            // that corners, width and height change in step.
            Animator[] animatorArr = new Animator[3];
            animatorArr[0] = Animations.cornerAnimator(((CircularProgressButton) this.target).getDrawableBackground(), ((CircularProgressButton) this.target).getInitialCorner(), ((CircularProgressButton) this.target).getFinalCorner());
            CircularProgressButton circularProgressButton = (CircularProgressButton) this.target;
            CircularProgressButton.a aVar = circularProgressButton.f;
            if (aVar != null) {
                // Width runs from the value held in f's a_4 to getFinalWidth(); for example, from
                // 300 down to 56 when those are the two values.
                animatorArr[1] = Animations.widthAnimator(circularProgressButton, aVar.a_4, circularProgressButton.getFinalWidth());
                animatorArr[2] = Animations.heightAnimator((CircularProgressButton) this.target, CircularProgressButton.a((CircularProgressButton) this.target), ((CircularProgressButton) this.target).getFinalHeight());
                animatorSet.playTogether(animatorArr);
                animatorSet.addListener(new m0.a.a.a.c.k(new m0.a.a.a.c.b(((CircularProgressButton) this.target).l), new m0.a.a.a.c.a(((CircularProgressButton) this.target).l)));
                return animatorSet;
            }
            // Reached only when f is null. The helper throws by itself, so the throw on the next
            // line is never executed.
            Intrinsics.throwUninitializedPropertyAccessException("initialState");
            throw null;
        } else if (i == 1) {
            AnimatorSet animatorSet2 = new AnimatorSet();
            Animator[] animatorArr2 = new Animator[3];
            animatorArr2[0] = Animations.cornerAnimator(((CircularProgressButton) this.target).getDrawableBackground(), ((CircularProgressButton) this.target).getFinalCorner(), ((CircularProgressButton) this.target).getInitialCorner());
            CircularProgressButton circularProgressButton2 = (CircularProgressButton) this.target;
            int finalWidth = circularProgressButton2.getFinalWidth();
            CircularProgressButton.a aVar2 = ((CircularProgressButton) this.target).f;
            if (aVar2 != null) {
                // This reverses the kind-0 width animator, going from the final width back to the
                // value in f's a_4.
                animatorArr2[1] = Animations.widthAnimator(circularProgressButton2, finalWidth, aVar2.a_4);
                animatorArr2[2] = Animations.heightAnimator((CircularProgressButton) this.target, ((CircularProgressButton) this.target).getFinalHeight(), CircularProgressButton.a((CircularProgressButton) this.target));
                animatorSet2.playTogether(animatorArr2);
                animatorSet2.addListener(new m0.a.a.a.c.k(new d_2(((CircularProgressButton) this.target).l), new m0.a.a.a.c.c(((CircularProgressButton) this.target).l)));
                return animatorSet2;
            }
            Intrinsics.throwUninitializedPropertyAccessException("initialState");
            throw null;
        } else {
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }

    public LoadingButtonAnimatorFactory(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }
}
