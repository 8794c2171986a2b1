package app.session;

import com.talrarix.myhome.data.model.user.OAuthToken;
import com.talrarix.myhome.data.model.user.UserLogin;

import app.data.network.Result;

import kotlin.coroutines.Continuation;

import retrofit2.Call;

/**
 * Owns the stored OAuth token. refreshToken only builds the call, and the caller chooses how to
 * execute it.
 */
public interface SessionManager {

    Object login(UserLogin userLogin, Continuation<? super Result<OAuthToken>> continuation);

    OAuthToken getToken();

    void saveToken(OAuthToken newToken);

    Call<OAuthToken> refreshToken(String refreshToken);

    void logout();

    String getAuthorizationHeader();
}
