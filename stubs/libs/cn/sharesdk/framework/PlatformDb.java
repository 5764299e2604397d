// Stand-in for ShareSDK (cn.sharesdk): a platform's stored sign-in; no sign-in ever succeeds here, so it holds no user.
package cn.sharesdk.framework;

public class PlatformDb {
    PlatformDb() {
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserGender() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    /** The stored sign-in as JSON; empty, as nothing is stored. */
    public String exportData() {
        return "{}";
    }
}
