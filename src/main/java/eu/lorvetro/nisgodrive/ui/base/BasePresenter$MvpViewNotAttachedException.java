/*
 * Unchecked exception whose only constructor sets a fixed message telling the caller to attach a
 * view through onAttach first.
 */
package eu.lorvetro.nisgodrive.ui.base;

public class BasePresenter$MvpViewNotAttachedException extends RuntimeException {
    public BasePresenter$MvpViewNotAttachedException() {
        super("Please call Presenter.onAttach(MvpView) before requesting data to the Presenter");
    }
}
