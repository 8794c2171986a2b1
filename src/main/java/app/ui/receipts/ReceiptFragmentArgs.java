/*
 * Navigation arguments for the receipt screen: an optional Receipt and a receipt id string.
 * fromBundle reads them from a Bundle under the keys "receipt" and "receiptId", and toBundle
 * writes them under the same keys, so any key change must be made in both. equals, hashCode and
 * toString compare, hash and print both fields, with null fields handled explicitly.
 */
package app.ui.receipts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.talrarix.myhome.data.model.receipt.Receipt;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptFragmentArgs implements NavArgs {
    public final Receipt receipt;
    public final String receiptId;

    public ReceiptFragmentArgs(Receipt receipt, String str) {
        this.receipt = receipt;
        this.receiptId = str;
    }

    /**
     * receipt stays null when its key is absent; receiptId is required only as a key, so a key
     * mapped to null still yields a null id.
     */
    public static final ReceiptFragmentArgs fromBundle(Bundle bundle) {
        Receipt receipt = null;
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        // Giving the bundle the app's class loader lets it unparcel the Receipt class.
        bundle.setClassLoader(ReceiptFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("receipt")) {
            // The test is on the Receipt class, not the stored value, so it gives the same answer
            // for every bundle that holds a "receipt" key.
            if (Parcelable.class.isAssignableFrom(Receipt.class) || Serializable.class.isAssignableFrom(Receipt.class)) {
                receipt = (Receipt) bundle.get("receipt");
            } else {
                StringBuilder message = new StringBuilder();
                message.append(Receipt.class.getName());
                message.append(" must implement Parcelable or Serializable or must be an Enum.");
                throw new UnsupportedOperationException(message.toString());
            }
        }
        if (!bundle.containsKey("receiptId")) {
            throw new IllegalArgumentException("Required argument \"receiptId\" is missing and does not have an android:defaultValue");
        } else {
            String string = bundle.getString("receiptId");
            return new ReceiptFragmentArgs(receipt, string);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReceiptFragmentArgs) {
                ReceiptFragmentArgs receiptFragmentArgs = (ReceiptFragmentArgs) obj;
                if (!Intrinsics.areEqual(this.receipt, receiptFragmentArgs.receipt) || !Intrinsics.areEqual(this.receiptId, receiptFragmentArgs.receiptId)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        // Reached for the same instance or for another instance whose two fields are both equal.
        return true;
    }

    @Override
    public int hashCode() {
        Receipt receipt2 = this.receipt;
        int i = 0;
        // Example: receipt hash 7 and id hash 3 give 7 * 31 + 3 = 220; a null field contributes 0.
        int hashCode = (receipt2 != null ? receipt2.hashCode() : 0) * 31;
        String str = this.receiptId;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ReceiptFragmentArgs(receipt=");
        builder.append(this.receipt);
        builder.append(", receiptId=");
        builder.append(this.receiptId);
        builder.append(")");
        return builder.toString();
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Parcelable is checked first, so it wins if Receipt implements both; a null receipt is
        // still written under its key and reads back as null.
        if (Parcelable.class.isAssignableFrom(Receipt.class)) {
            bundle.putParcelable("receipt", this.receipt);
        } else if (Serializable.class.isAssignableFrom(Receipt.class)) {
            bundle.putSerializable("receipt", (Serializable) (Object) this.receipt);
        }
        // The id key is always written, even with a null value, so a round trip through fromBundle
        // passes its required-key check.
        bundle.putString("receiptId", this.receiptId);
        return bundle;
    }
}
