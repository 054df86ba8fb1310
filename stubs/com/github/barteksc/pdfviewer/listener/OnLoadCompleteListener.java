/*
 * Stand-in for the barteksc PDF viewer's load listener (the library is not served).
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
