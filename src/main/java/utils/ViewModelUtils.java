package utils;

import android.content.Context;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.utils.CardViewUtil;

/**
 * View setup shared by the Hilt-era screens: a screen's background card gets the rounded top
 * corners of the built screens' cards.
 */
public final class ViewModelUtils {

    private ViewModelUtils() {
    }

    public static void setupView(Context context, MaterialCardView card) {
        CardViewUtil.setCornerRadius(context, card);
    }
}
