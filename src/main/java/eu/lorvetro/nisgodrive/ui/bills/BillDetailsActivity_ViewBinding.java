/*
 * Connects BillDetailsActivity's view fields and its back() handler to a layout, and undoes that
 * link on unbind. The two-argument constructor looks up each id, assigns the typed view and
 * attaches a click listener to the back button. The one-argument form searches the activity's
 * decor view, so setContentView must already have run. unbind nulls the target reference and every
 * field and detaches the listener, so a second unbind throws.
 */
package eu.lorvetro.nisgodrive.ui.bills;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

public class BillDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private BillDetailsActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View view7f0900ba;

  public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillDetailsActivity_ViewBinding(final BillDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the description string
    // names the field in that error.
    target.backgroundCardView = Utils.findRequiredViewAsType(source, R.id.background_card_view, "field 'backgroundCardView'", MaterialCardView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.bill_date_text_view, "field 'dateTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.bill_time_text_view, "field 'timeTextView'", TextView.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.bill_number_text, "field 'numberText'", TextView.class);
    target.slipNumberText = Utils.findRequiredViewAsType(source, R.id.bill_slip_number_text, "field 'slipNumberText'", TextView.class);
    target.objectNumberText = Utils.findRequiredViewAsType(source, R.id.bill_object_number_text, "field 'objectNumberText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.bill_object_price_text, "field 'priceText'", TextView.class);
    target.fuelTypeText = Utils.findRequiredViewAsType(source, R.id.bill_object_fuel_type_text, "field 'fuelTypeText'", TextView.class);
    target.quantityText = Utils.findRequiredViewAsType(source, R.id.bill_object_quantity_text, "field 'quantityText'", TextView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.bill_object_location_text, "field 'locationText'", TextView.class);
    target.pointsText = Utils.findRequiredViewAsType(source, R.id.bill_points_text, "field 'pointsText'", TextView.class);
    target.paymentMethodImage = Utils.findRequiredViewAsType(source, R.id.bill_payment_method_image, "field 'paymentMethodImage'", ImageView.class);
    target.loyaltyImage = Utils.findRequiredViewAsType(source, R.id.bill_payment_loyalty_image, "field 'loyaltyImage'", ImageView.class);
    target.paymentMethodName = Utils.findRequiredViewAsType(source, R.id.bill_payment_method_name, "field 'paymentMethodName'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.bill_payment_card_number, "field 'cardNumber'", TextView.class);
    target.loyaltyCardNumber = Utils.findRequiredViewAsType(source, R.id.bill_loyalty_card_number, "field 'loyaltyCardNumber'", TextView.class);
    target.loyaltyCardContainer = Utils.findRequiredViewAsType(source, R.id.bill_loyalty_card_container, "field 'loyaltyCardContainer'", RelativeLayout.class);
    target.paymentCardContainer = Utils.findRequiredViewAsType(source, R.id.bill_payment_card_container, "field 'paymentCardContainer'", RelativeLayout.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.bill_total_text, "field 'totalText'", TextView.class);
    target.discountText = Utils.findRequiredViewAsType(source, R.id.bill_object_discount_text, "field 'discountText'", TextView.class);
    // Looked up as a plain View because only its click is used; the description names the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'back'");
    view7f0900ba = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a quick double
    // tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BillDetailsActivity target = this.target;
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the old layout's views.
    target.backgroundCardView = null;
    target.dateTextView = null;
    target.timeTextView = null;
    target.numberText = null;
    target.slipNumberText = null;
    target.objectNumberText = null;
    target.priceText = null;
    target.fuelTypeText = null;
    target.quantityText = null;
    target.locationText = null;
    target.pointsText = null;
    target.paymentMethodImage = null;
    target.loyaltyImage = null;
    target.paymentMethodName = null;
    target.cardNumber = null;
    target.loyaltyCardNumber = null;
    target.loyaltyCardContainer = null;
    target.paymentCardContainer = null;
    target.totalText = null;
    target.discountText = null;

    // The listener holds target, so removing it stops the view from keeping the activity
    // reachable.
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
  }
}
