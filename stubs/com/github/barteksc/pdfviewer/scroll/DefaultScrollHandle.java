/*
 * Stand-in for the barteksc PDF viewer's scroll handle (the library is not served); nothing is
 * drawn.
 */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
