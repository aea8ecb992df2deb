/*
 * Finds each annotated view of ProfileHomeActivity under a root view, casts it to the field's type
 * and stores it in the activity. It also attaches a debounced click listener to the seven views
 * that have @OnClick handlers, each forwarding to the matching activity method. The one-argument
 * constructor takes the window's decor view as root, so it only works after setContentView. unbind
 * reverses all of this and throws on a second call.
 */
package eu.lorvetro.nisgodrive.ui.profile.profileHome;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.lorvetro.nisgodrive.R;

public class ProfileHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, and that null is how a repeated unbind is detected.
   */
  private ProfileHomeActivity target;

  /**
   * Holds the backButton view, and each field below holds one other clickable view, so that unbind
   * can still remove the listeners after the activity's fields are nulled.
   */
  private View view7f0900ba;

  private View view7f090321;

  private View view7f09032b;

  private View view7f090319;

  private View view7f090327;

  private View view7f090337;

  private View view7f090323;

  public ProfileHomeActivity_ViewBinding(ProfileHomeActivity target) {
    // Delegates with the decor view as root; the content view must already be set for the lookups
    // to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileHomeActivity_ViewBinding(final ProfileHomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    // Throws if the found view is not an ImageButton, so the layout and field type must agree.
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    view7f0900ba = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled on the main thread, which adds to the setEnabled(false) each
    // handler does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The arrow has no click handler, so it is only looked up and cast.
    target.profileHomeArrow = Utils.findRequiredViewAsType(source, R.id.profileHomeArrow, "field 'profileHomeArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.profileHomeInfoContainer, "field 'profileHomeInfoContainer' and method 'goToUserInfo'");
    target.profileHomeInfoContainer = Utils.castView(view, R.id.profileHomeInfoContainer, "field 'profileHomeInfoContainer'", ConstraintLayout.class);
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.profileHomePinLayout, "field 'profileHomePinLayout' and method 'goToChangePin'");
    target.profileHomePinLayout = Utils.castView(view, R.id.profileHomePinLayout, "field 'profileHomePinLayout'", ConstraintLayout.class);
    view7f09032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToChangePin();
      }
    });
    view = Utils.findRequiredView(source, R.id.profileHomeCardLayout, "field 'profileHomeCardLayout' and method 'goToCards'");
    target.profileHomeCardLayout = Utils.castView(view, R.id.profileHomeCardLayout, "field 'profileHomeCardLayout'", ConstraintLayout.class);
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCards();
      }
    });
    view = Utils.findRequiredView(source, R.id.profileHomeLoyaltyLayout, "field 'profileHomeLoyaltyLayout' and method 'goToLoyaltyCards'");
    target.profileHomeLoyaltyLayout = Utils.castView(view, R.id.profileHomeLoyaltyLayout, "field 'profileHomeLoyaltyLayout'", ConstraintLayout.class);
    view7f090327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLoyaltyCards();
      }
    });
    view = Utils.findRequiredView(source, R.id.profileHomeUserConditionsLayout, "field 'profileHomeUserConditionsLayout' and method 'goToConditions1'");
    target.profileHomeUserConditionsLayout = Utils.castView(view, R.id.profileHomeUserConditionsLayout, "field 'profileHomeUserConditionsLayout'", ConstraintLayout.class);
    view7f090337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToConditions1();
      }
    });
    view = Utils.findRequiredView(source, R.id.profileHomeJobConditionsLayout, "field 'profileHomeJobConditionsLayout' and method 'goToConditions2'");
    target.profileHomeJobConditionsLayout = Utils.castView(view, R.id.profileHomeJobConditionsLayout, "field 'profileHomeJobConditionsLayout'", ConstraintLayout.class);
    view7f090323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToConditions2();
      }
    });
    // The text and image views are display only and get no listeners.
    target.profileHomeName = Utils.findRequiredViewAsType(source, R.id.profileHomeName, "field 'profileHomeName'", TextView.class);
    target.profileHomeEmail = Utils.findRequiredViewAsType(source, R.id.profileHomeEmail, "field 'profileHomeEmail'", TextView.class);
    target.profileHomePhone = Utils.findRequiredViewAsType(source, R.id.profileHomePhone, "field 'profileHomePhone'", TextView.class);
    target.profileHomeImage = Utils.findRequiredViewAsType(source, R.id.profileHomeImage, "field 'profileHomeImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileHomeActivity target = this.target;
    // A second unbind fails loudly rather than calling setOnClickListener on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    target.backButton = null;
    target.profileHomeArrow = null;
    target.profileHomeInfoContainer = null;
    target.profileHomePinLayout = null;
    target.profileHomeCardLayout = null;
    target.profileHomeLoyaltyLayout = null;
    target.profileHomeUserConditionsLayout = null;
    target.profileHomeJobConditionsLayout = null;
    target.profileHomeName = null;
    target.profileHomeEmail = null;
    target.profileHomePhone = null;
    target.profileHomeImage = null;

    // Listeners are removed through the stored views because the activity's fields were nulled
    // above; the order of these two blocks depends on that.
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f090327.setOnClickListener(null);
    view7f090327 = null;
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
  }
}
