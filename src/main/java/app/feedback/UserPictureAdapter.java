package app.feedback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.AppUtils;
import app.rating.ItemListAdapter;

import coil.target.ImageViewTarget;

import com.talrarix.myhome.prod.R;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlinx.coroutines.CoroutineDispatcher;

import r0.q.c.i;
import u0.v;

/**
 * Shows user avatars from a list of URL strings, one circular image per row.
 */
public final class UserPictureAdapter extends ItemListAdapter {

    public static final class UserPictureViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatar;
        public final View rootView;

        /**
         * The inflated layout must hold a CircleImageView with id civ_commenter_picture; any other
         * view type fails the cast.
         */
        public UserPictureViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            View findViewById = this.rootView.findViewById(R.id.civ_commenter_picture);
            i.b(findViewById, "view.findViewById(R.id.civ_commenter_picture)");
            this.avatar = (CircleImageView) findViewById;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // Only holders made by onCreateViewHolder are expected; any other holder type fails
            // this cast.
            UserPictureViewHolder userPictureViewHolder = (UserPictureViewHolder) holder;
            super.onBindViewHolder(userPictureViewHolder, position);
            ImageView imageView = userPictureViewHolder.avatar;
            // Items must be strings, and position must lie within items.
            String url = (String) this.items.get(position);
            n0.d_2 imageLoader = n0.a.a();
            Context context = imageView.getContext();
            i.b(context, "context");
            n0.c defaults = imageLoader.a();
            if (defaults == null) {
                i.e("defaults");
                throw null;
            }
            r0.n.g empty = r0.n.g.a_4;
            n0.u.c precision = defaults.c_3;
            CoroutineDispatcher dispatcher = defaults.a_4;
            // Hardware bitmaps need API 26; older devices decode to ARGB_8888 instead.
            Bitmap.Config config = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
            // The same enabled cache policy fills all three cache slots of the request.
            n0.t.b cachePolicy = n0.t.b.ENABLED;
            boolean allowHardware = defaults.d_4;
            boolean allowRgb565 = defaults.e;
            n0.x.b transition = defaults.b;
            // Unlike the feedback pictures, the defaults' fallback drawable is passed instead of
            // their placeholder.
            Drawable fallback = defaults.h;
            ImageViewTarget target = new ImageViewTarget(imageView);
            v defaultHeaders = n0.y.e.a;
            v headers;
            i.b(headers = n0.y.e.a, "headers?.build().orEmpty()");
            n0.t.f parameters = n0.t.f.b;
            // a plain circle is shown while loading and on error
            imageLoader.b(new n0.t.c(context, url, target, null, transition, null, empty, null, null, null, precision, null,
                    dispatcher, empty, config, null, headers, parameters, cachePolicy, cachePolicy, cachePolicy,
                    allowHardware, allowRgb565, R.drawable.shape_circle_snow, R.drawable.shape_circle_snow, 0, null,
                    null, fallback));
            return;
        }
        i.e("holder");
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent != null) {
            return new UserPictureViewHolder(AppUtils.inflate(parent, R.layout.layout_list_user_picture_item, false));
        }
        i.e("parent");
        throw null;
    }
}
