package eu.lorvetro.nisgodrive.ui.base;

/**
 * A presenter is attached to its view in the activity's onCreate and detached in onDestroy.
 */
public interface MvpPresenter<V extends MvpView> {

    void onAttach(V mvpView);

    void onDetach();
}
