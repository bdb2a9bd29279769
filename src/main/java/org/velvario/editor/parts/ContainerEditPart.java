/*
 * Edit part that can hold child edit parts, added or removed one at a time.
 */
package org.velvario.editor.parts;

public interface ContainerEditPart extends EditPart {

    void addChildren(EditPart children);

    void delChildren(EditPart children);

}
