package net.telvanor.news.authentication;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import java.util.concurrent.atomic.AtomicReference;

import app.core.AccessState;
import app.core.PrefsManager;
import app.remoteconfig.RemoteConfigManager;
import app.repository.AuthRepository;
import app.repository.RemoteConfigRepository;
import executor.AppExecutors;
import kotlin.Unit;
import net.telvanor.news.api.AuthApi;
import net.telvanor.news.data.db.SinclairDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerSupport;

/** The sign-in dialog's view model on the real repository and the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class SignInViewModelTest {

    @Test
    public void aWrongPasswordMapsToThePasswordMismatchError() throws Exception {
        SinclairDb db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SinclairDb.class).build();
        PrefsManager prefs = new PrefsManager(RuntimeEnvironment.getApplication());
        RemoteConfigRepository remoteConfig = new RemoteConfigRepository(new RemoteConfigManager(), prefs);
        AuthRepository authRepository = new AuthRepository(db, ServerSupport.retrofit().create(AuthApi.class), remoteConfig, prefs, new AppExecutors());
        AuthenticationViewModel2 viewModel = new AuthenticationViewModel2(authRepository, new AccessState());
        AuthenticationModel.AuthenticationError mismatch = new AuthenticationModel.AuthenticationError("Wrong password", "Check your password.", "OK");
        AuthenticationModel.AuthenticationError other = new AuthenticationModel.AuthenticationError("Sign-in failed", "Try again later.", "OK");
        viewModel.setAuthentication(new AuthenticationModel(null, new AuthenticationModel.Error(mismatch, other), null));

        AtomicReference<Throwable> failure = new AtomicReference<>();
        viewModel.signIn("reader@example.com", "wrong", () -> Unit.INSTANCE, e -> {
            failure.set(e);
            return Unit.INSTANCE;
        });
        ServerSupport.idleUntil(() -> failure.get() != null);

        assertEquals(mismatch, viewModel.mapError(failure.get()));
    }
}
