/*
 * Lists the loyalty form fields that have an on-screen input. Each kind ties a FieldType to the
 * ids of its label, input and wrapper views, and for the card number also a guide view.
 * populateView fills an input from a LoyaltyFormInfo and saveToInfo writes the input back into it;
 * both are defined per kind. The mail kind reports any exception through
 * JsonErrors.reportException instead of letting it escape. Companion.fromFieldType maps a
 * FieldType back to its kind.
 */
package app.loyalty.cardform;

import kotlin.jvm.internal.Intrinsics;
import android.widget.EditText;

import app.data.repository.AppUtils;
import com.talrarix.myhome.data.model.loyalty.FieldType;
import com.talrarix.myhome.data.model.loyalty.LoyaltyFormInfo;
import com.talrarix.myhome.prod.R;
import app.util.json.errors.JsonErrors;

public enum LoyaltyFieldKind {
    /**
     * Uses the defaults-mask constructor, so its guide id ends up null.
     */
    MAIL(FieldType.MAIL, R.id.tv_mail_account, R.id.et_mail_account, R.id.til_mail_account, null, 16) {
        @Override
        public <T> void populateView(EditText view, LoyaltyFormInfo info, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> callback) {
            if (view == null) {
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }
            if (callback == null) {
                Intrinsics.checkNotNullParameter(null, "callback");
                throw null;
            }
            try {
                // A null info or a null email leaves the view's current text untouched.
                if (info != null) {
                    String email = info.getEmail();
                    if (email != null) {
                        view.setText(email);
                    }
                }
            } catch (Exception e) {
                JsonErrors.reportException(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", e);
            }
        }

        @Override
        public void saveToInfo(EditText view, LoyaltyFormInfo info) {
            try {
                String text = view.getText().toString();
                // Text that fails the email check is dropped without notice, so info keeps its
                // previous email.
                if (AppUtils.isValidEmail(text)) {
                    info.setEmail(text);
                }
            } catch (Exception e) {
                JsonErrors.reportException(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", e);
            }
        }
    },
    /**
     * A null last argument can only match the constructor taking kotlin.jvm.internal.DefaultConstructorMarker, so CARD keeps its guide
     * id.
     */
    CARD(FieldType.CARD, R.id.tv_card_number, R.id.et_card_number, R.id.til_card_number, Integer.valueOf(R.id.g_card_number), null) {
        @Override
        public <T> void populateView(EditText view, LoyaltyFormInfo info, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> callback) {
            if (view == null) {
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }
            if (callback == null) {
                Intrinsics.checkNotNullParameter(null, "callback");
                throw null;
            }
        }

        // Empty: this kind copies nothing from the card number input into info.
        @Override
        public void saveToInfo(EditText view, LoyaltyFormInfo info) {
        }
    };

    public static final Companion companion = new Companion(null);
    /**
     * The key that fromFieldType matches; if two kinds shared a type, only the one declared first
     * could be found there.
     */
    public final FieldType fieldType;
    public final int inputId;
    public final int labelId;
    public final int wrapperId;
    /**
     * Null for MAIL; the card number guide id for CARD.
     */
    public final Integer guideId;

    // Default-argument constructor: the guide id always falls back to null
    LoyaltyFieldKind(FieldType fieldType, int labelId, int inputId, int wrapperId, Integer guideId, int defaultsMask) {
        int guideDefault = defaultsMask & 0x10;
        this.fieldType = fieldType;
        this.labelId = labelId;
        this.inputId = inputId;
        this.wrapperId = wrapperId;
        this.guideId = null;
    }

    LoyaltyFieldKind(FieldType fieldType, int labelId, int inputId, int wrapperId, Integer guideId, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.fieldType = fieldType;
        this.labelId = labelId;
        this.inputId = inputId;
        this.wrapperId = wrapperId;
        this.guideId = guideId;
    }

    public abstract <T> void populateView(EditText view, LoyaltyFormInfo info, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> callback);

    public abstract void saveToInfo(EditText view, LoyaltyFormInfo info);

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * The kind of the given field type, null when no kind shows that type.
         */
        public final LoyaltyFieldKind fromFieldType(FieldType type) {
            // Scans in declaration order, comparing by reference, and the first kind with a
            // matching type wins.
            for (LoyaltyFieldKind kind : LoyaltyFieldKind.values()) {
                if (kind.fieldType == type) {
                    return kind;
                }
            }
            return null;
        }
    }
}
