/*
 * Enum of the create-card form fields, each tying a FieldType to the ids of its label, input view
 * and input layout. loadIntoView copies a value from a LoyaltyFormInfo into the input view and
 * saveFromView copies the view's content back; every constant catches any exception in either
 * method and reports it through JsonErrors.reportError instead of throwing. Only ADDRESS passes a
 * value to the load callback.
 */
package app.loyalty.cardform;

import android.annotation.SuppressLint;
import android.widget.EditText;

import com.talrarix.myhome.data.model.loyalty.FieldType;
import com.talrarix.myhome.data.model.loyalty.LoyaltyFormInfo;
import com.talrarix.myhome.data.model.user.UserAddress;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.globals.AddressEditText;
import com.talrarix.myhome.ui.globals.DateEditText;

import app.util.json.errors.JsonErrors;
import app.data.repository.AppUtils;
import java.text.SimpleDateFormat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public enum LoyaltyFormField {
    MAIL(FieldType.MAIL, R.id.tv_mail_create_account, R.id.et_mail_account, R.id.til_mail_account) {
        @Override
        public <T> void loadIntoView(EditText view, LoyaltyFormInfo info, Function1<? super T, Unit> callback) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            // callback must be non-null even though MAIL never invokes it.
            Intrinsics.checkParameterIsNotNull(callback, "callback");
            try {
                // A null info or a null email leaves the view's current text unchanged.
                if (info != null) {
                    String email = info.getEmail();
                    if (email != null)
                        view.setText(email);
                }
            } catch (Exception e) {
                JsonErrors.reportError(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", e);
            }
        }

        @Override
        public void saveFromView(EditText view, LoyaltyFormInfo info) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            try {
                String text = view.getText().toString();
                // Text rejected by AppUtils.isValidText is not written, so an earlier value in
                // info survives.
                if (AppUtils.isValidText(text))
                    info.setEmail(text);
            } catch (Exception e) {
                JsonErrors.reportError(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", e);
            }
        }
    },
    /**
     * Same rules as MAIL: a null info or phone keeps the text, and saving goes through
     * AppUtils.isValidText.
     */
    PHONE(FieldType.PHONE, R.id.tv_phone_number_account, R.id.et_phone_number_account, R.id.til_phone_number_account) {
        @Override
        public <T> void loadIntoView(EditText view, LoyaltyFormInfo info, Function1<? super T, Unit> callback) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(callback, "callback");
            try {
                if (info != null) {
                    String phone = info.getPhone();
                    if (phone != null)
                        view.setText(phone);
                }
            } catch (Exception e) {
                JsonErrors.reportError(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", e);
            }
        }

        @Override
        public void saveFromView(EditText view, LoyaltyFormInfo info) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            try {
                String text = view.getText().toString();
                if (AppUtils.isValidText(text))
                    info.setPhone(text);
            } catch (Exception e) {
                JsonErrors.reportError(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", e);
            }
        }
    },
    /**
     * Follows the MAIL pattern with the nif value.
     */
    NIF(FieldType.NIF, R.id.tv_nif_account, R.id.et_nif_account, R.id.til_nif_account) {
        @Override
        public <T> void loadIntoView(EditText view, LoyaltyFormInfo info, Function1<? super T, Unit> callback) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(callback, "callback");
            try {
                if (info != null) {
                    String nif = info.getNif();
                    if (nif != null)
                        view.setText(nif);
                }
            } catch (Exception e) {
                JsonErrors.reportError(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", e);
            }
        }

        @Override
        public void saveFromView(EditText view, LoyaltyFormInfo info) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            try {
                String text = view.getText().toString();
                if (AppUtils.isValidText(text))
                    info.setNif(text);
            } catch (Exception e) {
                JsonErrors.reportError(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", e);
            }
        }
    },
    /**
     * The input view must be an AddressEditText; any other EditText fails the cast, which is
     * caught and reported.
     */
    ADDRESS(FieldType.ADDRESS, R.id.tv_address, R.id.et_address, R.id.til_address) {
        @Override
        public <T> void loadIntoView(EditText view, LoyaltyFormInfo info, Function1<? super T, Unit> callback) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(callback, "callback");
            try {
                if (info != null) {
                    UserAddress address = info.getAddress();
                    if (address != null) {
                        ((AddressEditText) view).setAddress(address);
                        // The callback receives the loaded UserAddress, cast unchecked to the
                        // caller's type T; it runs only when an address was set.
                        callback.invoke((T) address);
                    }
                }
            } catch (Exception e) {
                JsonErrors.reportError(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", e);
            }
        }

        @Override
        public void saveFromView(EditText view, LoyaltyFormInfo info) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            try {
                UserAddress address = ((AddressEditText) view).getAddress();
                // Unlike the text fields there is no validity check, so whatever getAddress
                // returns, null included, replaces the stored address.
                info.setAddress(address);
            } catch (Exception e) {
                JsonErrors.reportError(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", e);
            }
        }
    },
    BIRTHDAY(FieldType.BIRTHDAY, R.id.tv_birthday_account, R.id.et_birthday_account, R.id.til_birthday_account) {
        @Override
        @SuppressLint("SimpleDateFormat")
        public <T> void loadIntoView(EditText view, LoyaltyFormInfo info, Function1<? super T, Unit> callback) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(callback, "callback");
            try {
                if (info != null) {
                    String birthday = info.getBirthday();
                    if (birthday != null) {
                        // Expects birthdays in dd/MM/yyyy form; text in another form makes parse
                        // throw, which is reported and leaves the view unchanged.
                        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                        ((DateEditText) view).setValue(df.parse(birthday));
                    }
                }
            } catch (Exception e) {
                JsonErrors.reportError(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", e);
            }
        }

        @Override
        public void saveFromView(EditText view, LoyaltyFormInfo info) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            try {
                // Saves the text the DateEditText displays, not a Date, so the stored format
                // depends on how DateEditText renders its value.
                String text = String.valueOf(((DateEditText) view).getText());
                if (AppUtils.isValidText(text))
                    info.setBirthday(text);
            } catch (Exception e) {
                JsonErrors.reportError(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", e);
            }
        }
    };

    /**
     * T is the type the callback expects; among these constants only ADDRESS calls it, with a
     * UserAddress.
     */
    public abstract <T> void loadIntoView(EditText view, LoyaltyFormInfo info, Function1<? super T, Unit> callback);

    /**
     * Implementations write into info; a null info throws once a value is to be written, and that
     * is caught and reported.
     */
    public abstract void saveFromView(EditText view, LoyaltyFormInfo info);

    public static final FormFieldCompanion companion = new FormFieldCompanion();
    public final FieldType fieldType;
    /**
     * Resource ids of the label, input and input layout for this field, in the constructor's
     * argument order.
     */
    public final int textViewId;
    public final int editTextId;
    public final int inputLayoutId;

    LoyaltyFormField(FieldType fieldType, int textViewId, int editTextId, int inputLayoutId) {
        this.fieldType = fieldType;
        this.textViewId = textViewId;
        this.editTextId = editTextId;
        this.inputLayoutId = inputLayoutId;
    }

    public static final class FormFieldCompanion {
        public FormFieldCompanion() {
        }
    }
}
