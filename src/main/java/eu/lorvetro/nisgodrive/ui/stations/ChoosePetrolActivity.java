/*
 * Shows a grid of selectable items, either the fixed list of petrol codes (type 0) or the list of
 * amenity keys (any other type), and returns the chosen strings to the caller. Choices made
 * earlier arrive in the "petrolArgs" extra and are handed to PetrolAdapter, which owns the
 * selection set and toggles entries on grid taps. Pressing OK copies that set into a "petrolArgs"
 * result extra with RESULT_OK. Cancel and the back button finish without calling setResult, and
 * the system back key does nothing.
 */
package eu.lorvetro.nisgodrive.ui.stations;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.utils.CardViewUtil;

import java.util.ArrayList;
import java.util.Set;

import javax.inject.Inject;

public class ChoosePetrolActivity extends BaseActivity {
    @Inject
    DataManager dataManager;

    @BindView(R.id.grid_view)
    GridView gridView;

    @BindView(R.id.cardBackground)
    MaterialCardView backgroundCardView;

    @BindView(R.id.header_text)
    TextView headerText;

    private PetrolAdapter sectionsAdapter;

    private ArrayList<String> sections;

    /**
     * Starts empty so the adapter gets a usable list even when the launching intent carries no
     * earlier choices.
     */
    private ArrayList<String> alreadySelected = new ArrayList<>();

    @BindView(R.id.backButton)
    ImageButton backButton;

    /**
     * Read from the "type" extra; Bundle.getInt yields 0 when the key is absent, so an intent
     * without that extra shows the petrol list.
     */
    int type = 0;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ChoosePetrolActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_petrol);

        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
            // The extra can be missing, and then the empty default is kept instead of being
            // replaced by null.
            if (getIntent().getStringArrayListExtra("petrolArgs") != null) {
                alreadySelected = getIntent().getStringArrayListExtra("petrolArgs");
            }
        }

        getActivityComponent().inject(this);

        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view; headerText is used right below and would be null without it.
        setUnBinder(ButterKnife.bind(this));

        sections = new ArrayList<>();

        if (type == 0) {
            headerText.setText(R.string.petrol_choose_petrol);
            sections = completePetrolList();
        } else {
            headerText.setText(R.string.petrol_choose_coffee);
            sections = completeCoffeeList();
        }

        // The adapter gets the same type: 0 draws petrol images and 1 draws amenity images, while
        // a type of 2 or more makes select ignore taps.
        sectionsAdapter = new PetrolAdapter(this, sections, type);
        sectionsAdapter.setSelectedPositions(alreadySelected);

        gridView.setAdapter(sectionsAdapter);

        // Example: tapping position 0 of the petrol grid toggles "06000" in the adapter's set and
        // redraws its cell.
        gridView.setOnItemClickListener((adapterView, view, position, id) -> sectionsAdapter.select(position));

        CardViewUtil.setCornerRadius(getApplicationContext(), backgroundCardView);
    }

    private ArrayList<String> completePetrolList() {
        ArrayList<String> list = new ArrayList<>();

        list.add("06000");
        list.add("04000");
        list.add("08000");
        list.add("07000");
        list.add("05501");
        list.add("05200");
        list.add("24010");
        list.add("02810");
        list.add("94791");
        list.add("05018");

        return list;
    }

    private ArrayList<String> completeCoffeeList() {
        ArrayList<String> list = new ArrayList<>();

        list.add("driveGo");
        list.add("nonStop");
        list.add("restoran");
        list.add("kafic");
        list.add("parking");
        list.add("perionica");
        list.add("prodavnica");
        list.add("bankomat");
        list.add("menjacnica");
        list.add("tagUredjaj");
        list.add("usisivac");
        list.add("rucnoPranje");
        list.add("igraliste");
        list.add("epunjac");
        list.add("paketomat");

        return list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the button that back() disables, so it can be pressed again when this screen
        // is shown again.
        backButton.setEnabled(true);
    }

    @OnClick(R.id.backButton)
    void back() {
        // Disabled first so that a second tap before the activity closes cannot call finish again.
        backButton.setEnabled(false);
        finish();
    }

    @OnClick(R.id.petrol_cancel_button)
    void cancel() {
        finish();
    }

    @OnClick(R.id.petrol_ok_button)
    void go() {
        Intent i = new Intent();
        // The set holds item strings, not indexes. Copying it gives HashSet order, not grid order,
        // and keeps any earlier choice that is not in the current list.
        Set<String> petroleumTypesChecked = sectionsAdapter.getSelectedPositions();
        ArrayList<String> petroleumTypesCheckedList = new ArrayList<>();
        for (String selected : petroleumTypesChecked) {
            petroleumTypesCheckedList.add(selected);
        }

        i.putStringArrayListExtra("petrolArgs", petroleumTypesCheckedList);
        setResult(RESULT_OK, i);

        finish();
    }

    /**
     * The empty body means the system back key does nothing, so the screen closes only through its
     * own buttons.
     */
    @Override
    public void onBackPressed() {
    }
}
