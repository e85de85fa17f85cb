/*
 * Stand-in for PdfiumCore of com.github.mhiew:pdfium-android: the real class loads pdfium's native
 * libraries, which cannot load on a host JVM (Robolectric). This one reads the page count and page
 * sizes from the PDF file itself and renders every page as a plain white page.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;
import android.view.Surface;

import com.shockwave.pdfium.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class PdfiumCore {
    private static final Pattern OBJ = Pattern.compile("\\d+\\s+\\d+\\s+obj(.*?)endobj", Pattern.DOTALL);
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern PAGES_COUNT = Pattern.compile("/Type\\s*/Pages(?![a-zA-Z]).*?/Count\\s+(\\d+)|/Count\\s+(\\d+).*?/Type\\s*/Pages(?![a-zA-Z])", Pattern.DOTALL);
    private static final Pattern STREAM = Pattern.compile("stream\\r?\\n");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");
    /** Page sizes in points of each open document, keyed by its handle. */
    private static final Map<Long, List<float[]>> documents = new HashMap<>();
    private static long nextHandle = 1;

    private final int mCurrentDpi;

    public PdfiumCore(Context ctx) {
        mCurrentDpi = ctx.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        return newDocument(fd, null);
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
            PdfDocument document = open(readAll(in));
            document.parcelFileDescriptor = fd;
            return document;
        }
    }

    public PdfDocument newDocument(byte[] data) throws IOException {
        return newDocument(data, null);
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return open(data);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static PdfDocument open(byte[] data) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) throw new IOException("File is not a PDF");
        float[] defaultBox = {612, 792};
        Matcher firstBox = MEDIA_BOX.matcher(text);
        if (firstBox.find()) defaultBox = box(firstBox);
        List<float[]> pages = new ArrayList<>();
        Matcher obj = OBJ.matcher(text);
        while (obj.find()) {
            String body = obj.group(1);
            if (!PAGE.matcher(body).find()) continue;
            Matcher m = MEDIA_BOX.matcher(body);
            pages.add(m.find() ? box(m) : defaultBox);
        }
        if (pages.isEmpty()) {
            // Page objects packed in compressed object streams: take the page tree's count.
            text = text + inflatedStreams(data);
            Matcher anyBox = MEDIA_BOX.matcher(text);
            float[] box = anyBox.find() ? box(anyBox) : defaultBox;
            int count = 0;
            Matcher m = PAGES_COUNT.matcher(text);
            while (m.find()) count = Math.max(count, Integer.parseInt(m.group(1) != null ? m.group(1) : m.group(2)));
            if (count == 0) for (m = PAGE.matcher(text); m.find(); ) count++;
            for (int i = 0; i < count; i++) pages.add(box);
        }
        if (pages.isEmpty()) throw new IOException("PDF has no pages");
        PdfDocument document = new PdfDocument();
        synchronized (documents) {
            document.mNativeDocPtr = nextHandle++;
            documents.put(document.mNativeDocPtr, pages);
        }
        return document;
    }

    /** The text of the file's Flate-compressed streams (where object streams keep the page tree). */
    private static String inflatedStreams(byte[] data) {
        StringBuilder out = new StringBuilder();
        String text = new String(data, StandardCharsets.ISO_8859_1);
        Matcher m = STREAM.matcher(text);
        while (m.find()) {
            Inflater inflater = new Inflater();
            inflater.setInput(data, m.end(), data.length - m.end());
            byte[] buffer = new byte[8192];
            try {
                for (int n; (n = inflater.inflate(buffer)) > 0; ) out.append(new String(buffer, 0, n, StandardCharsets.ISO_8859_1));
            } catch (DataFormatException ignored) {
            } finally {
                inflater.end();
            }
        }
        return out.toString();
    }

    private static float[] box(Matcher m) {
        return new float[]{Math.abs(Float.parseFloat(m.group(3)) - Float.parseFloat(m.group(1))),
                Math.abs(Float.parseFloat(m.group(4)) - Float.parseFloat(m.group(2)))};
    }

    private static List<float[]> pages(PdfDocument doc) {
        synchronized (documents) {
            List<float[]> pages = documents.get(doc.mNativeDocPtr);
            return pages != null ? pages : new ArrayList<>();
        }
    }

    public int getPageCount(PdfDocument doc) {
        return pages(doc).size();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        long page = pageIndex + 1;
        doc.mNativePagesPtr.put(pageIndex, page);
        return page;
    }

    public long[] openPage(PdfDocument doc, int fromIndex, int toIndex) {
        long[] opened = new long[toIndex - fromIndex + 1];
        for (int i = fromIndex; i <= toIndex; i++) opened[i - fromIndex] = openPage(doc, i);
        return opened;
    }

    public int getPageWidth(PdfDocument doc, int index) {
        return getPageSize(doc, index).getWidth();
    }

    public int getPageHeight(PdfDocument doc, int index) {
        return getPageSize(doc, index).getHeight();
    }

    public int getPageWidthPoint(PdfDocument doc, int index) {
        return (int) pages(doc).get(index)[0];
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        return (int) pages(doc).get(index)[1];
    }

    /** The page size in pixels at the screen's density (points are 1/72 inch). */
    public Size getPageSize(PdfDocument doc, int index) {
        float[] points = pages(doc).get(index);
        return new Size((int) (points[0] * mCurrentDpi / 72), (int) (points[1] * mCurrentDpi / 72));
    }

    public void renderPage(PdfDocument doc, Surface surface, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY) {
    }

    public void renderPage(PdfDocument doc, Surface surface, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY, boolean renderAnnot) {
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY) {
        renderPageBitmap(doc, bitmap, pageIndex, startX, startY, drawSizeX, drawSizeY, false);
    }

    /** Paints a plain page. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    public void closeDocument(PdfDocument doc) {
        synchronized (documents) {
            documents.remove(doc.mNativeDocPtr);
        }
        doc.mNativePagesPtr.clear();
        if (doc.parcelFileDescriptor != null) {
            try {
                doc.parcelFileDescriptor.close();
            } catch (IOException ignored) {
            }
            doc.parcelFileDescriptor = null;
        }
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return new ArrayList<>();
    }

    public Point mapPageCoordsToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY, int rotate, double pageX, double pageY) {
        float[] points = pages(doc).get(pageIndex);
        return new Point(startX + (int) (pageX * sizeX / points[0]), startY + (int) ((points[1] - pageY) * sizeY / points[1]));
    }

    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY, int rotate, RectF coords) {
        Point leftTop = mapPageCoordsToDevice(doc, pageIndex, startX, startY, sizeX, sizeY, rotate, coords.left, coords.top);
        Point rightBottom = mapPageCoordsToDevice(doc, pageIndex, startX, startY, sizeX, sizeY, rotate, coords.right, coords.bottom);
        return new RectF(leftTop.x, leftTop.y, rightBottom.x, rightBottom.y);
    }
}
