/*
 * Presenter for the card list screen that reads stored cards and the default card number from
 * DataManager and writes a new default back. getAllCards flags the stored default on the list it
 * returns, and setDefaultCard saves a 1-based card number that later reads pick up. It keeps its
 * own CompositeDisposable, separate from the one passed to the base class, and clears it on detach
 * or when asked.
 */
package eu.lorvetro.nisgodrive.ui.registration.listCards;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.models.CardData;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class ListCardsPresenter<V extends ListCardsMvpView> extends BasePresenter<V> implements ListCardsMvpPresenter<V> {

    private CompositeDisposable mCompositeDisposable;

    @Inject
    ListCardsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    /**
     * Loads every card and flags the one whose stored 1-based number is the default. For example,
     * a stored default of 2 flags index 1. The stored number must lie between 1 and the list size.
     */
    List<CardData> getAllCards() {
        List<CardData> cardsData = getDataManager().getAllCardsData();
        if (!cardsData.isEmpty()) {
            int defaultCardPosition = getDataManager().getDefaultCardNumber();
            Logger.d("defaultDebug", "default card: "  + defaultCardPosition);
            if (cardsData.size() > 0) {
                cardsData.get(defaultCardPosition - 1).setDefaultCard(true);
            }
        }
        return cardsData;
    }

    /**
     * Saves the default as a 1-based card number, the same numbering that getAllCards reads back.
     */
    void setDefaultCard(int cardNumber) {
        getDataManager().setDefaultCardNumber(cardNumber);
    }

    @Override
    public void addCard() {

    }

    /**
     * Clears subscriptions held by this presenter's own disposable without detaching the view.
     */
    void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
