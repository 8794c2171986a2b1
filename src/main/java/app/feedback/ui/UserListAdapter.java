/*
 * Shows a list of users, one row per item with name and picture, and reports row taps through
 * onUserClick. Each bind attaches a fresh UserItemClickListener that reads the adapter's current
 * callback on tap, so assigning onUserClick later affects rows already on screen.
 */
package app.feedback.ui;

import kotlin.jvm.internal.Intrinsics;
import app.data.repository.AppUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.data.model.user.User;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.globals.UserAndBrandPictureView;
import com.talrarix.myhome.ui.globals.UserNameTextView;

import app.rating.ItemListAdapter;

public final class UserListAdapter extends ItemListAdapter<RecyclerView.ViewHolder, User> {
    /**
     * Starts as a no-op so a tap before a real handler is assigned does nothing; the callback
     * receives the row's picture view first, then the user.
     */
    public kotlin.jvm.functions.Function2<? super UserAndBrandPictureView, ? super User, kotlin.Unit> onUserClick = NoOpUserPictureAction.INSTANCE;

    /**
     * Default callback: ignores both arguments but still throws on a null picture view or a null
     * user.
     */
    public static final class NoOpUserPictureAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<UserAndBrandPictureView, User, kotlin.Unit> {
        public static final NoOpUserPictureAction INSTANCE = new NoOpUserPictureAction();

        public NoOpUserPictureAction() {
            super(2);
        }

        @Override
        public kotlin.Unit invoke(UserAndBrandPictureView userAndBrandPictureView, User user) {
            if (userAndBrandPictureView == null) {
                Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
                throw null;
            }
            if (user == null) {
                Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
                throw null;
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        // Every item uses the same row layout, so the view type argument is not consulted.
        View view = AppUtils.inflate(viewGroup, R.layout.layout_list_users_item, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        if (userViewHolder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        // The item is read by adapter position, and name, picture and listener are all overwritten
        // on each bind, so a recycled row never keeps an earlier user.
        User user = this.items.get(i);
        userViewHolder.userName.setUser(user);
        userViewHolder.userPicture.setPicture(user);
        // The new listener replaces the previous one on the whole row, so the tap goes to the user
        // now shown.
        userViewHolder.userView.setOnClickListener(new UserItemClickListener(this, userViewHolder, user));
    }

    public static final class UserViewHolder extends RecyclerView.ViewHolder {
        public final View userView;
        public final UserNameTextView userName;
        public final UserAndBrandPictureView userPicture;

        public UserViewHolder(View view) {
            super(view);
            this.userView = view;
            // Each lookup's not-null check throws when the holder is created if the row layout
            // lacks that id.
            View findViewById = view.findViewById(R.id.iv_layout_users_item_user_name);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.i\u2026out_users_item_user_name)");
            this.userName = (UserNameTextView) findViewById;
            View findViewById2 = view.findViewById(R.id.iv_layout_users_item_user_picture);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.i\u2026_users_item_user_picture)");
            this.userPicture = (UserAndBrandPictureView) findViewById2;
        }
    }
}
