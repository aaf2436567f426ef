/*
 * Keeps session-wide crew data in one lazily built instance: a phone number set at runtime and a
 * fixed password string that has no setter.
 */
package com.sw.selfpropelledboat.manager;

public class CrewManager {

    private String easemobPassword = "1";
    private String phone;

    private CrewManager() {
    }

    /**
     * The holder class is first loaded, and the instance built, on the first getInstance call. JVM
     * class initialization runs only once, even with concurrent callers.
     */
    private static class CrewManagerHolder {
        private static CrewManager crewManager = new CrewManager();
    }

    public static CrewManager getInstance() {
        return CrewManagerHolder.crewManager;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEasemobPassword() {
        return easemobPassword;
    }


}
