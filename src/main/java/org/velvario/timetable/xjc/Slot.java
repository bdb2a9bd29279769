/*
 * Splits a slot's beg-to-end range into one Hour per whole hour, with each label formatted as a
 * two-digit integer.
 */
package org.velvario.timetable.xjc;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class Slot extends org.velvario.timetable.xjc.generated.Slot {

    public List<Hour> getHours() {
        List<Hour> ret = new ArrayList<Hour>();

        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(0);
        nf.setMaximumIntegerDigits(2);
        nf.setMinimumIntegerDigits(2);

        // For beg 8 and end 11 this gives 08-09, 09-10 and 10-11; if end is not above beg, the
        // list is empty.
        for (int cur = beg; cur < end; cur++) {
            ret.add(new Hour(nf.format(cur), nf.format(cur + 1)));
        }

        return ret;
    }
}
