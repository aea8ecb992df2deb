package handlers;

import eu.lorvetro.nisgodrive.db.Offer;

import io.reactivex.functions.Consumer;

import viewmodels.OfferDetailsViewModel;

/** Hands a Room read to its view model (16: the offer read by id). It runs off the main thread. */
public final class ResultHandler implements Consumer<Object> {
    private final int id;
    private final Object model;

    public ResultHandler(int id, Object model) {
        this.id = id;
        this.model = model;
    }

    @Override
    public void accept(Object result) {
        switch (id) {
            case 16:
                ((OfferDetailsViewModel) model).galleryData.postValue((Offer) result);
                break;
        }
    }
}
