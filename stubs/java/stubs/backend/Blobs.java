/*
 * Part of the stand-in for the app's web backend (see BackendStub): makes the files it serves (plain PNG drawings and
 * logo, minimal valid PDFs with a known page count and page size) and reads multipart uploads.
 */
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Blobs {
    private Blobs() {
    }

    /** One multipart part: its form name, its file name (null for a text part) and its bytes. */
    static final class Part {
        final String name;
        final String fileName;
        final byte[] data;

        Part(String name, String fileName, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** A floor plan: white sheet, light grid, outer walls, a corridor and rooms with door gaps. */
    static byte[] drawing(int w, int h) {
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xFFFFFF);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                if (x % 50 == 0 || y % 50 == 0) px[y * w + x] = 0xE3EAF2;
        int m = 30, t = 5, cy = h / 2;
        rect(px, w, m, m, w - m, m + t, 0x202020);
        rect(px, w, m, h - m - t, w - m, h - m, 0x202020);
        rect(px, w, m, m, m + t, h - m, 0x202020);
        rect(px, w, w - m - t, m, w - m, h - m, 0x202020);
        rect(px, w, m, cy - 40, w - m, cy - 37, 0x404040);
        rect(px, w, m, cy + 37, w - m, cy + 40, 0x404040);
        for (int i = 1; i < 4; i++) {
            int x = m + i * (w - 2 * m) / 4;
            rect(px, w, x, m, x + 3, cy - 40, 0x404040);
            rect(px, w, x, cy + 40, x + 3, h - m, 0x404040);
            rect(px, w, x - 60, cy - 40, x - 20, cy - 37, 0xFFFFFF);
            rect(px, w, x - 60, cy + 37, x - 20, cy + 40, 0xFFFFFF);
        }
        return png(w, h, px);
    }

    /** A plain square of one colour (the company logo). */
    static byte[] logo(int size, int rgb) {
        int[] px = new int[size * size];
        java.util.Arrays.fill(px, rgb);
        return png(size, size, px);
    }

    private static void rect(int[] px, int w, int x0, int y0, int x1, int y1, int rgb) {
        for (int y = Math.max(0, y0); y < y1 && y * w < px.length; y++)
            for (int x = Math.max(0, x0); x < Math.min(x1, w); x++) px[y * w + x] = rgb;
    }

    static byte[] png(int w, int h, int[] px) {
        byte[] raw = new byte[h * (1 + 3 * w)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                raw[i++] = (byte) (c >> 16);
                raw[i++] = (byte) (c >> 8);
                raw[i++] = (byte) c;
            }
        }
        Deflater d = new Deflater(9);
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A PDF 1.4 file of `pages` pages of w x h points, each with the title and its page number. */
    static byte[] pdf(String title, int pages, int w, int h) {
        List<String> objs = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) kids.append(4 + 2 * p).append(" 0 R ");
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>");
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        String safe = title.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        for (int p = 0; p < pages; p++) {
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * p) + " 0 R >>");
            String s = "BT /F1 18 Tf 50 " + (h - 80) + " Td (" + safe + ") Tj 0 -30 Td /F1 12 Tf (Page " + (p + 1) + " of " + pages
                    + ") Tj ET\n50 " + (h - 100) + " m " + (w - 50) + " " + (h - 100) + " l S\n";
            objs.add("<< /Length " + s.length() + " >>\nstream\n" + s + "endstream");
        }
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[objs.size()];
        for (int i = 0; i < objs.size(); i++) {
            off[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : off) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** Splits a multipart/form-data body into its parts, in order. */
    static List<Part> multipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        int bi = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (bi < 0) return parts;
        String boundary = contentType.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2;
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            parts.add(new Part(attr(head, "name"), attr(head, "filename"), data));
            pos = next;
        }
        return parts;
    }

    private static String attr(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String kv : line.split(";")) {
                kv = kv.trim();
                if (kv.startsWith(key + "=")) return kv.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
