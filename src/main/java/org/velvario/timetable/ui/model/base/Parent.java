/*
 * Contract for a node that owns an ordered list of children. It covers adding and removing
 * children with or without a structure event, lookup, sorting and visiting. It also takes three
 * hooks that an implementation uses when children change: a setter that informs the child, event
 * support and a comparator.
 */
package org.velvario.timetable.ui.model.base;

import java.util.Comparator;
import java.util.List;

public interface Parent<PARENT_TYPE, CHILDREN_TYPE> {

    /**
     * In ParentChildrenImpl the one-argument overloads pass true; false skips the structure event.
     */
    void add(CHILDREN_TYPE child, boolean fireEvent);
    void add(CHILDREN_TYPE child);

    void del(CHILDREN_TYPE child, boolean fireEvent);
    void del(CHILDREN_TYPE child);

    List<CHILDREN_TYPE> getChildrenList();

    int indexOf(CHILDREN_TYPE child);

    PARENT_TYPE getParentRef();

    void sort();

    void setSetter(Setter<CHILDREN_TYPE, Children<PARENT_TYPE>> setter);

    void setStructureChangeSupport(StructureChangeSupport structureChangeSupport);

    void setComparator(Comparator<CHILDREN_TYPE> comparator);

    <TARGET> List<CHILDREN_TYPE> findMultChildBy(ObjectMatcher<CHILDREN_TYPE, TARGET> objectMatcher, TARGET target);

    <TARGET> CHILDREN_TYPE findSingChildBy(ObjectMatcher<CHILDREN_TYPE, TARGET> objectMatcher, TARGET target);

    void visitChildren(ObjectVisitor<CHILDREN_TYPE> objectVisitor);
}
