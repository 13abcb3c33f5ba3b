/*
 * Holds a day, month and year as three plain ints, kept as given and not checked as a valid
 * calendar date.
 */
package com.microblink.results.date;

/**
 * A calendar date read from a document.
 */
public class Date {

    private final int day;
    private final int month;
    private final int year;

    public Date(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
