/*
 * Drives the book download screen and the PDF viewer under Robolectric. Each test builds a small
 * file and uploads it through the Firebase storage replacement to get a download URL. The file's
 * name, URL and size go into the "transfer" preferences, which DownloadActivity reads when it is
 * built. The tests then click its two buttons and wait for the asynchronous download to change
 * button texts, toasts and the saved path. PdfActivity is checked through its log output, since
 * Robolectric renders nothing.
 */
package com.veldabex.practice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class DownloadTest extends TestSupport {

    /** A small, well-formed PDF with the given number of blank pages. */
    static byte[] pdf(int pages) {
        // Object 1 is the catalog and object 2 the page tree, so page objects are numbered from 3.
        // For pages = 2 the kids are "3 0 R 4 0 R " and there are four objects.
        StringBuilder kids = new StringBuilder();
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        for (int i = 0; i < pages; i++) {
            // A page count of zero gives an empty Kids array and /Count 0.
            kids.append(3 + i).append(" 0 R ");
        }
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        for (int i = 0; i < pages; i++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >>");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            // Each object's offset is recorded before it is appended. Because the text is encoded
            // as ISO-8859-1 at the end, one char is one byte, so these char offsets are the byte
            // offsets the xref table needs.
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        // The xref has one free entry 0 plus one entry per object, so for two pages it starts "0
        // 5". /Size below uses the same count.
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            // Each entry is a ten-digit offset, generation 00000 and "n". That makes every line
            // exactly 20 bytes, the fixed width PDF readers index by.
            out.append(String.format("%010d 00000 n \n", offset));
        }
        // startxref points at where the xref keyword begins, captured before it was written.
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Puts a file in the storage replacement and returns its download URL. */
    static String stored(String path, byte[] content) throws IOException {
        // The content goes to a temp file first, because putFile uploads from a URI.
        File local = File.createTempFile("upload", ".bin");
        Files.write(local.toPath(), content);
        StorageReference reference = FirebaseStorage.getInstance().getReference(path);
        Task<?> upload = reference.putFile(Uri.fromFile(local));
        // Both the upload and the URL lookup are tasks. Each is waited on before its result is
        // used, since getDownloadUrl needs the finished upload.
        waitFor(upload::isComplete);
        Task<Uri> url = reference.getDownloadUrl();
        waitFor(url::isComplete);
        return url.getResult().toString();
    }

    private static DownloadActivity open(String name, String book) {
        // Written with commit, not apply, so the values are on disk before the activity reads them
        // in onCreate. Size is always "2kb", which the first test asserts.
        RuntimeEnvironment.getApplication().getSharedPreferences("transfer", Context.MODE_PRIVATE).edit()
                .putString("name", name).putString("book", book).putString("size", "2kb").commit();
        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        idle();
        return download;
    }

    private static List<String> texts(android.widget.TextView view) {
        List<String> seen = new ArrayList<>();
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Records the text after every change. The sequence of states a button passes
                // through can then be compared in one assert. The text the button had when the
                // watcher was added is not recorded.
                seen.add(s.toString());
            }
        });
        return seen;
    }

    @Test
    public void aBookIsDownloadedThenOpenedInTheViewer() throws IOException {
        grantStorage();
        byte[] book = pdf(2);
        DownloadActivity download = open("Algebra_notes.pdf", stored("books/algebra.pdf", book));
        // The underscore in the stored name is shown as a space.
        assertEquals("Algebra notes.pdf", download.nameText.getText().toString());
        assertEquals("2kb", download.sizeText.getText().toString());
        // An interstitial is loaded before the download starts; after success it is checked as
        // null below.
        assertNotNull(download.interstitialAd);
        List<String> states = texts(download.button1);

        download.button2.performClick();
        waitFor(() -> "DOWNLOADED".equals(download.button1.getText().toString()));
        // The download moves button1 through these four texts in this exact order. A skipped or
        // repeated state fails the comparison.
        assertEquals(List.of("DOWNLOADING...", "Preparing", "Downloading", "DOWNLOADED"), states);
        assertEquals("Download success", ShadowToast.getTextOfLatestToast());
        // localPath is where the activity saved the file; its bytes must match the uploaded PDF.
        assertArrayEquals(book, Files.readAllBytes(new File(download.localPath).toPath()));
        assertNull("the interstitial was shown and spent", download.interstitialAd);

        // Once downloaded, button1 opens the viewer instead of downloading.
        download.button1.performClick();
        Intent viewer = nextStarted(download);
        assertEquals(PdfActivity.class.getName(), viewer.getComponent().getClassName());
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, viewer).setup().get();
        idle();
        assertEquals("Algebra notes.pdf", pdf.fileName);
        // PdfActivity logs the page count it loaded, which is the only sign under Robolectric that
        // the two-page file parsed.
        assertTrue(ShadowLog.getLogsForTag("PdfActivity").stream().anyMatch(log -> log.msg.equals("loaded 2 pages")));
        assertEquals(Integer.valueOf(0), pdf.pageNumber);
    }

    @Test
    public void openingABookNotYetHereDownloadsItFirst() throws IOException {
        grantStorage();
        DownloadActivity download = open("Geometry.pdf", stored("books/geometry.pdf", pdf(1)));
        // Opening before downloading starts the download itself. button2 shows "Loading..." until
        // the file is saved and then "OPEN".
        download.button1.performClick();
        assertEquals("Loading...", download.button2.getText().toString());
        waitFor(() -> "OPEN".equals(download.button2.getText().toString()));
        Intent viewer = nextStarted(download);
        assertEquals(PdfActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer finds the file through the "path" entry, so it must equal localPath.
        assertEquals(download.localPath, download.getSharedPreferences("transfer", Context.MODE_PRIVATE).getString("path", ""));
    }

    @Test
    public void aFailedDownloadShowsWhy() {
        grantStorage();
        File missing = new File(RuntimeEnvironment.getApplication().getFilesDir(), "storage/books/missing.pdf");
        // A file URI to a file that was never created, so the download fails.
        DownloadActivity download = open("Missing.pdf", Uri.fromFile(missing).toString());
        download.button2.performClick();
        waitFor(() -> download.button1.getText().toString().startsWith("Download fail:"));
        // The failure text names the missing file, and no partial local file or ready flag is
        // left.
        assertTrue(download.button1.getText().toString().contains("missing.pdf"));
        assertFalse(new File(download.localPath).exists());
        assertFalse(download.ready);
    }

    @Test
    public void aWordFileOpensInAnOutsideApp() throws IOException {
        grantStorage();
        DownloadActivity download = open("Word_notes.docx", stored("books/notes.docx", "word".getBytes(StandardCharsets.UTF_8)));
        download.button2.performClick();
        waitFor(() -> "DOWNLOADED".equals(download.button1.getText().toString()));
        download.button1.performClick();
        Intent chooser = nextStarted(download);
        // A file that is not a PDF is handed to another app through a chooser that wraps an
        // ACTION_VIEW of the saved file.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(download.localPath, view.getData().getPath());
        assertTrue(new File(view.getData().getPath()).exists());
    }

    @Test
    public void theDownloadWaitsForPermissionAndIsNotRepeated() throws IOException {
        DownloadActivity download = open("Biology.pdf", stored("books/biology.pdf", pdf(1)));
        download.button2.performClick();
        // Without storage permission the click asks for it with request code 1000. It does not
        // download, and the button keeps its label.
        assertEquals(1000, shadowOf(download).getLastRequestedPermission().requestCode);
        assertEquals("DOWNLOAD", download.button2.getText().toString());

        grantStorage();
        // The callback is fed empty arrays. The download resumes on a later grant, with the
        // permission itself now held after grantStorage.
        download.onRequestPermissionsResult(1000, new String[0], new int[0]);
        waitFor(() -> "DOWNLOADED".equals(download.button1.getText().toString()));
        download.button2.performClick();
        // A second download click once the file exists only toasts.
        assertEquals("File already downloaded!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theViewerReportsAFileThatIsNotAPdfWithoutClosing() throws IOException {
        File notes = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.txt");
        Files.write(notes.toPath(), "plain text".getBytes(StandardCharsets.UTF_8));
        RuntimeEnvironment.getApplication().getSharedPreferences("transfer", Context.MODE_PRIVATE).edit()
                .putString("name", "Notes").putString("path", notes.getPath()).commit();
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class).setup().get();
        idle();
        assertFalse(pdf.isFinishing());
        // The PDF library logs an error under PDFView, yet the activity stays open and never logs
        // a page count.
        assertTrue(ShadowLog.getLogsForTag("PDFView").stream().anyMatch(log -> log.type == Log.ERROR));
        assertFalse(ShadowLog.getLogsForTag("PdfActivity").stream().anyMatch(log -> log.msg.startsWith("loaded")));
    }
}
