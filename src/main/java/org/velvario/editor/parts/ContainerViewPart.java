/*
 * View part with children; it draws its own content through paintLeaf and takes its bounds through
 * setRect.
 */
package org.velvario.editor.parts;

import java.awt.Graphics2D;

import org.velvario.utils.Rect;

public interface ContainerViewPart extends ViewPart {

    void paintLeaf(Graphics2D g2d);

    void addChildren(ViewPart children);

    void delChildren(ViewPart children);

    void setRect(Rect rect);

}
