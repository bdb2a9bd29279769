/*
 * Base for view parts that hold child view parts. It draws its own content before its children and
 * resolves hits against its children before itself.
 */
package org.velvario.editor.parts;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseContainerViewPart extends BaseViewPart implements ContainerViewPart {

    private List<ViewPart> viewPartList;

    public BaseContainerViewPart(PartsRegister partsRegister) {
        super(partsRegister);
        viewPartList = new ArrayList<ViewPart>();
    }

    @Override
    public void addChildren(ViewPart children) {
        viewPartList.add(children);
    }

    @Override
    public void delChildren(ViewPart children) {
        viewPartList.remove(children);
    }

    /**
     * Asks each child in insertion order and returns the first non-null hit, so a child inside the
     * container wins over it; only if no child matches does the container test its own rectangle.
     */
    @Override
    public ViewPart getViewPartAt(Point point) {
        for (ViewPart viewPart : viewPartList) {
            ViewPart ret = viewPart.getViewPartAt(point);
            if (ret != null) {
                return ret;
            }
        }
        return super.getViewPartAt(point);
    }

    @Override
    public void paint(Graphics2D g2d) {
        paintLeaf(g2d);
        for (ViewPart viewPart : viewPartList) {
            viewPart.paint(g2d);
        }
    }

}
