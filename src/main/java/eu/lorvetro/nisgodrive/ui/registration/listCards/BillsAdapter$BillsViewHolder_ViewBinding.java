/*
 * Binds and releases the view fields of a bills row holder. The constructor looks up each of the
 * seven views by id in the row's root view and stores it in the matching holder field.
 * Utils.findRequiredViewAsType throws if a view is absent or of another type, naming the field in
 * its message. unbind nulls the same fields.
 */
package eu.lorvetro.nisgodrive.ui.registration.listCards;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

public class BillsAdapter$BillsViewHolder_ViewBinding implements Unbinder {
  private BillsAdapter.BillsViewHolder target;

  public BillsAdapter$BillsViewHolder_ViewBinding(BillsAdapter.BillsViewHolder target, View source) {
    // Kept so unbind can reach the holder's fields later.
    this.target = target;

    target.cardBackgrund = Utils.findRequiredViewAsType(source, R.id.cardBackground, "field 'cardBackgrund'", MaterialCardView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.bill_date_text_view, "field 'dateTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.bill_time_text_view, "field 'timeTextView'", TextView.class);
    target.fuelTextView = Utils.findRequiredViewAsType(source, R.id.bill_fuel_text, "field 'fuelTextView'", TextView.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.bill_location_text, "field 'locationTextView'", TextView.class);
    target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.bill_money_text, "field 'moneyTextView'", TextView.class);
    target.detailsButton = Utils.findRequiredViewAsType(source, R.id.bill_details_button, "field 'detailsButton'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    BillsAdapter.BillsViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBackgrund = null;
    target.dateTextView = null;
    target.timeTextView = null;
    target.fuelTextView = null;
    target.locationTextView = null;
    target.moneyTextView = null;
    target.detailsButton = null;
  }
}
