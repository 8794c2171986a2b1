/*
 * Observes loyalty Resource values for BrandDetailFragment. On success it shows the loaded Loyalty
 * and closes the fragment's loyalty dialog; on error it only closes the dialog. While loading it
 * does nothing, and null values are ignored.
 */
package app.brand.detail;

import androidx.lifecycle.Observer;

import com.talrarix.myhome.data.model.loyalty.Loyalty;
import com.talrarix.myhome.ui.brand.BrandDetailFragment;

import app.data.network.Resource;
import kotlin.NoWhenBranchMatchedException;

public final class LoyaltyObserver<T> implements Observer {
  public final BrandDetailFragment fragment;

  @Override
  public void onChanged(Object value) {
    Resource resource = (Resource)value;
    DiscountBottomSheet dialog;
    if (resource != null) {
      if (resource instanceof Resource.ResourceSuccess) {
        BrandDetailFragment fragment = this.fragment;
        Loyalty it = (Loyalty)((Resource.ResourceSuccess)resource).data;
        fragment.showLoyalty(it);
        dialog = this.fragment.loyaltyDialog;
        // The dialog may be absent; when it is present, its loading state is toggled before it is
        // dismissed.
        if (dialog != null) {
          dialog.toggleLoading();
          dialog.dismiss();
        }
      } else if (!(resource instanceof Resource.LoadingState)) {
        if (!(resource instanceof Resource.ResourceError)) {
          // Any Resource subtype other than success, loading and error throws
          // NoWhenBranchMatchedException.
          throw new NoWhenBranchMatchedException();
        }

        dialog = this.fragment.loyaltyDialog;
        if (dialog != null) {
          dialog.toggleLoading();
          dialog.dismiss();
        }
      }
    }

  }

  public LoyaltyObserver(BrandDetailFragment fragment) {
    this.fragment = fragment;
  }
}
