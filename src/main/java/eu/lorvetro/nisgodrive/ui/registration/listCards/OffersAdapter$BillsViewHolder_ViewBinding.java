/*
 * Finds the five views of an offer row by id inside the given root and stores them in an
 * OffersAdapter.BillsViewHolder. unbind later sets those fields to null. The constructor runs once
 * per holder. unbind can run once, since it clears the holder reference and throws on any second
 * call.
 */
package eu.lorvetro.nisgodrive.ui.registration.listCards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

public class OffersAdapter$BillsViewHolder_ViewBinding implements Unbinder {
  private OffersAdapter.BillsViewHolder target;

  @UiThread
  public OffersAdapter$BillsViewHolder_ViewBinding(OffersAdapter.BillsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view has another
    // class. The field spelled cardBackgrund is bound to the cardBackground id.
    target.cardBackgrund = Utils.findRequiredViewAsType(source, R.id.cardBackground, "field 'cardBackgrund'", MaterialCardView.class);
    target.offerImage = Utils.findRequiredViewAsType(source, R.id.offer_image, "field 'offerImage'", ImageView.class);
    target.offerLabel = Utils.findRequiredViewAsType(source, R.id.offerLabel, "field 'offerLabel'", TextView.class);
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.offersTimeLabel, "field 'timeLabel'", TextView.class);
    target.descriptionLabel = Utils.findRequiredViewAsType(source, R.id.offersDescriptionLabel, "field 'descriptionLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing the holder reference before nulling the fields makes a second unbind
    // fail fast instead of clearing twice.
    OffersAdapter.BillsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackgrund = null;
    target.offerImage = null;
    target.offerLabel = null;
    target.timeLabel = null;
    target.descriptionLabel = null;
  }
}
