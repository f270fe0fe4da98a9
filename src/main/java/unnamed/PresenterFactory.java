package unnamed;

import androidx.lifecycle.LiveData;

/** Produces card presenters. */
public interface PresenterFactory {
  /**
   * CardAdapter calls this once per view holder, each time with a new MutableLiveData.
   */
  BaseWidget createPresenter(LiveData sessionProvider);
}
