/*
 * Looks up each view of a card row by its id inside the given root view and stores it in the
 * matching field of a ListCardsAdapter.CardViewHolder, and can later clear those fields again. The
 * constructor does every lookup at once. unbind may then be called once: it drops the holder
 * reference and throws on any second call.
 */
package eu.lorvetro.nisgodrive.ui.registration.listCards;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.ui.custom.CustomToggleButton;

public class ListCardsAdapter$CardViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are being filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ListCardsAdapter.CardViewHolder target;

  @UiThread
  public ListCardsAdapter$CardViewHolder_ViewBinding(ListCardsAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // is not of the requested class, so the row layout must contain every one of these ids.
    target.root = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'root'", RelativeLayout.class);
    target.selectButtonStar = Utils.findRequiredViewAsType(source, R.id.cardCardStar, "field 'selectButtonStar'", CustomToggleButton.class);
    target.selectButtonCircle = Utils.findRequiredViewAsType(source, R.id.cardCardCircle, "field 'selectButtonCircle'", CustomToggleButton.class);
    target.cardCardImage = Utils.findRequiredViewAsType(source, R.id.cardCardImage, "field 'cardCardImage'", ImageView.class);
    target.cardCardTitle = Utils.findRequiredViewAsType(source, R.id.cardCardTitle, "field 'cardCardTitle'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
    target.cardDate = Utils.findRequiredViewAsType(source, R.id.cardDate, "field 'cardDate'", TextView.class);
    target.cardDateText = Utils.findRequiredViewAsType(source, R.id.cardDateText, "field 'cardDateText'", TextView.class);
    // The separator is kept as a plain View, so no class check is made for it.
    target.cardCardSeparator = Utils.findRequiredView(source, R.id.cardCardSeparator, "field 'cardCardSeparator'");
    target.cardCardDeleteText = Utils.findRequiredViewAsType(source, R.id.cardCardDeleteText, "field 'cardCardDeleteText'", TextView.class);
    target.cardCardDeleteButton = Utils.findRequiredViewAsType(source, R.id.cardCardDeleteButton, "field 'cardCardDeleteButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and the field cleared before the views are released, so a
    // second unbind sees null and throws instead of clearing twice.
    ListCardsAdapter.CardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to every row view bound in the constructor.
    target.root = null;
    target.selectButtonStar = null;
    target.selectButtonCircle = null;
    target.cardCardImage = null;
    target.cardCardTitle = null;
    target.cardNumber = null;
    target.cardDate = null;
    target.cardDateText = null;
    target.cardCardSeparator = null;
    target.cardCardDeleteText = null;
    target.cardCardDeleteButton = null;
  }
}
