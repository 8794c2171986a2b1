/*
 * Lists the kinds of issue that can be reported, each paired with the string that getValue
 * returns; two of those strings add "_ISSUE" to the constant's name.
 */
package com.talrarix.myhome.data.model.servicenow;

public enum ServiceNowIssueType {
    NOT_RECOGNIZED_AT_CHECKOUT("NOT_RECOGNIZED_AT_CHECKOUT"),
    CARD_CREATION("CARD_CREATION_ISSUE"),
    CARD_TRANSFORMATION("CARD_TRANSFORMATION_ISSUE");

    private final String value;

    ServiceNowIssueType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
