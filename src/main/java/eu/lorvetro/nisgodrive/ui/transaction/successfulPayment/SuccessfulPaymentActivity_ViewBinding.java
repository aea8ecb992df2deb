/*
 * Binds the activity's fields and click handlers to views found in a view tree, and clears them
 * again on unbind. The constructor looks up each required view by id, checks its type and stores
 * it on the target. Four views also get debouncing click listeners that call the three smiley
 * handlers and finishTransaction. Those four views are kept in their own fields so that unbind can
 * detach the listeners after nulling the target's fields.
 */
package eu.lorvetro.nisgodrive.ui.transaction.successfulPayment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.ui.custom.CustomToggleButton;

public class SuccessfulPaymentActivity_ViewBinding implements Unbinder {
  private SuccessfulPaymentActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view7f0903c6;

  private View view7f0903c5;

  private View view7f0903c4;

  private View view7f0903b5;

  /**
   * Searches from the window's decor view, so it only finds views once setContentView has
   * installed the layout.
   */
  public SuccessfulPaymentActivity_ViewBinding(SuccessfulPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuccessfulPaymentActivity_ViewBinding(final SuccessfulPaymentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that exception.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.successfulPaymentScroll, "field 'scrollView'", ScrollView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.successfulPaymentContainer, "field 'rootLayout'", ConstraintLayout.class);
    // Looked up untyped first because the same view serves both the field and the click binding;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.successfulPaymentSmileySad, "field 'successfulPaymentSmileySad' and method 'chooseSadSmiley'");
    target.successfulPaymentSmileySad = Utils.castView(view, R.id.successfulPaymentSmileySad, "field 'successfulPaymentSmileySad'", CustomToggleButton.class);
    view7f0903c6 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-loop pass, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSadSmiley();
      }
    });
    view = Utils.findRequiredView(source, R.id.successfulPaymentSmileyNormal, "field 'successfulPaymentSmileyNormal' and method 'chooseNormalSmiley'");
    target.successfulPaymentSmileyNormal = Utils.castView(view, R.id.successfulPaymentSmileyNormal, "field 'successfulPaymentSmileyNormal'", CustomToggleButton.class);
    view7f0903c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseNormalSmiley();
      }
    });
    view = Utils.findRequiredView(source, R.id.successfulPaymentSmileyHappy, "field 'successfulPaymentSmileyHappy' and method 'chooseHappySmiley'");
    target.successfulPaymentSmileyHappy = Utils.castView(view, R.id.successfulPaymentSmileyHappy, "field 'successfulPaymentSmileyHappy'", CustomToggleButton.class);
    view7f0903c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseHappySmiley();
      }
    });
    target.successfulPaymentComment = Utils.findRequiredViewAsType(source, R.id.successfulPaymentComment, "field 'successfulPaymentComment'", EditText.class);
    target.successfulPaymentInfoPrice = Utils.findRequiredViewAsType(source, R.id.successfulPaymentInfoPrice, "field 'successfulPaymentInfoPrice'", TextView.class);
    target.successfulPaymentInfoType = Utils.findRequiredViewAsType(source, R.id.successfulPaymentInfoType, "field 'successfulPaymentInfoType'", TextView.class);
    target.successfulPaymentInfoAmount = Utils.findRequiredViewAsType(source, R.id.successfulPaymentInfoAmount, "field 'successfulPaymentInfoAmount'", TextView.class);
    target.successfulPaymentInfoLocation = Utils.findRequiredViewAsType(source, R.id.successfulPaymentInfoLocation, "field 'successfulPaymentInfoLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.successfulPaymentFinishContainer, "field 'successfulPaymentFinishContainer' and method 'finishTransaction'");
    target.successfulPaymentFinishContainer = Utils.castView(view, R.id.successfulPaymentFinishContainer, "field 'successfulPaymentFinishContainer'", ConstraintLayout.class);
    view7f0903b5 = view;
    // Because of the same debounce, a quick double tap on the finish container calls
    // finishTransaction only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishTransaction();
      }
    });
    target.successfulPaymentEvaluateContainer = Utils.findRequiredViewAsType(source, R.id.successfulPaymentEvaluateContainer, "field 'successfulPaymentEvaluateContainer'", ConstraintLayout.class);
    target.successfulPaymentProgressBar = Utils.findRequiredViewAsType(source, R.id.successfulPaymentProgressBar, "field 'successfulPaymentProgressBar'", ProgressBar.class);
    target.materialCardView = Utils.findRequiredViewAsType(source, R.id.successfulPaymentInfoContainer, "field 'materialCardView'", MaterialCardView.class);
    target.realizedDiscount = Utils.findRequiredViewAsType(source, R.id.successfulPaymentRealizedDiscount, "field 'realizedDiscount'", TextView.class);
    target.totalCostText = Utils.findRequiredViewAsType(source, R.id.successfulPaymentTotalCost, "field 'totalCostText'", TextView.class);
  }

  @Override
  public void unbind() {
    SuccessfulPaymentActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later call fails the check above.
    this.target = null;

    target.scrollView = null;
    target.rootLayout = null;
    target.successfulPaymentSmileySad = null;
    target.successfulPaymentSmileyNormal = null;
    target.successfulPaymentSmileyHappy = null;
    target.successfulPaymentComment = null;
    target.successfulPaymentInfoPrice = null;
    target.successfulPaymentInfoType = null;
    target.successfulPaymentInfoAmount = null;
    target.successfulPaymentInfoLocation = null;
    target.successfulPaymentFinishContainer = null;
    target.successfulPaymentEvaluateContainer = null;
    target.successfulPaymentProgressBar = null;
    target.materialCardView = null;
    target.realizedDiscount = null;
    target.totalCostText = null;

    // Removing each listener drops the anonymous class's reference to the activity from a view
    // that may outlive it.
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
    view7f0903c5.setOnClickListener(null);
    view7f0903c5 = null;
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
  }
}
