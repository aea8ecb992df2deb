/*
 * Gives callers the screen's DataManager without depending on HomeActivity itself.
 */
package eu.lorvetro.nisgodrive.ui.start.home;

import eu.lorvetro.nisgodrive.data.DataManager;

public interface HomeActivityCallBack {


    DataManager getDataManager();
}
