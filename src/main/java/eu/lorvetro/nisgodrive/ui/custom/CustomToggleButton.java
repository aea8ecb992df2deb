/*
 * An image button that keeps a selected flag and redraws its icon for one of three styles: smiley,
 * star or circle. changeState flips the flag and redraws, setState sets it directly, and
 * deselectOthersInGroup clears the selected buttons in an array. The style is passed as a string
 * on each call, so callers must keep passing the same type for a given button.
 */
package eu.lorvetro.nisgodrive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import eu.lorvetro.nisgodrive.R;

public class CustomToggleButton extends ImageButton {


    /**
     * Starts unselected and changes only through changeState and setState.
     */
    private Boolean state = false;
    /**
     * The smiley face drawn when changeState is called with "toggle_smiley"; setSmileyType alone
     * does not redraw.
     */
    private String smileyType = "smiley_normal";

    public CustomToggleButton(Context context, AttributeSet attrs){
        super(context , attrs);
    }

    public void setSmileyType(String sType){
        smileyType = sType;
    }

    /**
     * The flag flips even for an unknown toggleType, in which case the icon stays as it was.
     */
    public void changeState(String toggleType){
        state = !state;
        switch (toggleType) {
            case "toggle_smiley":
                changeSmiley(smileyType);
                break;
            case "toggle_profile":
                if (state) {
                    setImageResource(R.drawable.card_star_selected);
                } else {
                    setImageResource(R.drawable.card_star);
                }
                break;
            case "toggle_buy":
                if (state) {
                    setImageResource(R.drawable.card_circle_selected);
                } else {
                    setImageResource(R.drawable.card_circle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * setState handles no "toggle_smiley" case, so for smileys the flag changes but the icon does
     * not.
     */
    public void setState(String toggleType, boolean _state){
        state = _state;
        switch (toggleType) {
            case "toggle_profile":
                if (state) {
                    setImageResource(R.drawable.card_star_selected);
                } else {
                    setImageResource(R.drawable.card_star);
                }
                break;
            case "toggle_buy":
                if (state) {
                    setImageResource(R.drawable.card_circle_selected);
                } else {
                    setImageResource(R.drawable.card_circle);
                }
            default:
                break;
        }
    }

    /**
     * Uses the parameter, not the field, and draws the selected or plain image for the current
     * flag; an unknown face leaves the icon unchanged.
     */
    public void changeSmiley(String smileyType){
        switch (smileyType) {
            case "smiley_sad":
                if(state){
                    setImageResource(R.drawable.smiley_sad_selected);
                }else {
                    setImageResource(R.drawable.smiley_sad);
                }
                break;
            case "smiley_normal":
                if(state){
                    setImageResource(R.drawable.smiley_normal_selected);
                }else {
                    setImageResource(R.drawable.smiley_normal);
                }
                break;
            case "smiley_happy":
                if(state){
                    setImageResource(R.drawable.smiley_happy_selected);
                }else {
                    setImageResource(R.drawable.smiley_happy);
                }
                break;
            default:
                break;
        }
    }

    public Boolean getState(){
        return state;
    }

    /**
     * Flips every selected button in the array, including this one if present. For example, with
     * only the second of three buttons selected, only the second is turned off and redrawn.
     */
    public void deselectOthersInGroup(CustomToggleButton[] toggleGroup, String toggleType){
        for(CustomToggleButton b : toggleGroup){
            if(b.getState()){
                b.changeState(toggleType);
            }
        }
    }
}
