/*
 * Base view part that holds its PartsRegister and hit-tests points against its own rectangle.
 */
package org.velvario.editor.parts;

import java.awt.Point;

public abstract class BaseViewPart implements ViewPart {

    private PartsRegister partsRegister;

    public BaseViewPart(PartsRegister partsRegister) {
        this.partsRegister = partsRegister;
    }

    @Override
    public PartsRegister getPartsRegister() {
        return partsRegister;
    }

    /**
     * Returns this part when the point lies in getRect and null otherwise; container parts fall
     * back to this check.
     */
    @Override
    public ViewPart getViewPartAt(Point point) {
        return getRect().contains(point.x, point.y) ? this : null;
    }

}
