/*
 * Connects the loyalty card layout to LoyaltyCardActivity. The constructor stores nine required
 * views in the activity's non-private fields and wires back, askDelete, addCard and next to their
 * views' clicks. The four clicked views are kept here so unbind can remove their listeners. unbind
 * is allowed once and throws on a second call.
 */
package eu.lorvetro.nisgodrive.ui.registration.loyaltyCard;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

/**
 * Looks up each bound view in the activity layout and attaches the click handlers. unbind releases
 * all of them.
 */
public class LoyaltyCardActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the already-cleared marker checked at the start of unbind.
   */
  private LoyaltyCardActivity target;

  private View backButtonView;

  private View deleteButtonView;

  private View addButtonView;

  private View nextButtonView;

  public LoyaltyCardActivity_ViewBinding(LoyaltyCardActivity target) {
    // Looks up views in the window's decor view, so this must only be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoyaltyCardActivity_ViewBinding(final LoyaltyCardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming the quoted field, and castView fails on a
    // view of another type, so the layout and the fields must agree.
    target.root = Utils.findRequiredViewAsType(source, R.id.loyaltyCardContainer, "field 'root'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    backButtonView = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.stepImage = Utils.findRequiredViewAsType(source, R.id.stepImage, "field 'stepImage'", ImageView.class);
    target.backgroundCardView = Utils.findRequiredViewAsType(source, R.id.loyaltyCardBackground, "field 'backgroundCardView'", MaterialCardView.class);
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.loyaltyCardLayout, "field 'cardLayout'", ConstraintLayout.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.loyaltyCardNumber, "field 'cardNumber'", TextView.class);
    // A delete tap only opens the confirmation through askDelete; the request itself is sent from
    // deleteCard.
    view = Utils.findRequiredView(source, R.id.loyaltyCardDeleteButton, "field 'deleteButton' and method 'askDelete'");
    target.deleteButton = Utils.castView(view, R.id.loyaltyCardDeleteButton, "field 'deleteButton'", TextView.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.askDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.loyaltyCardAddButton, "field 'addButton' and method 'addCard'");
    target.addButton = Utils.castView(view, R.id.loyaltyCardAddButton, "field 'addButton'", MaterialButton.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.loyaltyCardNextButton, "field 'nextButton' and method 'next'");
    target.nextButton = Utils.castView(view, R.id.loyaltyCardNextButton, "field 'nextButton'", ConstraintLayout.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    LoyaltyCardActivity target = this.target;
    // A second unbind call throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the activity's view fields are null, so activity code that runs later must not use
    // them.
    target.root = null;
    target.backButton = null;
    target.stepImage = null;
    target.backgroundCardView = null;
    target.cardLayout = null;
    target.cardNumber = null;
    target.deleteButton = null;
    target.addButton = null;
    target.nextButton = null;

    // The anonymous listeners hold the activity; removing them drops the views' references to it.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
