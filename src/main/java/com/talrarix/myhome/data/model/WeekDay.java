/*
 * Seven lowercase day constants, monday first with ordinal 0, sunday last.
 */
package com.talrarix.myhome.data.model;

public enum WeekDay {
    monday,
    tuesday,
    wednesday,
    thursday,
    friday,
    saturday,
    sunday
}
