/*
 * Carries a province and a city; it is built empty and filled through the setters, so either field
 * stays null until set.
 */
package com.garveto.hdbaiting.eventBus;

/**
 * The province and city picked in the area chooser.
 */
public class SetTvLocaltionEvent {
    String province;
    String city;

    public SetTvLocaltionEvent() {
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
