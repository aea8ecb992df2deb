/*
 * Binds the single ImageView with id section_name into a SectionsViewHolder's image field and
 * clears it again on unbind. Calling unbind twice throws, because the first call nulls the target
 * reference.
 */
package eu.lorvetro.nisgodrive.ui.stations;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.lorvetro.nisgodrive.R;

public class PetrolAdapter$SectionsViewHolder_ViewBinding implements Unbinder {
  private PetrolAdapter.SectionsViewHolder target;

  public PetrolAdapter$SectionsViewHolder_ViewBinding(PetrolAdapter.SectionsViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.section_name, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    PetrolAdapter.SectionsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
