/*
 * Holds one LiveData of the premium access answer, plus a sign-in check that reads only the
 * UserInfo passed in. setStatus picks setValue or postValue by thread, and reset clears the answer
 * to null through it. getStatusLive serves a distinct-until-changed view, so a repeated answer
 * does not notify again.
 */
package app.core;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import net.telvanor.news.authentication.UserInfo;

import java.util.Date;

/**
 * The signed-in reader's access to premium content: null until the subscription check has
 * answered, then true or false. The null start is a value, so observers combining the status
 * hear it at once. It may be set from any thread; off the main thread the new value reaches
 * getStatus once the main thread has delivered it.
 */
public class AccessState {
  private final MutableLiveData<Boolean> status = new MutableLiveData<>(null);
  /** The status as its observers hear it: once at the start, then on each change only. */
  private final LiveData<Boolean> statusChanges = Transformations.distinctUntilChanged(status);

  /** A reader is signed in while they hold an access token that has not expired. */
  public boolean isAccessValid(UserInfo userInfo) {
    if (userInfo == null || userInfo.getAccessToken() == null) {
      return false;
    }
    Date expirationDate = userInfo.getExpirationDate();
    // A token with no expiration date counts as valid; one that expired a second ago does not.
    return expirationDate == null || expirationDate.after(new Date());
  }

  public Boolean getStatus() {
    return status.getValue();
  }

  public LiveData<Boolean> getStatusLive() {
    return statusChanges;
  }

  /** Set by the subscription check with its answer. */
  public void setStatus(Boolean hasAccess) {
    // LiveData allows setValue only on the main thread; postValue hands the value over, and
    // several posts before delivery leave only the last.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      status.setValue(hasAccess);
    } else {
      status.postValue(hasAccess);
    }
  }

  /** Forgets the answer, as on sign-in and sign-out. */
  public void reset() {
    setStatus(null);
  }
}
