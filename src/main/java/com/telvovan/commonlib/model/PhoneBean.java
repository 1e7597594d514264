/*
 * Contact record with a name, number and sort letter; PhoneBeanComparator orders contacts by
 * sortLetters, placing "#" after the letters.
 */
package com.telvovan.commonlib.model;

/**
 * A phone contact, filed under the first letter of its name.
 */
public class PhoneBean {
    private String name;
    private String number;
    /**
     * lm and lp are write-only here: they have setters but no getter reads them.
     */
    private String lm;
    private String lp;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setLm(String lm) {
        this.lm = lm;
    }

    public void setLp(String lp) {
        this.lp = lp;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
