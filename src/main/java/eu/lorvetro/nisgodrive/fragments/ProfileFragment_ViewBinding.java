/*
 * Links ProfileFragment's annotated fields to the views of its inflated layout, wires the
 * clickable rows to the fragment's handlers, and later undoes both. The constructor looks up each
 * required view by id and casts it to the field's type. For the seven clickable rows it also keeps
 * the view and attaches a debouncing listener that calls the matching fragment method. unbind
 * clears the fragment's fields and detaches those listeners, and can run only once for each
 * binding.
 */
package eu.lorvetro.nisgodrive.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.lorvetro.nisgodrive.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and nulled there, which lets a second unbind call be detected.
   */
  private ProfileFragment target;

  /**
   * Each ClickTarget field keeps the view that got a listener, so unbind can remove the listener
   * after the fragment's own field has been cleared.
   */
  private View profileHomeInfoContainerClickTarget;

  private View profileHomePinLayoutClickTarget;

  private View profileHomeCardLayoutClickTarget;

  private View profileHomeLoyaltyLayoutClickTarget;

  private View profileHomeUserConditionsLayoutClickTarget;

  private View profileHomeJobConditionsLayoutClickTarget;

  private View contactLayoutClickTarget;

  /**
   * Runs when ButterKnife.bind(this, rootView) is called in onCreateView. Every lookup is
   * required: a missing id or a view of the wrong class throws, and the message names the field
   * and, for rows, the method.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // backButton and profileHomeArrow are only assigned here and get no listener from this
    // binding.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageButton.class);
    target.profileHomeArrow = Utils.findRequiredViewAsType(source, R.id.profileHomeArrow, "field 'profileHomeArrow'", ImageView.class);
    View view;
    // A clickable row is first found as a plain View, so the same reference can hold the listener,
    // and is then cast to ConstraintLayout for the field.
    view = Utils.findRequiredView(source, R.id.profileHomeInfoContainer, "field 'profileHomeInfoContainer' and method 'goToUserInfo'");
    target.profileHomeInfoContainer = Utils.castView(view, R.id.profileHomeInfoContainer, "field 'profileHomeInfoContainer'", ConstraintLayout.class);
    profileHomeInfoContainerClickTarget = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a fast
    // double tap calls goToUserInfo once; the handler's own setEnabled(false) covers later taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.profileHomePinLayout, "field 'profileHomePinLayout' and method 'goToChangePin'");
    target.profileHomePinLayout = Utils.castView(view, R.id.profileHomePinLayout, "field 'profileHomePinLayout'", ConstraintLayout.class);
    profileHomePinLayoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToChangePin();
      }
    });
    view = Utils.findRequiredView(source, R.id.profileHomeCardLayout, "field 'profileHomeCardLayout' and method 'goToCards'");
    target.profileHomeCardLayout = Utils.castView(view, R.id.profileHomeCardLayout, "field 'profileHomeCardLayout'", ConstraintLayout.class);
    profileHomeCardLayoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToCards();
      }
    });
    view = Utils.findRequiredView(source, R.id.profileHomeLoyaltyLayout, "field 'profileHomeLoyaltyLayout' and method 'goToLoyaltyCards'");
    target.profileHomeLoyaltyLayout = Utils.castView(view, R.id.profileHomeLoyaltyLayout, "field 'profileHomeLoyaltyLayout'", ConstraintLayout.class);
    profileHomeLoyaltyLayoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToLoyaltyCards();
      }
    });
    view = Utils.findRequiredView(source, R.id.profileHomeUserConditionsLayout, "field 'profileHomeUserConditionsLayout' and method 'goToConditions1'");
    target.profileHomeUserConditionsLayout = Utils.castView(view, R.id.profileHomeUserConditionsLayout, "field 'profileHomeUserConditionsLayout'", ConstraintLayout.class);
    profileHomeUserConditionsLayoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToConditions1();
      }
    });
    view = Utils.findRequiredView(source, R.id.profileHomeJobConditionsLayout, "field 'profileHomeJobConditionsLayout' and method 'goToConditions2'");
    target.profileHomeJobConditionsLayout = Utils.castView(view, R.id.profileHomeJobConditionsLayout, "field 'profileHomeJobConditionsLayout'", ConstraintLayout.class);
    profileHomeJobConditionsLayoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToConditions2();
      }
    });
    view = Utils.findRequiredView(source, R.id.contactLayout, "field 'contactLayout' and method 'goToContact'");
    target.contactLayout = Utils.castView(view, R.id.contactLayout, "field 'contactLayout'", ConstraintLayout.class);
    contactLayoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToContact();
      }
    });
    // These text views and the image only receive field values and have no click handling.
    target.profileHomeName = Utils.findRequiredViewAsType(source, R.id.profileHomeName, "field 'profileHomeName'", TextView.class);
    target.profileHomeEmail = Utils.findRequiredViewAsType(source, R.id.profileHomeEmail, "field 'profileHomeEmail'", TextView.class);
    target.profileHomePhone = Utils.findRequiredViewAsType(source, R.id.profileHomePhone, "field 'profileHomePhone'", TextView.class);
    target.profileVersionText = Utils.findRequiredViewAsType(source, R.id.profileVersionText, "field 'profileVersionText'", TextView.class);
    target.profileHomeImage = Utils.findRequiredViewAsType(source, R.id.profileHomeImage, "field 'profileHomeImage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // target is nulled before any other step, so a second call finds null here and throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view hierarchy; after this,
    // any code that reads them gets null until a new binding assigns them.
    target.backButton = null;
    target.profileHomeArrow = null;
    target.profileHomeInfoContainer = null;
    target.profileHomePinLayout = null;
    target.profileHomeCardLayout = null;
    target.profileHomeLoyaltyLayout = null;
    target.profileHomeUserConditionsLayout = null;
    target.profileHomeJobConditionsLayout = null;
    target.contactLayout = null;
    target.profileHomeName = null;
    target.profileHomeEmail = null;
    target.profileHomePhone = null;
    target.profileVersionText = null;
    target.profileHomeImage = null;

    // Listeners are removed through the stored views rather than the fragment fields, which were
    // set to null just above.
    profileHomeInfoContainerClickTarget.setOnClickListener(null);
    profileHomeInfoContainerClickTarget = null;
    profileHomePinLayoutClickTarget.setOnClickListener(null);
    profileHomePinLayoutClickTarget = null;
    profileHomeCardLayoutClickTarget.setOnClickListener(null);
    profileHomeCardLayoutClickTarget = null;
    profileHomeLoyaltyLayoutClickTarget.setOnClickListener(null);
    profileHomeLoyaltyLayoutClickTarget = null;
    profileHomeUserConditionsLayoutClickTarget.setOnClickListener(null);
    profileHomeUserConditionsLayoutClickTarget = null;
    profileHomeJobConditionsLayoutClickTarget.setOnClickListener(null);
    profileHomeJobConditionsLayoutClickTarget = null;
    contactLayoutClickTarget.setOnClickListener(null);
    contactLayoutClickTarget = null;
  }
}
