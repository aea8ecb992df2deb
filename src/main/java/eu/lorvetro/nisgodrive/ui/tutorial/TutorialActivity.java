/*
 * Runs the in-app tutorial: a welcome panel shows first, and its next button swaps it for a
 * ViewPager2 of four video pages with a dot indicator. Each page is a TutorialSingleFragment that
 * calls nextScreen when its video ends, which turns to the following page or closes the activity
 * after the last one. ButterKnife wires the views and clicks in onCreate, and the members injector
 * fills the DataManager field.
 */
package eu.lorvetro.nisgodrive.ui.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.CardViewUtil;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator3;

public class TutorialActivity extends FragmentActivity implements TutorialActivityListener {

    /**
     * The page count the adapter reports; nextScreen's last index of 3 and the fragment's cases 0
     * to 3 stay in step with it.
     */
    private static final int NUM_PAGES = 4;
    ScreenSlidePagerAdapter pagerAdapter;
    @Inject DataManager dataManager;
    @BindView(R.id.pager_container) RelativeLayout pagerContainer;
    @BindView(R.id.welcome_container) RelativeLayout welcomeContainer;
    @BindView(R.id.agreement_background_card) MaterialCardView backgroundCardView;
    @BindView(R.id.pager_indicator) CircleIndicator3 circleIndicator;
    @BindView(R.id.tutorial_pager) ViewPager2 viewPager;


    public static Intent getStartIntent(Context context) {
        return new Intent(context, TutorialActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView, because required views are looked up in
        // the inflated layout; initUI then relies on the bound fields being non-null.
        setContentView(R.layout.activity_tutorial);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        CardViewUtil.setCornerRadius(getApplicationContext(), backgroundCardView);
        pagerAdapter = new ScreenSlidePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        circleIndicator.setViewPager(viewPager);
    }

    @OnClick(R.id.backButton)
    void back(){
        finish();
    }

    @OnClick(R.id.tutorial_next_button)
    protected void nextButtonClicked() {
        // Only visibility is toggled; the pager was already filled in initUI and stays hidden
        // until now, so it appears on its first page.
        pagerContainer.setVisibility(View.VISIBLE);
        welcomeContainer.setVisibility(View.GONE);
    }

    @Override
    public void nextScreen(int position) {
        // position is the zero-based page that just finished; with four pages, 0 to 2 advance (a
        // video ending on page 1 shows page 2) and 3, the last page, closes the tutorial.
        if (position < 3) {
            viewPager.setCurrentItem(position + 1);
        } else {
            finish();
        }
    }

    private class ScreenSlidePagerAdapter extends FragmentStateAdapter {
        public ScreenSlidePagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int position) {
            // Each page gets its index, which the fragment uses to choose its caption and video.
            return new TutorialSingleFragment(position);
        }

        @Override
        public int getItemCount() {
            return NUM_PAGES;
        }
    }
}
