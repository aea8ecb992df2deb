/*
 * Binds the CreateUserActivity's views to its fields and wires its listeners, then undoes both in
 * unbind. The constructor looks up each view in the source root and assigns the typed field. It
 * attaches click listeners that call back and createUser and a text watcher that calls
 * emailTextChanged, keeping those three views so unbind can detach them. unbind clears every field
 * and listener and can run only once.
 */
package eu.lorvetro.nisgodrive.ui.registration.createUser;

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

public class CreateUserActivity_ViewBinding implements Unbinder {
  private CreateUserActivity target;

  private View view7f0900ba;

  private View view7f0901bc;

  private TextWatcher view7f0901bcTextWatcher;

  private View view7f0901c1;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's layout can be
   * found.
   */
  public CreateUserActivity_ViewBinding(CreateUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateUserActivity_ViewBinding(final CreateUserActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised if the id is not found or has the
    // wrong type.
    target.createUserContainer = Utils.findRequiredViewAsType(source, R.id.createUserContainer, "field 'createUserContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    // The back button is kept in view7f0900ba so unbind can remove its click listener.
    view7f0900ba = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.stepImage = Utils.findRequiredViewAsType(source, R.id.stepImage, "field 'stepImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.createUserEmail, "field 'createUserEmail' and method 'emailTextChanged'");
    target.createUserEmail = Utils.castView(view, R.id.createUserEmail, "field 'createUserEmail'", EditText.class);
    view7f0901bc = view;
    // Only onTextChanged forwards; the before and after callbacks are empty, so emailTextChanged
    // runs once per edit with the new text.
    view7f0901bcTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.emailTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901bcTextWatcher);
    target.title = Utils.findRequiredViewAsType(source, R.id.createUserTitle, "field 'title'", TextView.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.createUserInfoText, "field 'bottomText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.createUserNextButton, "field 'createUserNextButton' and method 'createUser'");
    target.createUserNextButton = Utils.castView(view, R.id.createUserNextButton, "field 'createUserNextButton'", ConstraintLayout.class);
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createUser();
      }
    });
    target.createUserButtonLateArrow = Utils.findRequiredViewAsType(source, R.id.createUserButtonLateArrow, "field 'createUserButtonLateArrow'", ImageView.class);
    target.createUserButtonLaterText = Utils.findRequiredViewAsType(source, R.id.createUserButtonLaterText, "field 'createUserButtonLaterText'", TextView.class);
    target.backgroundCardView = Utils.findRequiredViewAsType(source, R.id.cardContent, "field 'backgroundCardView'", MaterialCardView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    CreateUserActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are nulled.
    this.target = null;

    target.createUserContainer = null;
    target.backButton = null;
    target.stepImage = null;
    target.createUserEmail = null;
    target.title = null;
    target.bottomText = null;
    target.createUserNextButton = null;
    target.createUserButtonLateArrow = null;
    target.createUserButtonLaterText = null;
    target.backgroundCardView = null;
    target.spinKitView = null;

    // Listeners are detached so the views no longer hold the activity through the anonymous
    // classes that capture target.
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    ((TextView) view7f0901bc).removeTextChangedListener(view7f0901bcTextWatcher);
    view7f0901bcTextWatcher = null;
    view7f0901bc = null;
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
  }
}
