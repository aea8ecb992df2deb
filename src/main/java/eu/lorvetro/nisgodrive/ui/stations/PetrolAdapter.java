/*
 * Grid adapter that draws one image per item string and tracks which strings are selected. The
 * activity supplies the item list, a type and the strings chosen earlier. getView picks a normal
 * or highlighted drawable for each item from the type and the selection set. select toggles
 * membership and triggers a redraw, and getSelectedPositions hands the set back to the activity.
 * Selection is kept by item value, so a string counts as selected wherever it appears in the list.
 */
package eu.lorvetro.nisgodrive.ui.stations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.lorvetro.nisgodrive.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PetrolAdapter extends BaseAdapter {

    /**
     * 0 and 2 choose petrol images, 1 and 3 amenity images; below 2 the grid is also selectable,
     * and from 2 up taps are ignored.
     */
    private int type;
    private List<String> sections;
    private Context context;
    /**
     * Holds item strings, not indexes; it starts empty, so a new adapter shows nothing selected
     * until setSelectedPositions is called.
     */
    private Set<String> selectedPositions = new HashSet<>();

    public PetrolAdapter(Context context, List<String> sections, int type) {
        this.sections = sections;
        this.type = type;
        this.context = context;
    }

    /**
     * Toggles the string at position: a present string is removed and an absent one is added, then
     * notifyDataSetChanged makes the grid call getView again so the cell switches drawable.
     * Example with the petrol list: select(4) adds "05501" and its cell shows petrol_5_selected;
     * select(4) again removes it and shows petrol_5. For type 2 or higher neither the toggle nor
     * the redraw happens. position must be within the list, or get throws.
     */
    public void select(int position){
        if (type < 2) {
            if (selectedPositions.contains(sections.get(position))) {
                selectedPositions.remove(sections.get(position));
            } else {
                selectedPositions.add(sections.get(position));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live set, not a copy, so a caller that changes it changes the adapter's
     * selection.
     */
    public Set<String> getSelectedPositions() {
        return selectedPositions;
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public Object getItem(int position) {
        return sections.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift if the list changes.
        return position;
    }

    /**
     * Copies into a fresh set, so later edits to the caller's list do not reach the adapter and
     * duplicates collapse to one entry. Strings absent from sections are kept and later returned
     * by getSelectedPositions. Passing null makes addAll throw.
     */
    public void setSelectedPositions(List<String> selectedPositions) {
        this.selectedPositions = new HashSet<>();
        this.selectedPositions.addAll(selectedPositions);
    }

    /**
     * Reuses the recycled view and its holder, stored as the view's tag, when one is passed;
     * otherwise it inflates grid_row_sections and attaches a new holder. A recycled cell keeps its
     * old background, so each recognized item sets the background in both its selected and its
     * unselected branch.
     */
    @Override
    public View getView(int position, View v, ViewGroup parent) {
        SectionsViewHolder sectionsViewHolder;

        String section = sections.get(position);
        if (v != null) {
            sectionsViewHolder = (SectionsViewHolder) v.getTag();
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            v = inflater.inflate(R.layout.grid_row_sections, parent, false);
            sectionsViewHolder = new SectionsViewHolder(v);
            v.setTag(sectionsViewHolder);
        }

        // Types 0 and 2 show fuel images, types 1 and 3 show amenity images
        switch (type) {
            case 0:
            case 2:
                handlePetrolImages(sectionsViewHolder, sections.get(position));
                break;
            // The last case needs no break. A type outside 0 to 3 sets no background at all.
            case 1:
            case 3:
                handleCoffeeImages(sectionsViewHolder, sections.get(position));

        }

        return v;
    }

    /**
     * Maps each petrol code to its drawable pair, choosing the _selected variant when the code is
     * in the set. Some codes share one pair: "05500" and "05501" both use petrol_5, and "24030"
     * and "21080" both use petrol_10. A code with no case sets no background, so a recycled cell
     * would keep its previous image.
     */
    private void handlePetrolImages(SectionsViewHolder sectionsViewHolder, String item) {
        boolean selected = selectedPositions.contains(item);
        // A switch on a String compares with equals, so codes must match exactly, leading zeros
        // included.
        switch (item) {
            case "06000":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_1_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_1);
                }
                break;
            case "04000":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_2_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_2);
                }
                break;
            case "08000":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_3_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_3);
                }
                break;
            case "07000":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_4_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_4);
                }
                break;
            case "05500":
            case "05501":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_5_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_5);
                }
                break;
            case "05200":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_6_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_6);
                }
                break;
            case "24010":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_7_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_7);
                }
                break;
            case "02810":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_8_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_8);
                }
                break;
            case "94791":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_9_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_9);
                }
                break;
            case "24030":
            case "21080":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_10_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_10);
                }
                break;
            case "05018":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_11_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.petrol_11);
                }
                break;
        }
    }

    /**
     * Uses the same scheme for amenity keys, mapping each one to a coffee drawable pair. The case
     * order differs from the activity's list; for example "driveGo" comes first in the list but
     * uses coffee_14.
     */
    private void handleCoffeeImages(SectionsViewHolder sectionsViewHolder, String item){
        boolean selected = selectedPositions.contains(item);

        switch (item) {
            case "nonStop":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_1_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_1);
                }
                break;
            case "restoran":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_2_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_2);
                }
                break;
            case "kafic":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_3_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_3);
                }
                break;
            case "parking":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_4_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_4);
                }
                break;
            case "perionica":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_5_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_5);
                }
                break;
            case "prodavnica":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_6_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_6);
                }
                break;
            case "bankomat":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_7_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_7);
                }
                break;
            case "menjacnica":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_8_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_8);
                }
                break;
            case "tagUredjaj":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_9_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_9);
                }
                break;
            case "usisivac":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_10_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_10);
                }
                break;
            case "rucnoPranje":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_11_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_11);
                }
                break;
            case "igraliste":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_12_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_12);
                }
                break;
            case "epunjac":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_13_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_13);
                }
                break;
            case "driveGo":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_14_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_14);
                }
                break;
            case "paketomat":
                if (selected) {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_15_selected);
                } else {
                    sectionsViewHolder.image.setBackgroundResource(R.drawable.coffee_15);
                }


        }
    }

    /**
     * Holds the cell's ImageView. It is created once per inflated cell and reused through the view
     * tag, and Butter Knife binds image in the constructor, so the row layout must contain
     * section_name.
     */
    public static class SectionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.section_name)
        ImageView image;

        public SectionsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
