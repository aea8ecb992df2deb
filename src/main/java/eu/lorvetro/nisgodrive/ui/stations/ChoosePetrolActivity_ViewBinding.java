/*
 * Butter Knife binding for ChoosePetrolActivity. The constructor looks up each view in the source,
 * stores the back button, card, header and grid in the activity's fields, and attaches debouncing
 * click listeners that call back(), cancel() and go(). unbind() reverses this by nulling those
 * fields and detaching the listeners, and it can succeed only once.
 */
package eu.lorvetro.nisgodrive.ui.stations;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

public class ChoosePetrolActivity_ViewBinding implements Unbinder {
  private ChoosePetrolActivity target;

  /**
   * The button views are kept here, apart from the activity's fields, so that unbind can detach
   * their listeners; the cancel and OK buttons are referenced nowhere else.
   */
  private View backButtonView;

  private View cancelButtonView;

  private View okButtonView;

  public ChoosePetrolActivity_ViewBinding(ChoosePetrolActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePetrolActivity_ViewBinding(final ChoosePetrolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description text
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.backgroundCardView = Utils.findRequiredViewAsType(source, R.id.cardBackground, "field 'backgroundCardView'", MaterialCardView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.petrol_cancel_button, "method 'cancel'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.petrol_ok_button, "method 'go'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go();
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePetrolActivity target = this.target;
    // A second unbind fails at once, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.backgroundCardView = null;
    target.headerText = null;
    target.gridView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
