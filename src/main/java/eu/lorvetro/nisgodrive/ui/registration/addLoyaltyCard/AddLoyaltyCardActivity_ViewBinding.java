/*
 * Connects AddLoyaltyCardActivity's annotated fields and handlers to its layout, and later undoes
 * that connection. The constructor looks up each view by id and type. It sets click listeners on
 * back, save and later, and text watchers on the card and phone fields that forward the new text
 * to cardNumberEdit and cardPhoneEdit. It keeps the views that carry listeners, so unbind can
 * detach those listeners before clearing every bound field on the activity.
 */
package eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

public class AddLoyaltyCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private AddLoyaltyCardActivity target;

  private View view7f0900ba;

  private View view7f09009b;

  private View view7f090096;

  private View view7f090097;

  /**
   * Watcher instances are stored because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher view7f090097TextWatcher;

  private View view7f090099;

  private TextWatcher view7f090099TextWatcher;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found.
   */
  public AddLoyaltyCardActivity_ViewBinding(AddLoyaltyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLoyaltyCardActivity_ViewBinding(final AddLoyaltyCardActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw an exception naming the field when the id is missing or the
    // view has another type, so a layout mismatch fails at bind time.
    target.root = Utils.findRequiredViewAsType(source, R.id.addLoyaltyCardContainer, "field 'root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    view7f0900ba = view;
    // DebouncingOnClickListener drops a click that follows another too closely, which limits
    // repeated back, save and later calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.stepImage = Utils.findRequiredViewAsType(source, R.id.stepImage, "field 'stepImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addLoyaltyCardSaveButton, "field 'saveButton' and method 'save'");
    target.saveButton = Utils.castView(view, R.id.addLoyaltyCardSaveButton, "field 'saveButton'", TextView.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.addLoyaltyCardNextButtonContent, "field 'laterButton' and method 'addLater'");
    target.laterButton = Utils.castView(view, R.id.addLoyaltyCardNextButtonContent, "field 'laterButton'", ConstraintLayout.class);
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addLater();
      }
    });
    target.backgroundMaterialCard = Utils.findRequiredViewAsType(source, R.id.addLoyaltyCardScroll, "field 'backgroundMaterialCard'", MaterialCardView.class);
    view = Utils.findRequiredView(source, R.id.addLoyaltyCardNumber, "field 'numberField' and method 'cardNumberEdit'");
    target.numberField = Utils.castView(view, R.id.addLoyaltyCardNumber, "field 'numberField'", EditText.class);
    view7f090097 = view;
    // Only onTextChanged forwards anything. The activity receives the whole new text and never
    // sees the start, before and count values.
    view7f090097TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.cardNumberEdit(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090097TextWatcher);
    view = Utils.findRequiredView(source, R.id.addLoyaltyCardPhone, "field 'phoneField' and method 'cardPhoneEdit'");
    target.phoneField = Utils.castView(view, R.id.addLoyaltyCardPhone, "field 'phoneField'", EditText.class);
    view7f090099 = view;
    view7f090099TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.cardPhoneEdit(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090099TextWatcher);
    target.addLoyaltyCardProgressBar = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'addLoyaltyCardProgressBar'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    AddLoyaltyCardActivity target = this.target;
    // A second unbind throws instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.backButton = null;
    target.stepImage = null;
    target.saveButton = null;
    target.laterButton = null;
    target.backgroundMaterialCard = null;
    target.numberField = null;
    target.phoneField = null;
    target.addLoyaltyCardProgressBar = null;

    // Removing the listeners drops the views' references to the handlers, which capture the
    // activity.
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    ((TextView) view7f090097).removeTextChangedListener(view7f090097TextWatcher);
    view7f090097TextWatcher = null;
    view7f090097 = null;
    ((TextView) view7f090099).removeTextChangedListener(view7f090099TextWatcher);
    view7f090099TextWatcher = null;
    view7f090099 = null;
  }
}
