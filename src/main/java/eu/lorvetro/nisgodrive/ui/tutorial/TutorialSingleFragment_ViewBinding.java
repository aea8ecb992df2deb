/*
 * Binds TutorialSingleFragment's caption TextView and VideoView from the page view it inflated,
 * each lookup throwing if the id is missing or has another type; unbind clears both fields and
 * throws if called a second time.
 */
package eu.lorvetro.nisgodrive.ui.tutorial;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.lorvetro.nisgodrive.R;

public class TutorialSingleFragment_ViewBinding implements Unbinder {
  private TutorialSingleFragment target;

  /**
   * source is the view passed to ButterKnife.bind in onCreateView, so a fresh binding is made each
   * time the page view is inflated.
   */
  public TutorialSingleFragment_ViewBinding(TutorialSingleFragment target, View source) {
    this.target = target;

    target.bottomText = Utils.findRequiredViewAsType(source, R.id.tutorial_single_bottom_text, "field 'bottomText'", TextView.class);
    target.tutorialVideoView = Utils.findRequiredViewAsType(source, R.id.tutorial_video_view, "field 'tutorialVideoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    TutorialSingleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomText = null;
    target.tutorialVideoView = null;
  }
}
