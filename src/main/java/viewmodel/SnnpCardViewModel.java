package viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

/** State of SnnpCardActivity, which keeps none: the offer reads the stored loyalty card when taken. */
@HiltViewModel
public class SnnpCardViewModel extends ViewModel {

    @Inject
    public SnnpCardViewModel() {
    }
}
