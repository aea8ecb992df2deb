/*
 * Shows one tutorial page: its index picks a caption string and a raw video resource, and the
 * video plays whenever the page resumes and stops when the page is stopped. When playback
 * completes, the page reports its index to the hosting TutorialActivity through
 * TutorialActivityListener, which lets the pager move on. The index travels in the fragment
 * arguments so pages the framework recreates keep it.
 */
package eu.lorvetro.nisgodrive.ui.tutorial;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;

import eu.lorvetro.nisgodrive.R;

public class TutorialSingleFragment extends Fragment {

    /**
     * Zero-based page index, 0 to 3 for the pages the adapter creates; reread from the arguments
     * in onCreateView.
     */
    private int position;
    private TutorialActivityListener tutorialActivityListener;
    private MediaController mediaController;

    public TutorialSingleFragment() {
        // The framework recreates the page with this constructor; its position is in the arguments.
    }

    /**
     * The index is kept both in the field and in the "position" argument; only the argument
     * survives recreation.
     */
    public TutorialSingleFragment(int position) {
        this.position = position;
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        setArguments(arguments);
    }

    @BindView(R.id.tutorial_single_bottom_text) TextView bottomText;
    @BindView(R.id.tutorial_video_view) VideoView tutorialVideoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read from the arguments rather than the field, because a fragment rebuilt with the
        // no-argument constructor has its field left at 0; requireArguments throws if no arguments
        // were set.
        position = requireArguments().getInt("position");
        View view = inflater.inflate(R.layout.fragment_tutorial_single, container, false);
        ButterKnife.bind(this, view);

        String bottomTextTmp;
        switch (position) {
            case 0:
                bottomTextTmp = getResources().getString(R.string.tutorial_text_1);
                break;
            case 1:
                bottomTextTmp = getResources().getString(R.string.tutorial_text_2);
                break;
            case 2:
                bottomTextTmp = getResources().getString(R.string.tutorial_text_3);
                break;
            case 3:
                bottomTextTmp = getResources().getString(R.string.tutorial_text_4);
                break;
            // Any index outside 0 to 3 gets an empty caption.
            default:
                bottomTextTmp = "";
                break;
        }

        bottomText.setText(bottomTextTmp);

        //init media controller
        mediaController = new MediaController(getContext());
        //change to next video upon completion of the current one
        tutorialVideoView.setOnCompletionListener(mediaPlayer -> {
            // Gives the activity this page's index once the video finishes, so it can advance or
            // finish.
            tutorialActivityListener.nextScreen(position);
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResume called on position: " + position);
        // tutorial_1 is the fallback for any index without its own case.
        int video_uri = R.raw.tutorial_1;
        switch (position) {
            case 0:
                video_uri = R.raw.tutorial_1;
                break;
            case 1:
                video_uri = R.raw.tutorial_2;
                break;
            case 2:
                video_uri = R.raw.tutorial_3;
                break;
            case 3:
                video_uri = R.raw.tutorial_4;
                break;
        }
        Uri uri = Uri.parse("android.resource://"+getContext().getPackageName()+"/" + video_uri);
        // Playback starts in onResume; ViewPager2's FragmentStateAdapter resumes only the page on
        // screen, so neighbouring pages do not play at the same time.
        playVideo(uri);
    }

    @Override
    public void onStop() {
        super.onStop();
        if ( tutorialVideoView.isPlaying() ) {
            // Stopping here ends playback when the page leaves the screen or the app goes to the
            // background; onResume sets the URI again on return.
            tutorialVideoView.stopPlayback();
        }
    }

    private void playVideo(Uri uri) {
        tutorialVideoView.setVideoURI(uri);
        tutorialVideoView.start();
        // Puts the video's surface above the rest of the window so other views do not cover it.
        tutorialVideoView.setZOrderOnTop(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a TutorialActivity host is kept as the listener that the completion callback uses.
        if(context instanceof TutorialActivity){
            tutorialActivityListener = (TutorialActivity) context;
        }
    }

}
