/*
 * Base for edit parts that own child edit parts, stored in insertion order in a private list.
 * delChildren removes only the first equal entry, and the same child may be added more than once.
 */
package org.velvario.editor.parts;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseContainerEditPart extends BaseEditPart implements ContainerEditPart {

    private List<EditPart> editPartList;

    public BaseContainerEditPart(PartsRegister partsRegister) {
        super(partsRegister);
        editPartList = new ArrayList<EditPart>();
    }

    @Override
    public void addChildren(EditPart children) {
        editPartList.add(children);
    }

    @Override
    public void delChildren(EditPart children) {
        editPartList.remove(children);
    }

}
