/*
 * Reusable child list that acts both as the Parent of its children and as the Children handle they
 * point back to. Adding a child appends it, re-sorts when a comparator is set, passes this holder
 * to the child through the optional Setter, then fires ADDCHILD. Removing a child mirrors this,
 * passing null to the setter and firing DELCHILD. The setter, the structure-change support and the
 * comparator are all optional, and each takes effect only for calls made after it is installed.
 */
package org.velvario.timetable.ui.model.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Being both Parent and Children, one object serves as the event source and as the parent in
 * events, and the Setter receives it as the child's back-reference.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ParentChildrenImpl<PARENT_TYPE, CHILDREN_TYPE> implements Parent<PARENT_TYPE, CHILDREN_TYPE>, Children<PARENT_TYPE> {

    // Accepts every child whatever the String target, so findMultChildBy(ALL_MATCHER, "x") returns
    // all children in list order; it is an instance field, so each holder has its own.
    public final ObjectMatcher<CHILDREN_TYPE, String> ALL_MATCHER = new ObjectMatcher<CHILDREN_TYPE, String>() {
        @Override
        public boolean matches(final CHILDREN_TYPE object, final String target) {
            return true;
        }
    };

    // Receives this holder when a child is added and null when it is removed.
    private Setter<CHILDREN_TYPE, Children<PARENT_TYPE>> setter;
    private StructureChangeSupport structureChangeSupport;
    // When set, add keeps the list sorted; when null, children stay in insertion order.
    private Comparator<CHILDREN_TYPE> comparator;

    // Duplicates are allowed, because add never checks for an existing entry.
    private final List<CHILDREN_TYPE> childrenList = new ArrayList<CHILDREN_TYPE>();
    private final PARENT_TYPE parentRef;

    public ParentChildrenImpl(final PARENT_TYPE parentRef) {
        this.parentRef = parentRef;
    }

    @Override
    public void setSetter(final Setter<CHILDREN_TYPE, Children<PARENT_TYPE>> setter) {
        this.setter = setter;
    }

    @Override
    public void setStructureChangeSupport(final StructureChangeSupport structureChangeSupport) {
        this.structureChangeSupport = structureChangeSupport;
    }

    @Override
    public void setComparator(final Comparator<CHILDREN_TYPE> comparator) {
        this.comparator = comparator;
    }

    @Override
    public void add(final CHILDREN_TYPE child, final boolean fireEvent) {
        // The whole list is re-sorted on every add; Collections.sort is stable, so children that
        // compare equal keep their insertion order.
        childrenList.add(child);
        if (comparator != null) Collections.sort(childrenList, comparator);
        // The setter runs after the child is in the list and sorted, so it can already find the
        // child through indexOf.
        if (setter != null) setter.set(child, this);
        // Source and newParent are both this holder and oldParent is null; nothing fires when
        // fireEvent is false or no support is set.
        if (fireEvent && structureChangeSupport != null)
            structureChangeSupport.fireStructureChange(new StructureChangeEvent(this, child, this, null), StructureChangeListener.StructureChangeMethod.ADDCHILD);
    }

    @Override
    public void add(final CHILDREN_TYPE child) {
        add(child, true);
    }

    @Override
    public void del(final CHILDREN_TYPE child, final boolean fireEvent) {
        // Removes only the first equal entry and does nothing for an absent child, yet the setter
        // and the event below still run in that case.
        childrenList.remove(child);
        if (setter != null) setter.set(child, null);
        // Mirrors add: newParent is null and oldParent is this holder.
        if (fireEvent && structureChangeSupport != null)
            structureChangeSupport.fireStructureChange(new StructureChangeEvent(this, child, null, this), StructureChangeListener.StructureChangeMethod.DELCHILD);
    }

    @Override
    public void del(final CHILDREN_TYPE child) {
        del(child, true);
    }

    @Override
    public List<CHILDREN_TYPE> getChildrenList() {
        // Returns a copy, so changes by the caller don't reach the internal list and later adds
        // and removes don't show in the result.
        return new ArrayList(childrenList);
    }

    @Override
    public int indexOf(final CHILDREN_TYPE child) {
        return childrenList.indexOf(child);
    }

    @Override
    public PARENT_TYPE getParentRef() {
        return parentRef;
    }

    // With a null comparator Collections.sort uses natural ordering and throws ClassCastException
    // unless the children are Comparable.
    @Override
    public void sort() {
        Collections.sort(childrenList, comparator);
    }

    // Linear scan that keeps matches in list order; the result is empty, never null, when nothing
    // matches.
    @Override
    public <TARGET> List<CHILDREN_TYPE> findMultChildBy(final ObjectMatcher<CHILDREN_TYPE, TARGET> objectMatcher, final TARGET target) {
        final List<CHILDREN_TYPE> ret = new ArrayList<CHILDREN_TYPE>();
        for (final CHILDREN_TYPE child : childrenList)
            if (objectMatcher.matches(child, target))
                ret.add(child);
        return ret;
    }

    // Returns the only match, or null if none; a second match throws IllegalStateException, even
    // when both entries are the same duplicated child.
    @Override
    public <TARGET> CHILDREN_TYPE findSingChildBy(final ObjectMatcher<CHILDREN_TYPE, TARGET> objectMatcher, final TARGET target) {
        CHILDREN_TYPE ret = null;
        for (final CHILDREN_TYPE child : childrenList)
            if (objectMatcher.matches(child, target))
                if (ret != null)
                    throw new IllegalStateException();
                else
                    ret = child;
        return ret;
    }

    // Iterates the internal list directly, so a visitor that adds or removes children of this
    // holder can trigger ConcurrentModificationException.
    @Override
    public void visitChildren(final ObjectVisitor<CHILDREN_TYPE> objectVisitor) {
        for (final CHILDREN_TYPE child : childrenList) {
            objectVisitor.visit(child);
        }
    }
}
