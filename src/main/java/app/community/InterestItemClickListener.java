/*
 * Each tap on the grid flips one interest between selected and unselected. The tapped position
 * picks an interest from userInterests, and its id is added to or removed from the activity's
 * selectedInterestIds list, which this listener edits directly. The tapped view is then told the
 * new state.
 */
package app.community;

import android.view.View;
import android.widget.AdapterView;

import com.talrarix.myhome.data.model.communities.Interest;
import com.talrarix.myhome.data.model.communities.UserInterests;
import com.talrarix.myhome.ui.interests.InterestsActivity;

import java.util.List;

/**
 * A tap on an interest of the grid selects it, or unselects it when it was selected; its border shows the state.
 */
public final class InterestItemClickListener implements AdapterView.OnItemClickListener {
    public final UserInterests userInterests;
    public final InterestsActivity activity;

    public InterestItemClickListener(UserInterests userInterests, InterestsActivity activity) {
        this.userInterests = userInterests;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes getAll() directly, so the grid must show interests in that same
        // order.
        Interest interest = userInterests.getAll().get(position);
        List<String> selected = activity.selectedInterestIds;
        // An id already in the list is removed, never added a second time.
        boolean select = !selected.contains(interest.getId());
        if (select) {
            selected.add(interest.getId());
        } else {
            selected.remove(interest.getId());
        }
        ((InterestsActivity.InterestItemView) view).setInterestSelected(select);
    }
}
