/*
 * Looks up each view that ListCardsActivity needs by its id, checks its type, and stores it in the
 * activity's matching field. Six of those views also get click listeners that call the activity's
 * handlers. Those views are also kept in this object's fields, so unbind can remove their
 * listeners and clear every field it set. Each lookup is required, which means a missing id fails
 * with the description string at bind time rather than later.
 */
package eu.lorvetro.nisgodrive.ui.registration.listCards;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

public class ListCardsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ListCardsActivity target;

  private View view7f0900ba;

  private View view7f090078;

  private View view7f0902e6;

  private View view7f0902ef;

  private View view7f090085;

  private View view7f090087;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public ListCardsActivity_ViewBinding(ListCardsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListCardsActivity_ViewBinding(final ListCardsActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and its click handler, and it appears in the error when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    // castView checks that the view really is an ImageButton before assigning it.
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    // Kept only so that unbind can detach this listener.
    view7f0900ba = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.stepImage = Utils.findRequiredViewAsType(source, R.id.stepImage, "field 'stepImage'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.hero, "field 'header'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.addCardsContainer, "field 'root'", RelativeLayout.class);
    target.addCardsCardList = Utils.findRequiredViewAsType(source, R.id.addCardsCardList, "field 'addCardsCardList'", RecyclerView.class);
    // The field and id names are crossed here: addCardsCardListScrollRelative receives
    // R.id.addCardsCardListScroll, and the next line gives addCardsCardListScroll the Material
    // card.
    target.addCardsCardListScrollRelative = Utils.findRequiredViewAsType(source, R.id.addCardsCardListScroll, "field 'addCardsCardListScrollRelative'", RelativeLayout.class);
    target.addCardsCardListScroll = Utils.findRequiredViewAsType(source, R.id.addCardsCardListScrollMaterial, "field 'addCardsCardListScroll'", MaterialCardView.class);
    // Same crossing here: addCardsNoCardsContainer is the Material card, and
    // addCardsNoCardsContainerRelative is the inner RelativeLayout.
    target.addCardsNoCardsContainer = Utils.findRequiredViewAsType(source, R.id.noCardsInsideScrollMaterial, "field 'addCardsNoCardsContainer'", MaterialCardView.class);
    target.addCardsNoCardsContainerRelative = Utils.findRequiredViewAsType(source, R.id.noCardsInsideScroll, "field 'addCardsNoCardsContainerRelative'", RelativeLayout.class);
    target.noCardsInfoText = Utils.findRequiredViewAsType(source, R.id.noCardsInfoText, "field 'noCardsInfoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addCardsAddButton, "field 'addCardsAddButton' and method 'addCard'");
    target.addCardsAddButton = Utils.castView(view, R.id.addCardsAddButton, "field 'addCardsAddButton'", TextView.class);
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.noCardsAddCard, "field 'noCardsAddCard' and method 'addFirstCard'");
    target.noCardsAddCard = Utils.castView(view, R.id.noCardsAddCard, "field 'noCardsAddCard'", TextView.class);
    view7f0902e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFirstCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.noCardsLaterContainer, "field 'noCardsLaterContainer' and method 'skipAdd'");
    target.noCardsLaterContainer = Utils.castView(view, R.id.noCardsLaterContainer, "field 'noCardsLaterContainer'", ConstraintLayout.class);
    view7f0902ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.addCardsLaterContainer, "field 'addCardsLaterContainer' and method 'addLater'");
    target.addCardsLaterContainer = Utils.castView(view, R.id.addCardsLaterContainer, "field 'addCardsLaterContainer'", ConstraintLayout.class);
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addLater();
      }
    });
    view = Utils.findRequiredView(source, R.id.addCardsNextContainer, "field 'addCardNextButton' and method 'continueRegistration'");
    // The field is named addCardNextButton, but it is bound to R.id.addCardsNextContainer.
    target.addCardNextButton = Utils.castView(view, R.id.addCardsNextContainer, "field 'addCardNextButton'", ConstraintLayout.class);
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueRegistration();
      }
    });
  }

  @Override
  public void unbind() {
    ListCardsActivity target = this.target;
    // Bindings can be cleared only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the activity so that it no longer holds references to the layout.
    target.backButton = null;
    target.stepImage = null;
    target.header = null;
    target.root = null;
    target.addCardsCardList = null;
    target.addCardsCardListScrollRelative = null;
    target.addCardsCardListScroll = null;
    target.addCardsNoCardsContainer = null;
    target.addCardsNoCardsContainerRelative = null;
    target.noCardsInfoText = null;
    target.addCardsAddButton = null;
    target.noCardsAddCard = null;
    target.noCardsLaterContainer = null;
    target.addCardsLaterContainer = null;
    target.addCardNextButton = null;

    // Removes each listener before dropping the stored view, so a later click can no longer reach
    // the activity's handlers.
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
    view7f0902e6.setOnClickListener(null);
    view7f0902e6 = null;
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
