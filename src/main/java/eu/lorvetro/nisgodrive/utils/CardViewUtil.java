/*
 * Gives a MaterialCardView rounded top corners and square bottom corners, using the
 * card_view_radius dimension for the rounding and keeping the rest of the card's current shape.
 */
package eu.lorvetro.nisgodrive.utils;

import android.content.Context;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.CornerFamily;

import eu.lorvetro.nisgodrive.R;

public final class CardViewUtil {

    private CardViewUtil() {
        // Throwing also blocks creation through reflection, not just through normal calls.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    public static void setCornerRadius (Context context, MaterialCardView materialCardView) {
        float radius = context.getResources().getDimension(R.dimen.card_view_radius);

        materialCardView.setShapeAppearanceModel(
                materialCardView.getShapeAppearanceModel()
                        .toBuilder()
                        .setTopLeftCorner(CornerFamily.ROUNDED,radius)
                        .setTopRightCorner(CornerFamily.ROUNDED,radius)
                        .setBottomRightCornerSize(0)
                        .setBottomLeftCornerSize(0)
                        .build());
        // Asks for a new layout pass after the shape has changed.
        materialCardView.requestLayout();
    }


}
