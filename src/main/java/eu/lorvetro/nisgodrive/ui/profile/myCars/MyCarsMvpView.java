/*
 * Callbacks the car screen gives its presenter: loader and button state, finishing with success or
 * failure, and filling a fetched list for a car slot.
 */
package eu.lorvetro.nisgodrive.ui.profile.myCars;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

import java.util.List;

public interface MyCarsMvpView extends MvpView {
    void enableButtons();
    void showSuccessAndFinish();
    void showFailAndFinish();
    void hideLoader();
    void saveCar();
    void populateCar1Manufacturer();
    void populateCar1Model();
    void populateCar1Volume();
    void fillList(List<String> list, int carNumber, String type);
}
