/*
 * Runs after a successful login to show the welcome state and then send the user on. It writes a
 * greeting with the user's first name, loads the profile picture and the business-unit badge into
 * their views through the image loader, and moves the login layout to its success state. If the
 * launch intent carried a notification map, it opens the screen that notification points to and
 * finishes the activity. Otherwise, or when the notification cannot be routed, it waits 1.5 s and
 * hands off to TouRedirectTask, which picks the next screen from the user's terms-of-use approval.
 */
package app.login;

import org.jetbrains.anko.internals.AnkoInternals;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.announce.ui.AnnounceFragmentArgs;

import coil.Coil;
import coil.DefaultRequestOptions;
import coil.ImageLoader;
import coil.request.CachePolicy;
import coil.request.LoadRequest;
import coil.request.Parameters;
import coil.target.ImageViewTarget;

import com.talrarix.myhome.data.model.adeo.BuEnum;
import com.talrarix.myhome.data.model.user.User;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.login.LoginActivityV2;
import com.talrarix.myhome.ui.main.MainActivity;
import com.talrarix.myhome.ui.main.MainActivitySub;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Headers;

// This is what we need to do when we have a successful login
public final class LoginSuccessAction extends Lambda<Unit> implements Function0<Unit> {
    public final User user;
    public final LoginActivityV2 outer;

    public LoginSuccessAction(final User user, final LoginActivityV2 outer) {
        super(0);
        this.user = user;
        this.outer = outer;
    }

    @Override
    public Unit invoke() {
        final LoginActivityV2 loginScreen = outer;
        final User user = this.user;
        final CachePolicy enabledState = CachePolicy.ENABLED;
        final TextView tv_welcome = (TextView)loginScreen.findViewById(R.id.tv_welcome);
        Intrinsics.checkExpressionValueIsNotNull(tv_welcome, "tv_welcome");
        // The format takes exactly two arguments, giving two lines: the greeting string, a
        // newline, then the first name. A null first name prints as "null".
        final String format = String.format("%s\n%s", Arrays.copyOf(new Object[] { loginScreen.getString(R.string.login_activity_hello), user.getFirstName() }, 2));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        tv_welcome.setText(format);
        final CircleImageView civ_user = (CircleImageView)loginScreen.findViewById(R.id.civ_user);
        Intrinsics.checkExpressionValueIsNotNull(civ_user, "civ_user");
        final String pictureUrl = user.getPictureUrl();
        // Both loads go through the shared default loader and copy its defaults for transition,
        // precision, dispatcher, hardware and RGB565 flags, placeholder, error and fallback.
        // Changing the loader defaults therefore changes these requests too.
        final ImageLoader imageLoader = Coil.loader();
        final Context context = civ_user.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        final DefaultRequestOptions defaults = imageLoader.getDefaults();
        Intrinsics.checkParameterIsNotNull(defaults, "defaults");
        final List emptyValue = CollectionsKt.emptyList();
        final CoroutineDispatcher dispatcher = defaults.getDispatcher();
        Bitmap.Config config;
        // Hardware bitmaps exist only from API 26, so older devices fall back to ARGB_8888. The
        // same check is repeated for the badge request.
        if (Build.VERSION.SDK_INT >= 26) {
            config = Bitmap.Config.HARDWARE;
        }
        else {
            config = Bitmap.Config.ARGB_8888;
        }
        final ImageViewTarget target = new ImageViewTarget((ImageView)civ_user);
        final Headers emptyHeaders = new Headers.Builder().build();
        final Headers headers = new Headers.Builder().build();
        // The request gets an empty header set and empty parameters, and all three of its cache
        // policy arguments are ENABLED.
        Intrinsics.checkExpressionValueIsNotNull(headers, "headers?.build().orEmpty()");
        final Parameters params = Parameters.EMPTY;
        // The data is the picture URL string. The loader fetches it asynchronously into the
        // circular view, so the badge, the transition and the routing below do not wait for it.
        imageLoader.load(new LoadRequest(context, pictureUrl, target, null, defaults.getTransition(), null, emptyValue, null, null, null, defaults.getPrecision(), null, dispatcher, emptyValue, config, null, headers, params, enabledState, enabledState, enabledState, defaults.getAllowHardware(), defaults.getAllowRgb565(), 0, 0, 0, defaults.getPlaceholder(), defaults.getError(), defaults.getFallback()));
        final ImageView iv_user_brand = (ImageView)loginScreen.findViewById(R.id.iv_user_brand);
        Intrinsics.checkExpressionValueIsNotNull(iv_user_brand, "iv_user_brand");
        // The badge is an Android resource id taken from the business-unit enum for the user's BU.
        // It is loaded like the picture, with the same empty headers and parameters.
        final int outlinedBadge = BuEnum.Companion.get(user.getBu()).getOutlinedBadge();
        final ImageLoader brandImageLoader = Coil.loader();
        final Context context2 = iv_user_brand.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
        final DefaultRequestOptions defaults2 = brandImageLoader.getDefaults();
        Intrinsics.checkParameterIsNotNull(defaults2, "defaults");
        Bitmap.Config config2;
        if (Build.VERSION.SDK_INT >= 26) {
            config2 = Bitmap.Config.HARDWARE;
        }
        else {
            config2 = Bitmap.Config.ARGB_8888;
        }
        final ImageViewTarget target2 = new ImageViewTarget(iv_user_brand);
        brandImageLoader.load(new LoadRequest(context2, outlinedBadge, target2, null, defaults2.getTransition(), null, emptyValue, null, null, null, defaults2.getPrecision(), null, defaults2.getDispatcher(), emptyValue, config2, null, headers, params, enabledState, enabledState, enabledState, defaults2.getAllowHardware(), defaults2.getAllowRgb565(), 0, 0, 0, defaults2.getPlaceholder(), defaults2.getError(), defaults2.getFallback()));
        ((MotionLayout)loginScreen.findViewById(R.id.ml_login)).transitionToState(R.id.login_success);
        // The notification extra is cast to a HashMap, so any other Serializable stored under this
        // key would throw ClassCastException out of this action.
        final Serializable extra = outer.getIntent().getSerializableExtra("notification");
        if (extra != null) {
            Unit handled = null;
            final HashMap value = (HashMap)extra;
            final String notificationType = (String)value.get("notificationType");
            // A missing type, or any type other than the one literal compared here ignoring case,
            // goes to MainActivity with the whole notification map forwarded under the same extra
            // key.
            if (notificationType == null || !notificationType.equalsIgnoreCase("zalnebex")) {
                final Intent intent = AnkoInternals.createIntent(loginScreen, MainActivity.class, new Pair[0]);
                intent.putExtra("notification", extra);
                loginScreen.startActivity(intent);
                loginScreen.finish();
                handled = Unit.INSTANCE;
            }
            else {
                // For the matching type, an offer id opens MainActivitySub on the announce detail
                // destination, with the id packed into its fragment arguments. With no offer id,
                // handled stays null and control falls through to the delayed redirect below.
                final String offerId = (String)value.get("zalnebexOfferId");
                if (offerId != null) {
                    loginScreen.startActivity(AnkoInternals.createIntent(loginScreen, MainActivitySub.class, new Pair[] { new Pair<>("direction", MainActivitySub.Destination.ANNOUNCE_DETAIL), new Pair<>("bundle", new AnnounceFragmentArgs(offerId).toBundle()) }));
                    loginScreen.finish();
                    handled = Unit.INSTANCE;
                }
            }
            // Only a routed notification returns early; every other path reaches the timed
            // redirect.
            if (handled != null) {
                return Unit.INSTANCE;
            }
        }
        final LoginActivityV2 loginActivityV2 = outer;
        // The 1500 ms delay leaves time for the success transition before TouRedirectTask starts
        // the next activity. The Handler uses the current thread's looper.
        new Handler().postDelayed(new TouRedirectTask(loginActivityV2, this), 1500L);
        return Unit.INSTANCE;
    }
}
