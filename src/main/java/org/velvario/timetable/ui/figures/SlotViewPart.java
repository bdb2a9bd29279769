/*
 * Paints one slot as a filled, bordered box showing the course name, section number, professor
 * initials and room name, plus a status icon, and defines the resize handle strip that
 * SlotEditPart hit-tests. The box turns white-on-red when the slot's section reports any
 * violation, and single text lines switch to bold white when the slot itself has that violation.
 * All geometry comes from the slot model's Rect fetched through the PartsRegister.
 */
package org.velvario.timetable.ui.figures;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;

import org.velvario.editor.parts.BaseViewPart;
import org.velvario.editor.parts.PartsRegister;
import org.velvario.timetable.ui.model.timetable.Cour;
import org.velvario.timetable.ui.model.timetable.Sect;
import org.velvario.timetable.ui.model.timetable.Slot;
import org.velvario.utils.ImageCache;
import org.velvario.utils.Rect;

/**
 * An implementation of BaseViewPart class for slots.
 */
public class SlotViewPart extends BaseViewPart {

    /**
     * Bold font that marks a text line whose restriction is violated.
     */
    private static final Font RESTRICTION_VIOLATION_FONT = new Font("Arial", Font.BOLD, 12);

    public SlotViewPart(PartsRegister partsRegister) {
        super(partsRegister);
    }

    private Slot getSlot() {
        return (Slot) getPartsRegister().getModelByViewPart(this);
    }

    @Override
    public void paint(Graphics2D g2d) {

        // If the Slot is not visible then no paint.
        Slot slot = getSlot();
        // Hidden slots draw nothing at all, including no handle line.
        if (!slot.getVisible()) {
            return;
        }

        Color back = slot.getBackground();
        Color fore = Color.BLACK;
        Rect rect = slot.getRect();
        // The Sect's violation flags decide the box colors, while the slot's own flags decide the
        // text style and the icon.
        Sect sect = slot.getSectRef().getParentRef();

        // If the Sect has violations alert the end-user using evident colors.
        if (sect.getRoomViolation() || sect.getProfViolation() || sect.getSectViolation()) {
            back = Color.RED;
            fore = Color.WHITE;
        }

        // Paint Slot background.
        g2d.setColor(back);
        g2d.fillRect(rect.x, rect.y, rect.w, rect.h);

        // Paint Slot border.
        g2d.setColor(fore);
        // The border and handle line are drawn before the clip is set, so they are not limited to
        // the slot box.
        g2d.drawRect(rect.x, rect.y, rect.w, rect.h);

        // Draw Horizontal handler line.
        Rect shRect = getHandleRect();
        g2d.setColor(fore);
        g2d.drawLine(shRect.x, shRect.y, shRect.x + shRect.w, shRect.y);

        // Set Clip area, keeping the previous one to restore.
        Shape prevClip = g2d.getClip();
        // Text and icons drawn after this point are clipped to the slot box, so long names do not
        // spill into neighbouring cells.
        g2d.setClip(rect.x, rect.y, rect.w, rect.h);

        // Prepare string to paint.
        Cour cour = sect.getCourRef().getParentRef();
        // A missing professor or room shows as four dashes instead of failing.
        String profInit = (sect.getProf() != null) ? sect.getProf().getInit() : "----";
        String roomName = (slot.getRoom() != null) ? slot.getRoom().getName() : "----";

        // Paint Slot info.
        paintSlotString(g2d, rect.x + 5, rect.y + 15, cour.getName(), false);
        // Lines sit 20 pixels apart starting at baseline 15, and the course name never uses the
        // violation style.
        paintSlotString(g2d, rect.x + 5, rect.y + 35, sect.getNumb(), slot.getSectViolation());
        paintSlotString(g2d, rect.x + 5, rect.y + 55, profInit, slot.getProfViolation());
        paintSlotString(g2d, rect.x + 5, rect.y + 75, roomName, slot.getRoomViolation());

        // Paint Slot error indicators.
        if ((sect.getProf() != null) && (slot.getRoom() != null)) {
            if (slot.getRoomViolation() || slot.getProfViolation() || slot.getSectViolation()) {
                // Room, prof or sect restriction violated.
                g2d.drawImage(ImageCache.getInstance().getImage("images/16x16_slot_problem.png"), rect.x + 5, rect.y + 85, null);
            } else if (slot.getSemsViolation()) {
                // Only the sems restriction violated.
                g2d.drawImage(ImageCache.getInstance().getImage("images/16x16_slot_warning.png"), rect.x + 5, rect.y + 85, null);
            }
        } else {
            // The Slot is missing some info.
            g2d.drawImage(ImageCache.getInstance().getImage("images/16x16_slot_missing.png"), rect.x + 5, rect.y + 85, null);
        }

        // Restore clip area.
        g2d.setClip(prevClip);
    }

    /**
     * Draws one line in black, or in bold white when violation is true; the font is restored
     * afterwards but the color stays as last set.
     */
    private void paintSlotString(Graphics2D g2d, int x, int y, String str, boolean violation) {
        Font prevFont = g2d.getFont();
        g2d.setColor(Color.BLACK);
        if (violation) {
            g2d.setColor(Color.WHITE);
            g2d.setFont(RESTRICTION_VIOLATION_FONT);
        }
        g2d.drawString(str, x, y);
        g2d.setFont(prevFont);
    }

    public Rect getHandleRect() {
        Rect slotRect = getSlot().getRect();

        // The horizontal inset is 20% of the width capped at 5: width 100 gives 20, capped to 5,
        // and width 15 gives 3. The strip is 10 pixels high along the bottom edge.
        int xgap = (int) (slotRect.w * 0.20);
        int ygap = 10;
        xgap = ((xgap < 5) ? xgap : 5);

        Rect ret = new Rect();
        ret.x = slotRect.minX() + xgap;
        ret.y = slotRect.maxY() - ygap;
        ret.w = slotRect.w - (2 * xgap);
        ret.h = ygap;
        return ret;
    }

    @Override
    public Rect getRect() {
        // A new Rect is built from the slot's Rect on each call.
        return new Rect(getSlot().getRect());
    }
}
