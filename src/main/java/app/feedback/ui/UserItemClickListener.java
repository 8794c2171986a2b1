/*
 * Forwards a tap on a user row to the list adapter's onUserClick with that row's picture view and
 * the bound user; the callback is read at tap time.
 */
package app.feedback.ui;

import android.view.View;

import com.talrarix.myhome.data.model.user.User;

public final class UserItemClickListener implements View.OnClickListener {
    public final UserListAdapter adapter;
    public final UserListAdapter.UserViewHolder userViewHolder;
    public final User user;

    public UserItemClickListener(UserListAdapter userListAdapter, UserListAdapter.UserViewHolder userViewHolder, User user) {
        this.adapter = userListAdapter;
        this.userViewHolder = userViewHolder;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onUserClick.invoke(this.userViewHolder.userPicture, this.user);
    }
}
