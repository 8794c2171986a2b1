// Stand-in for the Places SDK's TypeFilter (com.google.android.libraries.places, no fitting version
// served): the kinds of place a prediction may be; the stand-in only knows addresses.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS
}
