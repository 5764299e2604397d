/*
 * Orders CountryCode entries by first letter, putting "*" ahead of all others; other letters use
 * String.compareTo, so "B" precedes "a", and two "*" entries compare as equal.
 */
package com.garveto.hdbaiting.utils;

import com.garveto.hdbaiting.entity.CountryCode;

import java.util.Comparator;

/**
 * 首字母排序依据类
 */
public class PinyinComparator implements Comparator<CountryCode> {

    @Override
    public int compare(CountryCode o1, CountryCode o2) {
        if (o1.getFirstLetter().equals("*")) {//排序时使"*"排在最前
            return o2.getFirstLetter().equals("*") ? 0 : -1;
        } else if (o2.getFirstLetter().equals("*")) {
            return 1;
        } else {
            return o1.getFirstLetter().compareTo(o2.getFirstLetter());//用于根据首字母排序
        }
    }
}
