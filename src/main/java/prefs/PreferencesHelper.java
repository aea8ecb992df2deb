package prefs;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Key/value store of the Hilt-era screens over the app's SharedPreferences. Values are Booleans or
 * Strings; the default's type says which one a key holds.
 */
@Singleton
public class PreferencesHelper {
    private final SharedPreferences preferences;

    @Inject
    public PreferencesHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Object get(Object defaultValue, String key) {
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        }
        return preferences.getString(key, (String) defaultValue);
    }

    public void put(Object value, String key) {
        if (value instanceof Boolean) {
            preferences.edit().putBoolean(key, (Boolean) value).apply();
        } else {
            preferences.edit().putString(key, (String) value).apply();
        }
    }
}
