package app.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.announce.ui.AnnounceFragmentArgs;

import coil.target.ImageViewTarget;

import com.talrarix.myhome.data.model.adeo.BuEnum;
import com.talrarix.myhome.data.model.user.User;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.login.LoginActivityV2;
import com.talrarix.myhome.ui.login.LoginActivityV2$LoginStateObserver;
import com.talrarix.myhome.ui.main.MainActivity;
import com.talrarix.myhome.ui.main.MainActivitySub;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineDispatcher;

import u0.v;

// This is what we need to do when we have a successful login
public final class LoginSuccessAction extends Lambda implements Function0<Unit> {
    public final User user;
    public final LoginActivityV2$LoginStateObserver outer;

    public LoginSuccessAction(final User user, final LoginActivityV2$LoginStateObserver outer) {
        super(0);
        this.user = user;
        this.outer = outer;
    }

    /**
     * Runs after a successful login. It shows the greeting, avatar and badge, and plays the
     * success transition. It then either follows a pending notification or schedules the delayed
     * redirect.
     */
    @Override
    public Unit invoke() {
        final LoginActivityV2 loginScreen = outer.this$0;
        final User user = this.user;
        final int placeholder = LoginActivityV2.placeholder;
        final n0.t.b enabledState = n0.t.b.ENABLED;
        final TextView tv_welcome = (TextView)loginScreen.findCachedView(R.id.tv_welcome);
        Intrinsics.checkExpressionValueIsNotNull(tv_welcome, "tv_welcome");
        // The greeting goes on the first line and the first name on the second, e.g. greeting +
        // "\n" + first name.
        final String format = String.format("%s\n%s", Arrays.copyOf(new Object[] { loginScreen.getString(R.string.login_activity_hello), user.getFirstName() }, 2));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        tv_welcome.setText(format);
        final CircleImageView civ_user = (CircleImageView)loginScreen.findCachedView(R.id.civ_user);
        Intrinsics.checkExpressionValueIsNotNull(civ_user, "civ_user");
        final String pictureUrl = user.getPictureUrl();
        final n0.d_2 imageLoader = n0.a.a();
        final Context context = civ_user.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        final n0.c defaults = imageLoader.a();
        Intrinsics.checkParameterIsNotNull(defaults, "defaults");
        final r0.n.g emptyValue = r0.n.g.a_4;
        final CoroutineDispatcher dispatcher = defaults.a_4;
        Bitmap.Config config;
        // Hardware bitmaps need API 26 or higher; older devices fall back to ARGB_8888.
        if (Build.VERSION.SDK_INT >= 26) {
            config = Bitmap.Config.HARDWARE;
        }
        else {
            config = Bitmap.Config.ARGB_8888;
        }
        final ImageViewTarget target = new ImageViewTarget((ImageView)civ_user);
        final v emptyHeaders = n0.y.e.a;
        final v headers = n0.y.e.a;
        Intrinsics.checkExpressionValueIsNotNull(headers, "headers?.build().orEmpty()");
        final n0.t.f params = n0.t.f.b;
        // Loads the user's picture URL into the round avatar view.
        imageLoader.b(new n0.t.c(context, pictureUrl, target, null, defaults.b, null, emptyValue, null, null, null, defaults.c_3, null, dispatcher, emptyValue, config, null, headers, params, enabledState, enabledState, enabledState, defaults.d_4, defaults.e, 0, 0, 0, defaults.f, defaults.g, defaults.h));
        final ImageView iv_user_brand = (ImageView)loginScreen.findCachedView(R.id.iv_user_brand);
        Intrinsics.checkExpressionValueIsNotNull(iv_user_brand, "iv_user_brand");
        // The badge is a drawable resource id chosen from the user's getBu() value. It is loaded
        // the same way as the avatar.
        final int outlinedBadge = BuEnum.Companion.get(user.getBu()).getOutlinedBadge();
        final n0.d_2 brandImageLoader = n0.a.a();
        final Context context2 = iv_user_brand.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
        final n0.c defaults2 = brandImageLoader.a();
        Intrinsics.checkParameterIsNotNull(defaults2, "defaults");
        Bitmap.Config config2;
        if (Build.VERSION.SDK_INT >= 26) {
            config2 = Bitmap.Config.HARDWARE;
        }
        else {
            config2 = Bitmap.Config.ARGB_8888;
        }
        final ImageViewTarget target2 = new ImageViewTarget(iv_user_brand);
        // Reuses the headers and parameters built for the avatar request.
        brandImageLoader.b(new n0.t.c(context2, outlinedBadge, target2, null, defaults2.b, null, emptyValue, null, null, null, defaults2.c_3, null, defaults2.a_4, emptyValue, config2, null, headers, params, enabledState, enabledState, enabledState, defaults2.d_4, defaults2.e, 0, 0, 0, defaults2.f, defaults2.g, defaults2.h));
        ((MotionLayout)loginScreen.findCachedView(R.id.ml_login)).u(R.id.login_success);
        // The login may come from a notification. Its payload must be a HashMap, or the cast below
        // throws.
        final Serializable extra = outer.this$0.getIntent().getSerializableExtra("notification");
        if (extra != null) {
            Unit handled = null;
            final HashMap value = (HashMap)extra;
            final String notificationType = (String)value.get("notificationType");
            // A missing type, or any type other than this one, goes to the main screen. Only this
            // type, with an offer id, opens the announce detail.
            if (notificationType == null || !notificationType.equals("zalnebex")) {
                final Intent intent = r.b.a.b.a.a(loginScreen, MainActivity.class, new Pair[0]);
                final TextInputEditText textInputEditText = (TextInputEditText)loginScreen.findCachedView(R.id.et_loginactivity_password);
                Intrinsics.checkExpressionValueIsNotNull(textInputEditText, "et_loginactivity_password");
                // The notification is forwarded only when the password field is not empty.
                if (String.valueOf(textInputEditText.getText()).length() > 0) {
                    intent.putExtra("notification", extra);
                }
                loginScreen.startActivity(intent);
                // Finishing the login screen keeps back navigation from returning to it.
                loginScreen.finish();
                handled = Unit.INSTANCE;
            }
            else {
                final String offerId = (String)value.get("zalnebexOfferId");
                // Without an offer id nothing is started and handled stays null, so the flow falls
                // through to the delayed redirect.
                if (offerId != null) {
                    loginScreen.startActivity(r.b.a.b.a.a(loginScreen, MainActivitySub.class, new Pair[] { new Pair<>("direction", MainActivitySub.Destination.ANNOUNCE_DETAIL), new Pair<>("bundle", new AnnounceFragmentArgs(offerId).toBundle()) }));
                    handled = Unit.INSTANCE;
                }
            }
            // Once a screen has been started the method returns here, so the delayed redirect
            // never also runs.
            if (handled != null) {
                return Unit.INSTANCE;
            }
        }
        final LoginActivityV2 loginActivityV2 = outer.this$0;
        // The 1500 ms delay keeps the success state on screen before leaving. The task keeps this
        // action so it can read the user later.
        new Handler().postDelayed(new TouRedirectTask(loginActivityV2, this), 1500L);
        return Unit.INSTANCE;
    }
}
