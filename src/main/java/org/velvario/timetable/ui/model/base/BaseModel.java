/*
 * Common contract for timetable model objects: root lookup, display name, visibility flag,
 * collecting the Slot objects beneath them, and shallow data copying from another model.
 */
package org.velvario.timetable.ui.model.base;

import java.util.List;

import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Slot;

public interface BaseModel {

    Root getRoot();

    String getDisplayName();

    void setVisible(boolean visible);

    List<Slot> getAllChildrenSlots();

    void shallowDataCopyFrom(BaseModel other);
}
