package com.garveto.hdbaiting.entity;

/**
 * A row of the zone list: the zone's text and the capital letter it is filed under ("*" for
 * names whose pinyin does not start with A-Z).
 */
public class CountryCode {
    private String name;
    private String firstLetter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
