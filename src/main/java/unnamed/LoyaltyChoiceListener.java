package unnamed;

import android.view.View;

import com.talrarix.myhome.data.model.loyalty.Loyalty;
import com.talrarix.myhome.ui.loyalty.AddCardFragment;

import app.loyalty.cardform.ActionAddCardQuestionFragmentToCreateCardFragment;
import app.loyalty.cardform.ActionAddCardQuestionFragmentToTransformCardFragment;

/**
 * The answer to "do you already have an account?": kind 0 (yes) links the existing card, kind 1
 * (no) creates one.
 */
public final class LoyaltyChoiceListener implements View.OnClickListener {
    // Selects which action onClick() runs.
    public final int kind;
    public final Loyalty loyalty;
    public final AddCardFragment fragment;

    public LoyaltyChoiceListener(int kind, Loyalty loyalty, AddCardFragment fragment) {
        this.kind = kind;
        this.loyalty = loyalty;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.fragment.navigate(
                    new ActionAddCardQuestionFragmentToTransformCardFragment(this.fragment.getBu(), this.loyalty));
        } else {
            this.fragment.navigate(
                    new ActionAddCardQuestionFragmentToCreateCardFragment(this.fragment.getBu(), this.loyalty));
        }
    }
}
