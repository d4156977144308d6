// Stand-in for the foamtrace photo picker's SelectModel (com.foamtrace.photopicker, not served
// here): pick one photo or several.
package com.foamtrace.photopicker;

public enum SelectModel {
    SINGLE,
    MULTI
}
