/*
 * Two-way registry that ties each model object to one edit part and one view part, using four hash
 * maps so lookups work from any side. bind(Object) hands the model to PartsFactory, which calls
 * back into the three-argument bind with the parts it created. Lookups between edit parts and view
 * parts go through the model.
 */
package org.velvario.editor.parts;

import java.util.HashMap;
import java.util.Map;

public class PartsRegister {

    /**
     * The four maps must stay in step, so every bind or unbind updates all of them and unbindAll
     * clears all of them.
     */
    private Map<Object, EditPart> editPartByModel;
    private Map<EditPart, Object> modelByEditPart;
    private Map<Object, ViewPart> viewPartByModel;
    private Map<ViewPart, Object> modelByViewPart;
    private PartsFactory partsFactory;

    public PartsRegister(PartsFactory partsFactory) {
        this.editPartByModel = new HashMap<Object, EditPart>();
        this.modelByEditPart = new HashMap<EditPart, Object>();
        this.viewPartByModel = new HashMap<Object, ViewPart>();
        this.modelByViewPart = new HashMap<ViewPart, Object>();
        this.partsFactory = partsFactory;
    }

    public void bind(Object model) {
        this.partsFactory.bindPartsFor(model, this);
    }

    /**
     * Rejects a model that already has an edit part or a view part. Both checks run before any
     * put, so a refused call leaves all four maps unchanged.
     */
    public void bind(Object model, EditPart editPart, ViewPart viewPart) {
        if (editPartByModel.get(model) != null) {
            throw new IllegalStateException("EditPart for: " + model.toString());
        }
        if (viewPartByModel.get(model) != null) {
            throw new IllegalStateException("ViewPart for: " + model.toString());
        }
        editPartByModel.put(model, editPart);
        modelByEditPart.put(editPart, model);
        viewPartByModel.put(model, viewPart);
        modelByViewPart.put(viewPart, model);
    }

    /**
     * Uses the part returned by each forward remove as the key for the matching reverse remove, so
     * one model lookup clears both directions.
     */
    public void unbind(Object model) {
        modelByEditPart.remove(editPartByModel.remove(model));
        modelByViewPart.remove(viewPartByModel.remove(model));
    }

    public void unbindAll() {
        modelByEditPart.clear();
        modelByViewPart.clear();
        editPartByModel.clear();
        viewPartByModel.clear();
    }

    public EditPart getEditPartByModel(Object model) {
        return editPartByModel.get(model);
    }

    public ViewPart getViewPartByModel(Object model) {
        return viewPartByModel.get(model);
    }

    public Object getModelByEditPart(EditPart editPart) {
        return modelByEditPart.get(editPart);
    }

    public Object getModelByViewPart(ViewPart viewPart) {
        return modelByViewPart.get(viewPart);
    }

    /**
     * Goes from edit part to model to view part, so it finds parts only for edit parts registered
     * through bind.
     */
    public ViewPart getViewPartByEditPart(EditPart editPart) {
        return viewPartByModel.get(modelByEditPart.get(editPart));
    }

    public EditPart getEditPartByViewPart(ViewPart viewPart) {
        return editPartByModel.get(modelByViewPart.get(viewPart));
    }

}
