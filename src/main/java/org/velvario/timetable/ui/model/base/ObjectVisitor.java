/*
 * Callback applied to each object in a traversal such as visitChildren.
 */
package org.velvario.timetable.ui.model.base;

public interface ObjectVisitor<OBJECT> {
    void visit(OBJECT object);
}
