/*
 * Holds the interests and feedback repositories for the profile screen; loadInterests hands an
 * ldap string to the interests repository and returns its LiveData of user interests.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import app.data.repository.FeedbackRepository;
import app.data.repository.InterestsRepository;
import app.data.network.Resource;

import com.talrarix.myhome.data.model.communities.UserInterests;

import androidx.lifecycle.ViewModel;


public final class CommunityViewModel extends ViewModel {
    public final InterestsRepository communityRepository;
    public final FeedbackRepository feedbackRepository;

    public CommunityViewModel(InterestsRepository interestsRepository, FeedbackRepository feedbackRepository2) {
        // Both repositories are required; a null one throws through Intrinsics, naming it.
        if (interestsRepository == null) {
            Intrinsics.checkNotNullParameter(null, "communityRepository");
            throw null;
        } else if (feedbackRepository2 != null) {
            this.communityRepository = interestsRepository;
            this.feedbackRepository = feedbackRepository2;
        } else {
            Intrinsics.checkNotNullParameter(null, "feedbackRepository");
            throw null;
        }
    }

    public final LiveData<Resource<UserInterests>> loadInterests(String str) {
        // A null ldap throws before the repository is reached; nothing is cached here, so each
        // call asks the repository again.
        if (str != null) {
            return this.communityRepository.getUserInterests(str);
        }
        Intrinsics.checkNotNullParameter(null, "ldap");
        throw null;
    }
}
