package security;

import eu.lorvetro.nisgodrive.utils.RootUtil;

public final class DeviceChecks {

    private DeviceChecks() {
    }

    /** The built app's root check. */
    public static boolean isRooted() {
        return RootUtil.isRooted();
    }
}
