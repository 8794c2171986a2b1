/*
 * Shows a person's picture next to a brand badge, filled from an Owner, a User or a Sender. The
 * constructor inflates layout_user_and_brand into this view. Every later access to the two child
 * images goes through findCachedView, which keeps the lookups in viewCache. Each setter builds a
 * Coil LoadRequest for the round user image from the person's picture URL and the loader's
 * defaults. It then sets the badge image from the person's Bu value through BuEnum. The setters
 * share only the view cache and can be called in any order after construction.
 */
package com.talrarix.myhome.ui.globals;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import coil.target.ImageViewTarget;

import com.talrarix.myhome.data.model.adeo.BuEnum;
import com.talrarix.myhome.data.model.zalnebex.Owner;
import com.talrarix.myhome.data.model.zalnebex.Sender;
import com.talrarix.myhome.data.model.user.User;
import com.talrarix.myhome.prod.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineDispatcher;

import coil.Coil;
import coil.DefaultRequestOptions;
import coil.ImageLoader;
import coil.request.CachePolicy;
import coil.request.LoadRequest;
import coil.size.Precision;
import coil.transition.Transition;
import coil.request.Parameters;

import java.util.List;
import kotlin.collections.CollectionsKt;

import okhttp3.Headers;

public final class UserAndBrandPictureView extends ConstraintLayout {
    /**
     * Maps a view id, boxed as an Integer, to the child view found for it; it stays null until the
     * first findCachedView call.
     */
    public HashMap viewCache;

    /**
     * Inflating with this view as the root attaches the layout's children directly, so civ_user
     * and iv_brand can be found as soon as the constructor returns.
     */
    public UserAndBrandPictureView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = LayoutInflater.from(this.getContext());
        inflater.inflate(R.layout.layout_user_and_brand, this);
    }

    /**
     * Returns the badge image from the view cache, typed as a plain View.
     */
    public final View getBrandPicture() {
        final ImageView i_v_brand = (ImageView) this.findCachedView(R.id.iv_brand);
        return i_v_brand;
    }

    /**
     * Returns the round user image, looked up through the same cache as the badge.
     */
    public final View getUserPicture() {
        final CircleImageView c_i_v_user = (CircleImageView) this.findCachedView(R.id.civ_user);
        return c_i_v_user;
    }

    /**
     * Runs entirely inside one try block whose catch ignores any Exception. A null owner throws
     * before the load request is built, so both images stay as they were. A failure in the badge
     * step comes after the load has been handed to Coil, so the picture may change while the badge
     * does not.
     */
    public final void setOwner(final Owner owner) {
        try {
            ImageView userPicture = (CircleImageView) this.findCachedView(R.id.civ_user);
            String pictureUrl = owner.getPictureUrl();
            ImageLoader imageLoader = Coil.loader();
            Context context = userPicture.getContext();
            DefaultRequestOptions defaults = imageLoader.getDefaults();
            List emptyList = CollectionsKt.emptyList();
            Precision precision = defaults.getPrecision();
            CoroutineDispatcher dispatcher = defaults.getDispatcher();
            // Hardware bitmaps exist only from API 26; below that, for example on API 25, the
            // request asks for ARGB_8888.
            Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
            // This single ENABLED policy is passed three times in the request below.
            CachePolicy cachePolicy = CachePolicy.ENABLED;
            boolean allowHardware = defaults.getAllowHardware();
            boolean allowRgb565 = defaults.getAllowRgb565();
            Transition transition = defaults.getTransition();
            // Wraps the round image, so the loaded picture and the snow circle drawables are shown
            // in it.
            ImageViewTarget target = new ImageViewTarget(userPicture);
            Headers emptyHeaders = new Headers.Builder().build();
            Headers headers = new Headers.Builder().build();
            Parameters parameters = Parameters.EMPTY;
            // Loads the user picture, with the snow circle as placeholder, error and fallback image
            imageLoader.load(new LoadRequest(context, pictureUrl, target, null, transition, null, emptyList, null, null, null,
                    precision, null, dispatcher, emptyList, config, null, headers, parameters, cachePolicy,
                    cachePolicy, cachePolicy, allowHardware, allowRgb565, R.drawable.shape_circle_snow,
                    R.drawable.shape_circle_snow, R.drawable.shape_circle_snow, null, null, null));
            final ImageView i_v_brand = (ImageView) this.findCachedView(R.id.iv_brand);
            // BuEnum.Companion.get maps the owner's Bu to an entry, and that entry's outlined
            // badge drawable becomes the brand image.
            i_v_brand.setImageResource(BuEnum.Companion.get(owner.getBu()).getOutlinedBadge());
        } catch (final Exception unused) {

        }
    }

    /**
     * Does the same steps as setOwner, but reads the URL and the Bu from a User; a null user or
     * any thrown exception is ignored in the same way.
     */
    public final void setPicture(final User user) {
        try {
            ImageView userPicture = (CircleImageView) this.findCachedView(R.id.civ_user);
            String pictureUrl = user.getPictureUrl();
            ImageLoader imageLoader = Coil.loader();
            Context context = userPicture.getContext();
            DefaultRequestOptions defaults = imageLoader.getDefaults();
            List emptyList = CollectionsKt.emptyList();
            Precision precision = defaults.getPrecision();
            CoroutineDispatcher dispatcher = defaults.getDispatcher();
            Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
            CachePolicy cachePolicy = CachePolicy.ENABLED;
            boolean allowHardware = defaults.getAllowHardware();
            boolean allowRgb565 = defaults.getAllowRgb565();
            Transition transition = defaults.getTransition();
            ImageViewTarget target = new ImageViewTarget(userPicture);
            Headers emptyHeaders = new Headers.Builder().build();
            Headers headers = new Headers.Builder().build();
            Parameters parameters = Parameters.EMPTY;
            imageLoader.load(new LoadRequest(context, pictureUrl, target, null, transition, null, emptyList, null, null, null,
                    precision, null, dispatcher, emptyList, config, null, headers, parameters, cachePolicy,
                    cachePolicy, cachePolicy, allowHardware, allowRgb565, R.drawable.shape_circle_snow,
                    R.drawable.shape_circle_snow, R.drawable.shape_circle_snow, null, null, null));
            final ImageView i_v_brand = (ImageView) this.findCachedView(R.id.iv_brand);
            i_v_brand.setImageResource(BuEnum.Companion.get(user.getBu()).getOutlinedBadge());
        } catch (final Exception unused) {

        }
    }

    /**
     * Does the same steps as setOwner, but reads the URL and the Bu from a Sender, with the same
     * handling of exceptions.
     */
    public final void setSender(final Sender sender) {
        try {
            ImageView userPicture = (CircleImageView) this.findCachedView(R.id.civ_user);
            String pictureUrl = sender.getPictureUrl();
            ImageLoader imageLoader = Coil.loader();
            Context context = userPicture.getContext();
            DefaultRequestOptions defaults = imageLoader.getDefaults();
            List emptyList = CollectionsKt.emptyList();
            Precision precision = defaults.getPrecision();
            CoroutineDispatcher dispatcher = defaults.getDispatcher();
            Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
            CachePolicy cachePolicy = CachePolicy.ENABLED;
            boolean allowHardware = defaults.getAllowHardware();
            boolean allowRgb565 = defaults.getAllowRgb565();
            Transition transition = defaults.getTransition();
            ImageViewTarget target = new ImageViewTarget(userPicture);
            Headers emptyHeaders = new Headers.Builder().build();
            Headers headers = new Headers.Builder().build();
            Parameters parameters = Parameters.EMPTY;
            imageLoader.load(new LoadRequest(context, pictureUrl, target, null, transition, null, emptyList, null, null, null,
                    precision, null, dispatcher, emptyList, config, null, headers, parameters, cachePolicy,
                    cachePolicy, cachePolicy, allowHardware, allowRgb565, R.drawable.shape_circle_snow,
                    R.drawable.shape_circle_snow, R.drawable.shape_circle_snow, null, null, null));
            final ImageView i_v_brand = (ImageView) this.findCachedView(R.id.iv_brand);
            i_v_brand.setImageResource(BuEnum.Companion.get(sender.getBu()).getOutlinedBadge());
        } catch (final Exception unused) {

        }
    }

    // Caches findViewById lookups by view id
    public View findCachedView(int id) {
        // The map is created lazily, on the first lookup of any id.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A null here means either that the id was never looked up or that findViewById found
        // nothing, because that null is stored too; in both cases the search runs again, so an id
        // missing from the layout is searched on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
