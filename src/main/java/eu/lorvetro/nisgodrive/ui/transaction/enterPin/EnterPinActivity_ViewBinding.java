/*
 * Connects EnterPinActivity's fields and handlers to views in its layout. The constructor looks up
 * each required view, casts it, stores it on the activity and attaches listeners, and unbind
 * undoes all of this. Back, Next and Forgotten clicks go through debouncing listeners to back(),
 * next() and forgottenPin(), and edits to the PIN field go to textChanged. The view7f0a… fields
 * keep the views whose listeners unbind must remove.
 */
package eu.lorvetro.nisgodrive.ui.transaction.enterPin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.lorvetro.nisgodrive.R;

public class EnterPinActivity_ViewBinding implements Unbinder {
  private EnterPinActivity target;

  private View view7f0a0096;

  private View view7f0a00a6;

  private View view7f0a00a4;

  private TextWatcher view7f0a00a5TextWatcher;

  private View view7f0a00a5;

  public EnterPinActivity_ViewBinding(EnterPinActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public EnterPinActivity_ViewBinding(final EnterPinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and its message names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    view7f0a0096 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one handled
    // through such a listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.enterPinContainer, "field 'rootView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.enterPinNextButton, "field 'enterPinNextButton' and method 'next'");
    target.enterPinNextButton = Utils.castView(view, R.id.enterPinNextButton, "field 'enterPinNextButton'", Button.class);
    view7f0a00a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.enterPinForgottenButton, "field 'enterPinForgottenButton' and method 'forgottenPin'");
    target.enterPinForgottenButton = Utils.castView(view, R.id.enterPinForgottenButton, "field 'enterPinForgottenButton'", Button.class);
    view7f0a00a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgottenPin();
      }
    });
    view = Utils.findRequiredView(source, R.id.enterPinInsertPin, "field 'enterPinInsertPin' and method 'textChanged'");
    target.enterPinInsertPin = Utils.castView(view, R.id.enterPinInsertPin, "field 'enterPinInsertPin'", EditText.class);
    view7f0a00a5 = view;
    // Only onTextChanged is forwarded. Its CharSequence is the field's whole current text, so
    // textChanged sees the full length.
    view7f0a00a5TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a00a5TextWatcher);
    // The progress bar has no listener, so it needs no stored view reference for unbind.
    target.enterPinProgressBar = Utils.findRequiredViewAsType(source, R.id.enterPinProgressBar, "field 'enterPinProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EnterPinActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, hideLoader's null check sees no progress bar.
    target.backButton = null;
    target.rootView = null;
    target.enterPinNextButton = null;
    target.enterPinForgottenButton = null;
    target.enterPinInsertPin = null;
    target.enterPinProgressBar = null;

    // Listeners are removed through the stored view references, because the activity's fields were
    // just nulled.
    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
    view7f0a00a6.setOnClickListener(null);
    view7f0a00a6 = null;
    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
    ((TextView) view7f0a00a5).removeTextChangedListener(view7f0a00a5TextWatcher);
    view7f0a00a5TextWatcher = null;
    view7f0a00a5 = null;
  }
}
