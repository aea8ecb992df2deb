/*
 * Connects ContactActivity to its layout. The constructor stores the background card in the
 * activity and routes clicks on the three rows to the matching handlers, and unbind reverses all
 * of this exactly once.
 */
package eu.lorvetro.nisgodrive.ui.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  /**
   * The row views are kept only so unbind can detach their click listeners.
   */
  private View callCenterView;

  private View emailContainerView;

  private View fuelingContainerView;

  public ContactActivity_ViewBinding(ContactActivity target) {
    // Without an explicit root, every lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    target.backgroundCardView = Utils.findRequiredViewAsType(source, R.id.contact_background_card, "field 'backgroundCardView'", MaterialCardView.class);
    // A missing id throws at once, with the quoted name in the message, so a layout lacking any of
    // these rows fails as soon as the screen opens.
    view = Utils.findRequiredView(source, R.id.contact_call_center_container, "method 'callCenterClicked'");
    callCenterView = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so one quick double tap opens the dialer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callCenterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_email_container, "method 'emailClicked'");
    emailContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.emailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_fueling_container, "method 'fuelingTutorialClicked'");
    fuelingContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.fuelingTutorialClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundCardView = null;

    callCenterView.setOnClickListener(null);
    callCenterView = null;
    emailContainerView.setOnClickListener(null);
    emailContainerView = null;
    fuelingContainerView.setOnClickListener(null);
    fuelingContainerView = null;
  }
}
