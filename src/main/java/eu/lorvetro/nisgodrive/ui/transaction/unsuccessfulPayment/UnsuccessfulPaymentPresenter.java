package eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * The declined payment screen sends no request of its own, so its presenter only holds the view
 * between attach and detach.
 */
public class UnsuccessfulPaymentPresenter<V extends UnsuccessfulPaymentMvpView> extends BasePresenter<V>
        implements UnsuccessfulPaymentMvpPresenter<V> {

    @Inject
    UnsuccessfulPaymentPresenter(DataManager dataManager,
                                 SchedulerProvider schedulerProvider,
                                 CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
