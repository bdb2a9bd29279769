package org.velvario.gimp.palette;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The colours of a GIMP .gpl palette, in file order.
 */
public class GimpPalette {
    /**
     * Compared against the first line after trimming, so surrounding whitespace on the header line
     * is accepted.
     */
    private static final String HEADER = "GIMP Palette";

    private List<Color> colorList = new ArrayList<Color>();

    /**
     * Reads the header line, then skips the Name: and Columns: lines, comments and blank lines;
     * every other line is "R G B name".
     */
    public void read(InputStream is) throws IOException {
        // The stream is read as UTF-8 and is not closed here; the caller keeps ownership of it.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        String line = reader.readLine();
        // A null line means the stream was empty, and the message then ends in "null".
        if (line == null || !line.trim().equals(HEADER)) {
            throw new IOException("Not a GIMP palette: " + line);
        }
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith("Name:") || line.startsWith("Columns:")) {
                continue;
            }
            // Only the first three fields are used, so a colour name containing spaces is
            // harmless. For example, "255 127 14 Dark Orange" gives Color(255, 127, 14).
            String[] parts = line.split("\\s+");
            if (parts.length < 3) {
                throw new IOException("Bad palette line: " + line);
            }
            // A non-numeric field throws NumberFormatException, and a value outside 0 to 255 makes
            // the Color constructor throw IllegalArgumentException. Colours are appended, so a
            // second read() call adds to the colours already read.
            colorList.add(new Color(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])));
        }
    }

    public List<Color> getColorList() {
        return colorList;
    }
}
