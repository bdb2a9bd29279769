/*
 * Gives each object a palette color in order of first request, cycling through the palette, and
 * returns the same color for that object on later calls until reset.
 */
package org.velvario.gimp.palette;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

public class SequentialColorMap {
    private Map<Object, Color> colorByObjectMap = new HashMap<Object, Color>();
    private GimpPalette gimpPalette;
    private int index = 0;

    public SequentialColorMap(GimpPalette gimpPalette) {
        this.gimpPalette = gimpPalette;
    }

    public Color getColorFor(Object object) {
        Color ret = colorByObjectMap.get(object);
        if (ret == null) {
            // The counter wraps by the palette size: with 3 colors the fourth new object gets the
            // first color again; an empty color list makes the modulo throw ArithmeticException.
            ret = gimpPalette.getColorList().get(index++ % gimpPalette.getColorList().size());
            colorByObjectMap.put(object, ret);
        }
        return ret;
    }

    /**
     * Forgets all assignments and starts again from the first palette color.
     */
    public void reset() {
        colorByObjectMap.clear();
        index = 0;
    }
}
