package eu.lorvetro.nisgodrive.ui.base;

/**
 * What every screen offers its presenter: error and info messages, and the two ways out when the
 * session or the transaction fails. BaseActivity implements all of them.
 */
public interface MvpView {

    void onError(String message);

    void showMessage(String message);

    /**
     * Leaves for the login screen; the caller has already wiped the stored data.
     */
    void openActivityOnTokenExpire();

    void onTransactionErrorGoHome();
}
