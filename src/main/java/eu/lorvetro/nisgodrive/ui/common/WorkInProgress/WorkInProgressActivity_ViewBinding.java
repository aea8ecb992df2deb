/*
 * Looks the back button up in the activity's decor view unless a source view is given, and clears
 * its listener on unbind, which may be called only once.
 */
package eu.lorvetro.nisgodrive.ui.common.WorkInProgress;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.lorvetro.nisgodrive.R;

/**
 * Wires the back button to its click handler. unbind removes it.
 */
public class WorkInProgressActivity_ViewBinding implements Unbinder {
  private WorkInProgressActivity target;

  private View backButtonView;

  public WorkInProgressActivity_ViewBinding(WorkInProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkInProgressActivity_ViewBinding(final WorkInProgressActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the layout has no backButton, so a layout change without it fails
    // at bind time.
    View view = Utils.findRequiredView(source, R.id.backButton, "method 'back'");
    backButtonView = view;
    // ButterKnife's debouncing listener ignores a further click that comes before it re-enables
    // itself, so a quick double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. Clearing the listener lets the button drop its reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
