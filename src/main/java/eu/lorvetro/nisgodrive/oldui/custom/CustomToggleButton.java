/*
 * Image button that keeps an on/off state and shows one of two images for that state, chosen by a
 * type string passed to setToggled.
 */
package eu.lorvetro.nisgodrive.oldui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

@SuppressLint("AppCompatCustomView")
public class CustomToggleButton extends ImageButton {
    /**
     * Starts as FALSE in the constructor and changes only through setToggled.
     */
    public Boolean state;

    public CustomToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.state = Boolean.FALSE;
    }

    public void setSmileyType(String type) {
    }

    public Boolean getState() {
        return this.state;
    }

    /**
     * Stores the state first, then picks the image. Only "toggle_profile" and "toggle_buy" change
     * the image; any other type updates the state but leaves the image as it was. A null type
     * throws NullPointerException at equals.
     */
    public final void setToggled(String type, boolean state) {
        this.state = Boolean.valueOf(state);
        if (type.equals("toggle_profile")) {
            if (state) {
                setImageResource(2131165534);
            } else {
                setImageResource(2131165533);
            }
        } else if (type.equals("toggle_buy")) {
            if (state) {
                setImageResource(2131165348);
            } else {
                setImageResource(2131165347);
            }
        }
    }
}
