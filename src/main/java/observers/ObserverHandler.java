/*
 * Fills the offer details screen from an Offer the view model emits. The text fields are set
 * directly, the first image is loaded asynchronously by Picasso, and the barcode is encoded into a
 * 200 by 200 bitmap. The image or barcode step is skipped when its data is missing, leaving
 * whatever that view held before.
 */
package observers;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import eu.lorvetro.nisgodrive.activities.OfferDetailsActivity;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.ActionResponseDtoKt;
import eu.lorvetro.nisgodrive.databinding.ActivityOffersBinding;
import eu.lorvetro.nisgodrive.db.Offer;

import java.util.List;

/**
 * OfferDetailsActivity's view of its view model (5): the offer's name, description, first
 * gallery image and its barcode, drawn as CODE_128 like the built offer screen draws it.
 */
public final class ObserverHandler implements Observer<Object> {
    private final int id;
    /**
     * Typed as Object and cast only inside case 5, so for that id it must be an
     * OfferDetailsActivity.
     */
    private final Object screen;

    public ObserverHandler(int id, Object screen) {
        this.id = id;
        this.screen = screen;
    }

    @Override
    public void onChanged(Object value) {
        switch (id) {
            case 5:
                Offer offer = (Offer) value;
                ActivityOffersBinding binding = ((OfferDetailsActivity) screen).binding;
                binding.offerLabel.setText(offer.name);
                binding.offersDescriptionLabel.setText(offer.description);
                // Both checks are needed: a null or empty images value skips the load, while a
                // non-empty one goes through getActionList and only the first element of the
                // result is loaded.
                if (offer.images != null && !offer.images.isEmpty()) {
                    List<String> images = ActionResponseDtoKt.getActionList(offer.images);
                    Picasso.get().load(images.get(0)).into(binding.offerImage);
                }
                if (offer.barcode != null) {
                    try {
                        // Encoding runs on the thread that delivers LiveData updates, which is the
                        // main thread.
                        Bitmap bitmap = new BarcodeEncoder().createBitmap(
                                new MultiFormatWriter().encode(offer.barcode, BarcodeFormat.CODE_128, 200, 200));
                        binding.imageBarcode.setImageBitmap(bitmap);
                    } catch (WriterException e) {
                        Logger.e(e, "barcode not drawn");
                    }
                }
                break;
        }
    }
}
