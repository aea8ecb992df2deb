/*
 * Wires ScanFailedActivity's annotated fields to views in its layout and routes taps on the done
 * button to buttonClick; unbind undoes this. Each lookup is required, so a missing id or a wrong
 * view type fails the binding, and the error message carries the quoted field description.
 */
package eu.lorvetro.nisgodrive.ui.transaction.scanCode;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

public class ScanFailedActivity_ViewBinding implements Unbinder {
  private ScanFailedActivity target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View view7f090359;

  public ScanFailedActivity_ViewBinding(ScanFailedActivity target) {
    // With no root view given, lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ScanFailedActivity_ViewBinding(final ScanFailedActivity target, View source) {
    this.target = target;

    View view;
    target.scanFailedTitle = Utils.findRequiredViewAsType(source, R.id.scan_failed_title, "field 'scanFailedTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan_failed_button, "field 'doneButton' and method 'buttonClick'");
    target.doneButton = Utils.castView(view, R.id.scan_failed_button, "field 'doneButton'", Button.class);
    view7f090359 = view;
    // The debouncing listener collapses taps that arrive in quick succession into one buttonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick();
      }
    });
    target.bodyText = Utils.findRequiredViewAsType(source, R.id.scanContentText, "field 'bodyText'", TextView.class);
    target.bottomCardView = Utils.findRequiredViewAsType(source, R.id.bottom_card_view, "field 'bottomCardView'", CardView.class);
    target.backgroundCardView = Utils.findRequiredViewAsType(source, R.id.loginScroll, "field 'backgroundCardView'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    ScanFailedActivity target = this.target;
    // A second unbind fails here because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanFailedTitle = null;
    target.doneButton = null;
    target.bodyText = null;
    target.bottomCardView = null;
    target.backgroundCardView = null;

    view7f090359.setOnClickListener(null);
    view7f090359 = null;
  }
}
