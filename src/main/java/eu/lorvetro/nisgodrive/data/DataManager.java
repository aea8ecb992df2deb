package eu.lorvetro.nisgodrive.data;

import eu.lorvetro.nisgodrive.data.db.DbHelper;
import eu.lorvetro.nisgodrive.data.network.HttpHelper;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;
import eu.lorvetro.nisgodrive.data.prefs.PreferencesHelper;

/**
 * Everything the app reads and sends, behind one interface: stored state (PreferencesHelper),
 * socket requests and their streams (SocketHelper), the add-card form (HttpHelper) and the
 * database (DbHelper). AppDataManager implements it by handing each call on.
 */
public interface DataManager extends DbHelper, PreferencesHelper, SocketHelper, HttpHelper {

    void setUserAsLoggedOut();

    void updateUserInfo(String accessToken, Long userId, LoggedInMode loggedInMode, String userName,
                        String profilePicPath, String phoneNumber, String carType);

    /**
     * Stored as its int type.
     */
    enum LoggedInMode {

        LOGGED_IN_MODE_LOGGED_OUT(0);

        private final int mType;

        LoggedInMode(int type) {
            mType = type;
        }

        public int getType() {
            return mType;
        }
    }
}
