/*
 * Declares what the car screen must offer its presenter: filling a spinner's list by number and
 * type, switching and saving cars, populating dependent spinners per car, and feedback for the
 * loader, the result and button state.
 */
package eu.lorvetro.nisgodrive.ui.profile.myCar;

import eu.lorvetro.nisgodrive.ui.base.MvpView;

import java.util.List;

public interface MyCarMvpView extends MvpView {


    void fillList(List<String> list, int spinnerNum, String listType);
    void goToCar1();
    void goToCar2();
    void saveCar();
    void populateCar1Manufacturer();
    void populateCar1Model();
    void populateCar2Manufacturer();
    void populateCar2Model();
    void populateCar1Volume();
    void populateCar2Volume();

    void hideLoader();
    void showSuccessAndFinish();
    void showFailAndFinish();
    void enableButtons();
}
