/*
 * The constructor assigns the six summary fields and the button from the view tree under source,
 * and routes the button's clicks to pay(). unbind nulls the target and the info fields, then
 * detaches that listener; a second call throws.
 */
package eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

/**
 * Looks up the summary views and wires the continue button. unbind releases all of them.
 */
public class FuelingEndedPrepaidActivity_ViewBinding implements Unbinder {
  private FuelingEndedPrepaidActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View continueView;

  public FuelingEndedPrepaidActivity_ViewBinding(FuelingEndedPrepaidActivity target) {
    // Uses the decor view as the root, so the ids must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public FuelingEndedPrepaidActivity_ViewBinding(final FuelingEndedPrepaidActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a changed layout
    // fails at bind time.
    target.infoContainer = Utils.findRequiredViewAsType(source, R.id.fuelingEndedPrepaidInfoContainer, "field 'infoContainer'", MaterialCardView.class);
    target.infoPrice = Utils.findRequiredViewAsType(source, R.id.fuelingEndedPrepaidInfoPrice, "field 'infoPrice'", TextView.class);
    target.infoType = Utils.findRequiredViewAsType(source, R.id.fuelingEndedPrepaidInfoType, "field 'infoType'", TextView.class);
    target.infoAmount = Utils.findRequiredViewAsType(source, R.id.fuelingEndedPrepaidInfoAmount, "field 'infoAmount'", TextView.class);
    target.infoLocation = Utils.findRequiredViewAsType(source, R.id.fuelingEndedPrepaidInfoLocation, "field 'infoLocation'", TextView.class);
    target.infoTotal = Utils.findRequiredViewAsType(source, R.id.fuelingEndedPrepaidTotal, "field 'infoTotal'", TextView.class);
    // A single lookup feeds both the continueButton field and the pay handler.
    view = Utils.findRequiredView(source, R.id.fuelingEndedPrepaidContinueButton, "field 'continueButton' and method 'pay'");
    target.continueButton = Utils.castView(view, R.id.fuelingEndedPrepaidContinueButton, "field 'continueButton'", MaterialButton.class);
    continueView = view;
    // The listener captures target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  public void unbind() {
    FuelingEndedPrepaidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the check above.
    this.target = null;

    target.infoContainer = null;
    target.infoPrice = null;
    target.infoType = null;
    target.infoAmount = null;
    target.infoLocation = null;
    target.infoTotal = null;

    continueView.setOnClickListener(null);
    continueView = null;
  }
}
