/*
 * Binds the offer details screen's views by id under the given root into public final fields for
 * OfferDetailsActivity. The header is a back bar wrapped by LayoutBackBarBinding.bind. The tag is
 * cleared and setRootTag and invalidateAll run after the lookups.
 */
package eu.lorvetro.nisgodrive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import eu.lorvetro.nisgodrive.R;

/**
 * The binding of layout activity_offers: the views OfferDetailsActivity uses. The layout binds no
 * variables, so there is nothing to execute.
 */
public class ActivityOffersBinding extends NoVariableBinding {
    @NonNull
    public final LayoutBackBarBinding header;
    @NonNull
    public final ImageView offerImage;
    @NonNull
    public final TextView offerLabel;
    @NonNull
    public final TextView offersDescriptionLabel;
    @NonNull
    public final ImageView imageBarcode;

    public ActivityOffersBinding(@NonNull View root) {
        super(root);
        this.header = LayoutBackBarBinding.bind(root.findViewById(R.id.header));
        // The id here is offer_image, in snake case, while the field and the other ids are camel
        // case, so renaming the layout id means changing this line.
        this.offerImage = root.findViewById(R.id.offer_image);
        this.offerLabel = root.findViewById(R.id.offerLabel);
        this.offersDescriptionLabel = root.findViewById(R.id.offersDescriptionLabel);
        this.imageBarcode = root.findViewById(R.id.imageBarcode);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
