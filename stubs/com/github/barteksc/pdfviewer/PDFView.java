/*
 * Stand-in for the barteksc PDF viewer (the library is not served, and a PDF renderer is not
 * rebuilt): it reads the file, checks that it is a PDF, counts its pages and reports load complete
 * and the opening page to the listeners it was given. No page is drawn and no outline is read.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends FrameLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page\\b");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The document's outline; the stand-in reads none. */
    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<>();
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            this.defaultPage = page;
            return this;
        }

        /**
         * The argument is ignored here, whereas the barteksc viewer uses it to turn swiping
         * between pages on or off. swipeHorizontal, enableAnnotationRendering and scrollHandle
         * likewise take effect in that viewer but are ignored here.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoad = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChange = listener;
            return this;
        }

        /** Opens the file; a missing or non-PDF file is logged and nothing is reported. */
        public void load() {
            int pages = 0;
            try {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
                if (!text.startsWith("%PDF-")) {
                    throw new IOException("Not a PDF file: " + file);
                }
                for (Matcher m = PAGE.matcher(text); m.find(); ) {
                    pages++;
                }
            } catch (IOException e) {
                Log.e("PDFView", "load failed", e);
                return;
            }
            int pageCount = pages;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (onLoad != null) {
                    onLoad.loadComplete(pageCount);
                }
                if (onPageChange != null) {
                    onPageChange.onPageChanged(defaultPage, pageCount);
                }
            });
        }
    }
}
