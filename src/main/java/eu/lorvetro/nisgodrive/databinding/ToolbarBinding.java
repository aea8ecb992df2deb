package eu.lorvetro.nisgodrive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding of the toolbar that profile_fragment includes. It holds no views yet: the
 * screen that binds it adds the ones it uses.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ToolbarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToolbarBinding(rootView);
  }
}
