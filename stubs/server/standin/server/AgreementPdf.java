/*
 * Stand-in for the PDF the app's own server makes of a document: the stored fields of the
 * agreement, page by page, laid out with Apache PDFBox.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.Documents.Doc;

final class AgreementPdf {

    private static final float MARGIN = 50, SIZE = 10, LEADING = 14;
    private static final String[][] SECTIONS = {
            {"page1", "Agreement"}, {"page2", "Landlord"}, {"page3", "Tenant"}, {"page4", "Property"},
            {"page5", "Rent and deposit"}, {"page6", "Terms"}, {"page7", "Fixtures and fittings"}};

    private final PDDocument pdf = new PDDocument();
    private final PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
    private final PDType1Font bold = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);
    private PDPageContentStream out;
    private float y;

    private AgreementPdf() {
    }

    static byte[] render(Doc doc, String printType) throws IOException {
        AgreementPdf writer = new AgreementPdf();
        try (PDDocument pdf = writer.pdf) {
            writer.write(doc, printType);
            writer.out.close();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            pdf.save(bytes);
            return bytes.toByteArray();
        }
    }

    private void write(Doc doc, String printType) throws IOException {
        newPage();
        line(bold, 16, doc.name());
        line(font, SIZE, "Doc ID: " + doc.did);
        switch (printType) {
            case "stamp_paper":
                line(font, SIZE, "For printing on stamp paper"
                        + (doc.order != null && !doc.order.stampCharge.isEmpty() ? " of Rs. " + doc.order.stampCharge : ""));
                break;
            case "e_stamp":
                line(font, SIZE, "For printing on e-stamp paper");
                break;
            default:
                line(font, SIZE, "Plain paper copy");
        }
        for (String[] section : SECTIONS) {
            JsonObject page = doc.pages.get(section[0]);
            if (page == null) {
                continue;
            }
            y -= LEADING / 2;
            line(bold, 12, section[1]);
            for (Map.Entry<String, JsonElement> field : page.entrySet()) {
                if (field.getValue().isJsonArray()) {
                    int n = 0;
                    for (JsonElement person : field.getValue().getAsJsonArray()) {
                        StringBuilder text = new StringBuilder();
                        if (person.isJsonObject()) {
                            for (Map.Entry<String, JsonElement> part : person.getAsJsonObject().entrySet()) {
                                text.append(text.length() > 0 ? ", " : "").append(label(part.getKey())).append(": ")
                                        .append(part.getValue().isJsonPrimitive() ? part.getValue().getAsString() : part.getValue().toString());
                            }
                        }
                        line(font, SIZE, label(field.getKey()).replaceAll("s$", "") + " " + (++n) + ": " + text);
                    }
                } else {
                    String value = field.getValue().getAsString().trim();
                    if (!value.isEmpty() && !value.equals("null")) {
                        line(font, SIZE, label(field.getKey()) + ": " + value);
                    }
                }
            }
        }
    }

    /** "landlordAddressPinCode" gives "Landlord Address Pin Code", "C2Sofa" "C2 Sofa". */
    private static String label(String key) {
        String words = key.replaceAll("([a-z])([A-Z0-9])|([0-9])([A-Z])", "$1$3 $2$4");
        return words.isEmpty() ? words : Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    private void newPage() throws IOException {
        if (out != null) {
            out.close();
        }
        PDPage page = new PDPage(PDRectangle.A4);
        pdf.addPage(page);
        out = new PDPageContentStream(pdf, page);
        y = page.getMediaBox().getHeight() - MARGIN;
    }

    /** Writes text, wrapped to the page width, starting a new page when this one is full. */
    private void line(PDType1Font f, float size, String text) throws IOException {
        float width = PDRectangle.A4.getWidth() - 2 * MARGIN;
        for (String part : wrap(f, size, printable(f, text), width)) {
            if (y < MARGIN) {
                newPage();
            }
            out.beginText();
            out.setFont(f, size);
            out.newLineAtOffset(MARGIN, y);
            out.showText(part);
            out.endText();
            y -= Math.max(LEADING, size + 4);
        }
    }

    /** The text with the rupee sign as "Rs." and every other character the font can't encode as '?'. */
    private static String printable(PDType1Font f, String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u20B9') {
                out.append("Rs.");
                continue;
            }
            try {
                f.encode(String.valueOf(c));
                out.append(c);
            } catch (IllegalArgumentException | IOException e) {
                out.append(Character.isWhitespace(c) ? ' ' : '?');
            }
        }
        return out.toString();
    }

    private static List<String> wrap(PDType1Font f, float size, String text, float width) throws IOException {
        List<String> lines = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        for (String word : text.split(" ")) {
            String candidate = current.length() == 0 ? word : current + " " + word;
            if (current.length() > 0 && f.getStringWidth(candidate) / 1000 * size > width) {
                lines.add(current.toString());
                current = new StringBuilder(word);
            } else {
                current = new StringBuilder(candidate);
            }
        }
        lines.add(current.toString());
        return lines;
    }
}
