package com.microblink.results.date;

/**
 * A date as read from a document: the date, and the text it was read from.
 */
public class DateResult {

    private final Date date;
    private final String originalDateString;

    public DateResult(Date date, String originalDateString) {
        this.date = date;
        this.originalDateString = originalDateString;
    }

    /**
     * @return the date, or null when the text could not be read as one.
     */
    public Date getDate() {
        return date;
    }

    public String getOriginalDateString() {
        return originalDateString;
    }
}
