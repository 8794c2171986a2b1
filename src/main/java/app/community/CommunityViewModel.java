/*
 * Holds the interests and session repositories for the community screen's view model. It checks
 * each for null when built and exposes both as public final fields, with no behavior of its own.
 */
package app.community;

import app.data.repository.InterestsRepository;
import app.data.repository.SessionRepository;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CommunityViewModel extends ViewModel {
    public final InterestsRepository communityRepository;
    public final SessionRepository userRepository;

    public CommunityViewModel(final InterestsRepository communityRepository, final SessionRepository userRepository) {
        // Both checks run before either field is assigned, so a null argument throws from the
        // constructor and no partly filled instance is produced.
        Intrinsics.checkParameterIsNotNull(communityRepository, "communityRepository");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        this.communityRepository = communityRepository;
        this.userRepository = userRepository;
    }
}
