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

import coil.c;
import coil.d_2;
import n0.t.f;
import n0.y.e;

import r0.n.g;

import u0.v;

/**
 * Round user picture with a business-unit badge, inflated from layout_user_and_brand. The three
 * setters differ only in which object supplies the picture URL and the business unit.
 */
public final class UserAndBrandPictureView extends ConstraintLayout {
    public HashMap viewCache;

    public UserAndBrandPictureView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // Passing this view as root attaches the layout's children to it, so findCachedView can
        // find civ_user and iv_brand.
        inflater.inflate(R.layout.layout_user_and_brand, this);
    }

    public final View getBrandPicture() {
        final ImageView i_v_brand = (ImageView) this.findCachedView(R.id.iv_brand);
        return i_v_brand;
    }

    public final View getUserPicture() {
        final CircleImageView c_i_v_user = (CircleImageView) this.findCachedView(R.id.civ_user);
        return c_i_v_user;
    }

    /**
     * Shows the owner's picture and badge. Any exception stops the update at that point, and the
     * badge is set only after the picture request is queued. If building the request fails, the
     * previous badge stays.
     */
    public final void setOwner(final Owner owner) {
        try {
            ImageView userPicture = (CircleImageView) this.findCachedView(R.id.civ_user);
            String pictureUrl = owner.getPictureUrl();
            d_2 imageLoader = n0.a.a();
            Context context = userPicture.getContext();
            c defaults = imageLoader.a();
            g emptyList = g.a_4;
            n0.u.c precision = defaults.c_3;
            CoroutineDispatcher dispatcher = defaults.a_4;
            // Hardware bitmaps exist only from API 26, so older devices decode to ARGB_8888
            // instead.
            Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
            // The same enabled policy fills all three cache-policy slots of the request.
            n0.t.b cachePolicy = n0.t.b.ENABLED;
            boolean allowHardware = defaults.d_4;
            boolean allowRgb565 = defaults.e;
            n0.x.b transition = defaults.b;
            // The loaded picture, or one of the snow circle drawables, is written into civ_user
            // through this target.
            ImageViewTarget target = new ImageViewTarget(userPicture);
            v emptyHeaders = e.a;
            v headers = e.a;
            f parameters = f.b;
            // Loads the user picture, with the snow circle as placeholder, error and fallback image
            imageLoader.b(new n0.t.c(context, pictureUrl, target, null, transition, null, emptyList, null, null, null,
                    precision, null, dispatcher, emptyList, config, null, headers, parameters, cachePolicy,
                    cachePolicy, cachePolicy, allowHardware, allowRgb565, R.drawable.shape_circle_snow,
                    R.drawable.shape_circle_snow, R.drawable.shape_circle_snow, null, null, null));
            final ImageView i_v_brand = (ImageView) this.findCachedView(R.id.iv_brand);
            // The badge depends only on the owner's business unit and is set without waiting for
            // the picture to load.
            i_v_brand.setImageResource(BuEnum.Companion.get(owner.getBu()).getOutlinedBadge());
        } catch (final Exception unused) {

        }
    }

    /**
     * Same steps as setOwner, using the user's picture URL and business unit.
     */
    public final void setPicture(final User user) {
        try {
            ImageView userPicture = (CircleImageView) this.findCachedView(R.id.civ_user);
            String pictureUrl = user.getPictureUrl();
            d_2 imageLoader = n0.a.a();
            Context context = userPicture.getContext();
            c defaults = imageLoader.a();
            g emptyList = g.a_4;
            n0.u.c precision = defaults.c_3;
            CoroutineDispatcher dispatcher = defaults.a_4;
            Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
            n0.t.b cachePolicy = n0.t.b.ENABLED;
            boolean allowHardware = defaults.d_4;
            boolean allowRgb565 = defaults.e;
            n0.x.b transition = defaults.b;
            ImageViewTarget target = new ImageViewTarget(userPicture);
            v emptyHeaders = e.a;
            v headers = e.a;
            f parameters = f.b;
            imageLoader.b(new n0.t.c(context, pictureUrl, target, null, transition, null, emptyList, null, null, null,
                    precision, null, dispatcher, emptyList, config, null, headers, parameters, cachePolicy,
                    cachePolicy, cachePolicy, allowHardware, allowRgb565, R.drawable.shape_circle_snow,
                    R.drawable.shape_circle_snow, R.drawable.shape_circle_snow, null, null, null));
            final ImageView i_v_brand = (ImageView) this.findCachedView(R.id.iv_brand);
            i_v_brand.setImageResource(BuEnum.Companion.get(user.getBu()).getOutlinedBadge());
        } catch (final Exception unused) {

        }
    }

    /**
     * Same steps as setOwner, using the sender's picture URL and business unit.
     */
    public final void setSender(final Sender sender) {
        try {
            ImageView userPicture = (CircleImageView) this.findCachedView(R.id.civ_user);
            String pictureUrl = sender.getPictureUrl();
            d_2 imageLoader = n0.a.a();
            Context context = userPicture.getContext();
            c defaults = imageLoader.a();
            g emptyList = g.a_4;
            n0.u.c precision = defaults.c_3;
            CoroutineDispatcher dispatcher = defaults.a_4;
            Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
            n0.t.b cachePolicy = n0.t.b.ENABLED;
            boolean allowHardware = defaults.d_4;
            boolean allowRgb565 = defaults.e;
            n0.x.b transition = defaults.b;
            ImageViewTarget target = new ImageViewTarget(userPicture);
            v emptyHeaders = e.a;
            v headers = e.a;
            f parameters = f.b;
            imageLoader.b(new n0.t.c(context, pictureUrl, target, null, transition, null, emptyList, null, null, null,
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
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // Keys are boxed view ids. A null from findViewById is stored as well, but get then
        // returns null again, so a missing id is looked up again on every call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
