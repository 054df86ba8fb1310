/*
 * Stand-in for the barteksc PDF viewer's page listener (the library is not served).
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
