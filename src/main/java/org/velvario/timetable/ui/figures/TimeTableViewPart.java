/*
 * Paints the timetable background grid: a white sheet, vertical column lines with centered column
 * titles in a top band, and horizontal row lines with centered row titles in a left band. Titles
 * and cell sizes come from the Root's HourModel. The sheet size comes from the Rect set through
 * setRect, which must be called before painting.
 */
package org.velvario.timetable.ui.figures;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import org.velvario.editor.parts.BaseContainerViewPart;
import org.velvario.editor.parts.PartsRegister;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.utils.Rect;

/**
 * TimeTable View Part.
 */
public class TimeTableViewPart extends BaseContainerViewPart {

    private static final Font LEGEND_FONT = new Font("Arial", Font.BOLD, 20);
    /**
     * Width of the left band that holds the row titles; column lines start here.
     */
    public static final int LEGEND_XOFFSET = 100;
    /**
     * Height of the top band that holds the column titles; row lines start here.
     */
    public static final int LEGEND_YOFFSET = 30;
    private Rect rect;

    public TimeTableViewPart(PartsRegister partsRegister) {
        super(partsRegister);
    }

    @Override
    public void paintLeaf(Graphics2D g2d) {
        // Ensure that the slate is clean.
        g2d.setBackground(Color.WHITE);
        g2d.clearRect(0, 0, rect.w, rect.h);

        // Init g2d default color and font.
        g2d.setColor(Color.BLACK);
        Font prevFont = g2d.getFont();
        g2d.setFont(LEGEND_FONT);

        // Init time model strings and sizes.
        Root timeTable = (Root) getPartsRegister().getModelByViewPart(this);
        String[] cols = timeTable.getHourModel().getColsText();
        String[] rows = timeTable.getHourModel().getRowsText();
        int colW = timeTable.getHourModel().getColW();
        int rowH = timeTable.getHourModel().getRowH();

        FontMetrics fontMetrics = g2d.getFontMetrics(g2d.getFont());
        int strW, strH, strX, strY;

        // Paint the col legend info.
        for (int i = 0, x = LEGEND_XOFFSET; i < cols.length; i++, x += colW) {
            g2d.drawLine(x, 0, x, rect.h);
            strW = fontMetrics.stringWidth(cols[i]);
            strH = fontMetrics.getDescent() + fontMetrics.getAscent();
            // Text is centered vertically in the top band: with ascent 15 and descent 5, strH is
            // 20 and the baseline lands at (30 + 20) / 2 - 5 = 20.
            strY = ((LEGEND_YOFFSET + strH) / 2) - fontMetrics.getDescent();
            // Text is centered in its column: at x = 100 with colW 120 and strW 40 it starts at
            // 140.
            strX = (x + ((colW - strW) / 2));
            g2d.drawString(cols[i], strX, strY);
        }

        // Paint the row legend info.
        for (int i = 0, y = LEGEND_YOFFSET; i < rows.length; i++, y += rowH) {
            g2d.drawLine(0, y, rect.w, y);

            strW = fontMetrics.stringWidth(rows[i]);
            strH = fontMetrics.getDescent() + fontMetrics.getAscent();
            strY = y + ((rowH + strH) / 2) - fontMetrics.getDescent();
            // Row titles are centered horizontally within the 100-pixel left band.
            strX = (LEGEND_XOFFSET - strW) / 2;

            g2d.drawString(rows[i], strX, strY);
        }

        // Restore previous font.
        g2d.setFont(prevFont);
    }

    @Override
    public Rect getRect() {
        return rect;
    }

    @Override
    public void setRect(Rect rect) {
        this.rect = rect;
    }
}
