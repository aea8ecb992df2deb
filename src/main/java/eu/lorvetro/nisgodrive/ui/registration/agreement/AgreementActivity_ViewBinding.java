/*
 * Binds the agreement screen's views and click handlers to an AgreementActivity, and releases them
 * again. The constructor finds each view under the given root and stores it in the activity's
 * field. It keeps the clickable views in private fields and attaches debounced listeners that call
 * the matching activity method. unbind clears the activity's fields and removes those listeners.
 * The one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set. Each binding can be unbound only once, because a second call throws.
 */
package eu.lorvetro.nisgodrive.ui.registration.agreement;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AgreementActivity target;

  /**
   * Each view that gets a click listener is kept in one of these fields, so unbind can still
   * remove its listener after the activity's own fields are cleared.
   */
  private View view7f0900ba;

  private View view7f0900a8;

  private View view7f0900a7;

  private View view7f0900ae;

  private View view7f0900ad;

  private View view7f0900ab;

  private View view7f0900aa;

  private View view7f0900ac;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description string if the id is not
    // under source, so every id bound here must exist in the activity's layout.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    // castView checks the found view against ImageButton and names the field in the error if the
    // type differs.
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    view7f0900ba = view;
    // DebouncingOnClickListener ignores clicks that follow the first one until it is re-enabled on
    // the main thread, so a quick double tap reaches back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step for views that need no
    // listener, so no private view field is kept for the card.
    target.backgroundCardView = Utils.findRequiredViewAsType(source, R.id.cardBackground, "field 'backgroundCardView'", MaterialCardView.class);
    // The accept text is clickable as well; tapping it calls agreementLinkClicked.
    view = Utils.findRequiredView(source, R.id.agreement_accept_text, "field 'agreementAcceptText' and method 'agreementLinkClicked'");
    target.agreementAcceptText = Utils.castView(view, R.id.agreement_accept_text, "field 'agreementAcceptText'", TextView.class);
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementLinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_accept_button, "field 'agreementAcceptButton' and method 'agreementAcceptClick'");
    target.agreementAcceptButton = Utils.castView(view, R.id.agreement_accept_button, "field 'agreementAcceptButton'", MaterialButton.class);
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementAcceptClick();
      }
    });
    // Personalization and deals each use a separate on button and off button, and each button has
    // its own handler; how the two buttons of a pair relate is up to the activity.
    view = Utils.findRequiredView(source, R.id.agreement_personalization_button_on, "field 'agreementPersonalizationButtonOn' and method 'agreementPersonalizationOnButtonClicked'");
    target.agreementPersonalizationButtonOn = Utils.castView(view, R.id.agreement_personalization_button_on, "field 'agreementPersonalizationButtonOn'", MaterialButton.class);
    view7f0900ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementPersonalizationOnButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_personalization_button_off, "field 'agreementPersonalizationButtonOff' and method 'agreementPersonalizationOffButtonClicked'");
    target.agreementPersonalizationButtonOff = Utils.castView(view, R.id.agreement_personalization_button_off, "field 'agreementPersonalizationButtonOff'", MaterialButton.class);
    view7f0900ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementPersonalizationOffButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_deals_button_on, "field 'agreementDealsButtonOn' and method 'agreementDealsOnButtonClicked'");
    target.agreementDealsButtonOn = Utils.castView(view, R.id.agreement_deals_button_on, "field 'agreementDealsButtonOn'", MaterialButton.class);
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementDealsOnButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_deals_button_off, "field 'agreementDealsButtonOff' and method 'agreementDealsOffButtonClicked'");
    target.agreementDealsButtonOff = Utils.castView(view, R.id.agreement_deals_button_off, "field 'agreementDealsButtonOff'", MaterialButton.class);
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementDealsOffButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_next_button, "field 'agreementNextButton' and method 'nextButtonClicked'");
    target.agreementNextButton = Utils.castView(view, R.id.agreement_next_button, "field 'agreementNextButton'", MaterialButton.class);
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonClicked();
      }
    });
    // The spinner is bound without a listener, like the card background.
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    // A second unbind fails here, before the field clearing below runs again on a binding whose
    // view fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view references means the activity no longer holds the bound views
    // after unbind.
    target.backButton = null;
    target.backgroundCardView = null;
    target.agreementAcceptText = null;
    target.agreementAcceptButton = null;
    target.agreementPersonalizationButtonOn = null;
    target.agreementPersonalizationButtonOff = null;
    target.agreementDealsButtonOn = null;
    target.agreementDealsButtonOff = null;
    target.agreementNextButton = null;
    target.spinKitView = null;

    // Each anonymous listener holds the target activity, so removing it drops the view's path back
    // to the activity; the view field is then nulled as well.
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
  }
}
