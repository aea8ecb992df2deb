package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import dao.OfferDao;
import dao.OfferDao_Impl;

import eu.lorvetro.nisgodrive.db.Offer;

import javax.inject.Inject;

/**
 * State of OfferDetailsActivity. The activity reads the stored offer through offers; the offer
 * read comes back into galleryData.
 */
@HiltViewModel
public class OfferDetailsViewModel extends ViewModel {
    /** The stored offers, read through Room's query callable. */
    public final OfferDao_Impl offers;
    /** The offer the screen shows, with its images and barcode. */
    public final MutableLiveData<Offer> galleryData = new MutableLiveData<>();

    @Inject
    public OfferDetailsViewModel(OfferDao offers) {
        this.offers = (OfferDao_Impl) offers;
    }
}
