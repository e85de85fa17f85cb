/*
 * Implements the add-pin binding by tracking which inputs changed in a bit mask and redrawing only
 * the affected views. Setters and the pin-model LiveData observer set bits in mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears the mask, reads the notes model, the
 * location model and the pin held in the view model's LiveData, fills the text fields, and shows
 * or hides the size rows from holeUnitMeasure. Six text listeners copy what the user types back
 * into the models, so the text fields are two-way while visibility is one-way.
 */
package com.galtavio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtavio.BR;
import com.galtavio.R;

public class ActivityAddPinBindingImpl extends ActivityAddPinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 to 17 of the bindings array hold views found by id. Slot 0 is the root, and
        // slots 1 to 10 are the views that carry binding expressions, which mapBindings finds by
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_take_photo, 11);
        sViewsWithIds.put(R.id.tv_save, 12);
        sViewsWithIds.put(R.id.auto_material, 13);
        sViewsWithIds.put(R.id.rg_drawing_status, 14);
        sViewsWithIds.put(R.id.rb_to_be_complete, 15);
        sViewsWithIds.put(R.id.rb_complete, 16);
        sViewsWithIds.put(R.id.fl_material, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edDiameterandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after each text change in edDiameter and writes the text into the current PinModel
        // through setDiameter. Every link of addPinViewModel, pinModel and its value is checked,
        // so if any is null the typed text is dropped rather than stored. The PinModel is changed
        // in place and setValue is never called, so observers of the LiveData are not notified.
        @Override
        public void onChange() {
            // Inverse of addPinViewModel.pinModel.diameter
            //         is addPinViewModel.pinModel.setDiameter((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edDiameter);
            // localize variables for thread safety
            // addPinViewModel
            com.galtavio.add_pin.AddPinViewModel addPinViewModel = mAddPinViewModel;
            // addPinViewModel.pinModel.getValue()
            com.galtavio.database.pin.PinModel addPinViewModelPinModel = null;
            // addPinViewModel.pinModel
            androidx.lifecycle.MutableLiveData<com.galtavio.database.pin.PinModel> addPinViewModelPinModel1 = null;
            // addPinViewModel != null
            boolean addPinViewModelJavaLangObjectNull = false;
            // addPinViewModel.pinModel != null
            boolean addPinViewModelPinModelJavaLangObjectNull = false;
            // addPinViewModel.pinModel.getValue() != null
            boolean addPinViewModelPinModelGetValueJavaLangObjectNull = false;



            addPinViewModelJavaLangObjectNull = (addPinViewModel) != (null);
            if (addPinViewModelJavaLangObjectNull) {


                // read addPinViewModel.pinModel
                addPinViewModelPinModel1 = addPinViewModel.getPinModel();

                addPinViewModelPinModelJavaLangObjectNull = (addPinViewModelPinModel1) != (null);
                if (addPinViewModelPinModelJavaLangObjectNull) {


                    // read addPinViewModel.pinModel.getValue()
                    addPinViewModelPinModel = addPinViewModelPinModel1.getValue();

                    addPinViewModelPinModelGetValueJavaLangObjectNull = (addPinViewModelPinModel) != (null);
                    if (addPinViewModelPinModelGetValueJavaLangObjectNull) {


                        addPinViewModelPinModel.setDiameter(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same null-checked walk as the diameter listener, ending in setHeight on the PinModel held by
     * the LiveData.
     */
    private androidx.databinding.InverseBindingListener edHeightandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addPinViewModel.pinModel.height
            //         is addPinViewModel.pinModel.setHeight((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edHeight);
            // localize variables for thread safety
            // addPinViewModel
            com.galtavio.add_pin.AddPinViewModel addPinViewModel = mAddPinViewModel;
            // addPinViewModel.pinModel.getValue()
            com.galtavio.database.pin.PinModel addPinViewModelPinModel = null;
            // addPinViewModel.pinModel
            androidx.lifecycle.MutableLiveData<com.galtavio.database.pin.PinModel> addPinViewModelPinModel1 = null;
            // addPinViewModel != null
            boolean addPinViewModelJavaLangObjectNull = false;
            // addPinViewModel.pinModel != null
            boolean addPinViewModelPinModelJavaLangObjectNull = false;
            // addPinViewModel.pinModel.getValue() != null
            boolean addPinViewModelPinModelGetValueJavaLangObjectNull = false;



            addPinViewModelJavaLangObjectNull = (addPinViewModel) != (null);
            if (addPinViewModelJavaLangObjectNull) {


                // read addPinViewModel.pinModel
                addPinViewModelPinModel1 = addPinViewModel.getPinModel();

                addPinViewModelPinModelJavaLangObjectNull = (addPinViewModelPinModel1) != (null);
                if (addPinViewModelPinModelJavaLangObjectNull) {


                    // read addPinViewModel.pinModel.getValue()
                    addPinViewModelPinModel = addPinViewModelPinModel1.getValue();

                    addPinViewModelPinModelGetValueJavaLangObjectNull = (addPinViewModelPinModel) != (null);
                    if (addPinViewModelPinModelGetValueJavaLangObjectNull) {


                        addPinViewModelPinModel.setHeight(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * edHoleType is a TextView rather than an EditText, yet it gets the same watcher. Any text the
     * app sets on it programmatically is therefore also copied into the pin through setHoleTitle.
     */
    private androidx.databinding.InverseBindingListener edHoleTypeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addPinViewModel.pinModel.holeTitle
            //         is addPinViewModel.pinModel.setHoleTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edHoleType);
            // localize variables for thread safety
            // addPinViewModel != null
            boolean addPinViewModelJavaLangObjectNull = false;
            // addPinViewModel
            com.galtavio.add_pin.AddPinViewModel addPinViewModel = mAddPinViewModel;
            // addPinViewModel.pinModel.getValue()
            com.galtavio.database.pin.PinModel addPinViewModelPinModel1 = null;
            // addPinViewModel.pinModel
            androidx.lifecycle.MutableLiveData<com.galtavio.database.pin.PinModel> addPinViewModelPinModel2 = null;
            // addPinViewModel.pinModel != null
            boolean addPinViewModelPinModelJavaLangObjectNull = false;
            // addPinViewModel.pinModel.getValue() != null
            boolean addPinViewModelPinModelGetValueJavaLangObjectNull = false;



            addPinViewModelJavaLangObjectNull = (addPinViewModel) != (null);
            if (addPinViewModelJavaLangObjectNull) {


                // read addPinViewModel.pinModel
                addPinViewModelPinModel2 = addPinViewModel.getPinModel();

                addPinViewModelPinModelJavaLangObjectNull = (addPinViewModelPinModel2) != (null);
                if (addPinViewModelPinModelJavaLangObjectNull) {


                    // read addPinViewModel.pinModel.getValue()
                    addPinViewModelPinModel1 = addPinViewModelPinModel2.getValue();

                    addPinViewModelPinModelGetValueJavaLangObjectNull = (addPinViewModelPinModel1) != (null);
                    if (addPinViewModelPinModelGetValueJavaLangObjectNull) {


                        addPinViewModelPinModel1.setHoleTitle(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Only one level to check here: with mLocationModel null the edit is dropped; otherwise the
     * text goes straight into LocationModel.setText.
     */
    private androidx.databinding.InverseBindingListener edLocationDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of locationModel.text
            //         is locationModel.setText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edLocationDescription);
            // localize variables for thread safety
            // locationModel
            com.galtavio.database.pin.LocationModel locationModel = mLocationModel;
            // locationModel != null
            boolean locationModelJavaLangObjectNull = false;


            locationModelJavaLangObjectNull = (locationModel) != (null);
            if (locationModelJavaLangObjectNull) {


                locationModel.setText(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Mirrors the location listener: the text reaches NotesModel.setText only while mNotesModel is
     * non-null.
     */
    private androidx.databinding.InverseBindingListener edNotesDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of notesModel.text
            //         is notesModel.setText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edNotesDescription);
            // localize variables for thread safety
            // notesModel != null
            boolean notesModelJavaLangObjectNull = false;
            // notesModel
            com.galtavio.database.pin.NotesModel notesModel = mNotesModel;


            notesModelJavaLangObjectNull = (notesModel) != (null);
            if (notesModelJavaLangObjectNull) {


                notesModel.setText(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same three-level null walk as the diameter listener, ending in setWidth.
     */
    private androidx.databinding.InverseBindingListener edWidthandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addPinViewModel.pinModel.width
            //         is addPinViewModel.pinModel.setWidth((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edWidth);
            // localize variables for thread safety
            // addPinViewModel
            com.galtavio.add_pin.AddPinViewModel addPinViewModel = mAddPinViewModel;
            // addPinViewModel.pinModel.getValue()
            com.galtavio.database.pin.PinModel addPinViewModelPinModel = null;
            // addPinViewModel.pinModel
            androidx.lifecycle.MutableLiveData<com.galtavio.database.pin.PinModel> addPinViewModelPinModel1 = null;
            // addPinViewModel != null
            boolean addPinViewModelJavaLangObjectNull = false;
            // addPinViewModel.pinModel != null
            boolean addPinViewModelPinModelJavaLangObjectNull = false;
            // addPinViewModel.pinModel.getValue() != null
            boolean addPinViewModelPinModelGetValueJavaLangObjectNull = false;



            addPinViewModelJavaLangObjectNull = (addPinViewModel) != (null);
            if (addPinViewModelJavaLangObjectNull) {


                // read addPinViewModel.pinModel
                addPinViewModelPinModel1 = addPinViewModel.getPinModel();

                addPinViewModelPinModelJavaLangObjectNull = (addPinViewModelPinModel1) != (null);
                if (addPinViewModelPinModelJavaLangObjectNull) {


                    // read addPinViewModel.pinModel.getValue()
                    addPinViewModelPinModel = addPinViewModelPinModel1.getValue();

                    addPinViewModelPinModelGetValueJavaLangObjectNull = (addPinViewModelPinModel) != (null);
                    if (addPinViewModelPinModelGetValueJavaLangObjectNull) {


                        addPinViewModelPinModel.setWidth(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x20. The
     * bits mean: 0x1 pin LiveData changed, 0x2 notesModel, 0x4 locationModel, 0x8 addPinViewModel,
     * 0x10 holeUnitMeasure, 0x20 everything. Higher bits are set only on the local copy inside
     * executeBindings, to record which side of a condition was taken.
     */
    private long mDirtyFlags = -1L;
    public ActivityAddPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an 18-slot array, using sViewsWithIds and the
        // views' tags, and the private constructor below unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAddPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: slot 0, used for the pin LiveData. Each
        // cast must match the slot its view was given, for example slot 13 is autoMaterial and
        // slot 6 is edDiameter; edFireRating receives null.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[6]
            , null
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (com.google.android.flexbox.FlexboxLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // The tags used to locate these views during mapBindings are cleared. setRootTag instead
        // stores this binding on the root, so bind and DataBindingUtil lookups can find it from
        // the view.
        this.edDiameter.setTag(null);
        this.edHeight.setTag(null);
        this.edHoleType.setTag(null);
        this.edLocationDescription.setTag(null);
        this.edNotesDescription.setTag(null);
        this.edWidth.setTag(null);
        this.llDiameter.setTag(null);
        this.llHeight.setTag(null);
        this.llHoleTypeContainer.setTag(null);
        this.llWidth.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run after every field above is assigned, because the rebind it schedules reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone selects every block in
                // executeBindings: each mask includes it, for example 0x20 & 0x29 is nonzero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including right after construction, since invalidateAll
            // leaves 0x20 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged: 11 notes, 9 location, 1
        // view model and 3 hole unit measure. Any other id returns false, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (11 == variableId) {
            setNotesModel((com.galtavio.database.pin.NotesModel) variable);
        }
        else if (9 == variableId) {
            setLocationModel((com.galtavio.database.pin.LocationModel) variable);
        }
        else if (1 == variableId) {
            setAddPinViewModel((com.galtavio.add_pin.AddPinViewModel) variable);
        }
        else if (3 == variableId) {
            setHoleUnitMeasure((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x2 under the same lock executeBindings uses, notifies property
     * 11 and schedules a rebind. Because 0x2 appears only in the 0x22 mask, the next pass
     * refreshes edNotesDescription alone.
     */
    public void setNotesModel(@Nullable com.galtavio.database.pin.NotesModel NotesModel) {
        this.mNotesModel = NotesModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x4 appears only in the 0x24 mask, so the next pass refreshes only
     * edLocationDescription.
     */
    public void setLocationModel(@Nullable com.galtavio.database.pin.LocationModel LocationModel) {
        this.mLocationModel = LocationModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x8 feeds the 0x29 mask. A new view model therefore makes the next pass re-read its
     * pinModel LiveData, re-register the observer and refresh the four pin text fields.
     */
    public void setAddPinViewModel(@Nullable com.galtavio.add_pin.AddPinViewModel AddPinViewModel) {
        this.mAddPinViewModel = AddPinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x10 feeds the 0x30 mask, which recomputes the visibility of the four size rows; null is
     * allowed and counts as 0 there.
     */
    public void setHoleUnitMeasure(@Nullable java.lang.Integer HoleUnitMeasure) {
        this.mHoleUnitMeasure = HoleUnitMeasure;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the pin LiveData registered in executeBindings; any other id
        // is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAddPinViewModelPinModel((androidx.lifecycle.MutableLiveData<com.galtavio.database.pin.PinModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddPinViewModelPinModel(androidx.lifecycle.MutableLiveData<com.galtavio.database.pin.PinModel> AddPinViewModelPinModel, int fieldId) {
        // A LiveData change arrives as BR._all, so this sets bit 0x1 and returns true to ask for a
        // rebind of the four pin text fields.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs while the views are being
        // updated sets a fresh bit and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each field once into a local keeps every block of this pass on the same objects,
        // even if a setter replaces one mid-pass.
        com.galtavio.database.pin.NotesModel notesModel = mNotesModel;
        com.galtavio.database.pin.LocationModel locationModel = mLocationModel;
        com.galtavio.add_pin.AddPinViewModel addPinViewModel = mAddPinViewModel;
        java.lang.Integer holeUnitMeasure = mHoleUnitMeasure;
        java.lang.String notesModelText = null;
        java.lang.String locationModelText = null;
        androidx.lifecycle.MutableLiveData<com.galtavio.database.pin.PinModel> addPinViewModelPinModel = null;
        com.galtavio.database.pin.PinModel addPinViewModelPinModelGetValue = null;
        java.lang.String addPinViewModelPinModelHoleTitle = null;
        java.lang.String addPinViewModelPinModelDiameter = null;
        java.lang.String addPinViewModelPinModelHeight = null;
        java.lang.String addPinViewModelPinModelWidth = null;
        int holeUnitMeasureSafeUnbox = 0;
        boolean holeUnitMeasureInt2 = false;
        boolean holeUnitMeasureInt1 = false;
        boolean holeUnitMeasureIntNot0 = false;
        int holeUnitMeasureInt2ViewVISIBLEViewGONE = 0;
        int holeUnitMeasureIntNot0ViewVISIBLEViewGONE = 0;
        int holeUnitMeasureInt1ViewVISIBLEViewINVISIBLE = 0;
        int holeUnitMeasureInt1ViewVISIBLEHoleUnitMeasureInt2ViewGONEViewINVISIBLE = 0;

        // The 0x22 mask means notesModel changed (0x2) or a full refresh (0x20). A null model
        // leaves notesModelText null for the setText call further down.
        if ((dirtyFlags & 0x22L) != 0) {

                if (notesModel != null) {
                    // read notesModel.text
                    notesModelText = notesModel.getText();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {

                if (locationModel != null) {
                    // read locationModel.text
                    locationModelText = locationModel.getText();
                }
        }
        // The 0x29 mask covers a pin LiveData change (0x1), a new view model (0x8) and a full
        // refresh (0x20).
        if ((dirtyFlags & 0x29L) != 0) {

                if (addPinViewModel != null) {
                    // read addPinViewModel.pinModel
                    addPinViewModelPinModel = addPinViewModel.getPinModel();
                }
                // Runs even when the view model or its LiveData is null, so the binding drops the
                // old LiveData and observes the new one, or none. This registration is what routes
                // later LiveData changes to onFieldChange with id 0.
                updateLiveDataRegistration(0, addPinViewModelPinModel);


                if (addPinViewModelPinModel != null) {
                    // read addPinViewModel.pinModel.getValue()
                    addPinViewModelPinModelGetValue = addPinViewModelPinModel.getValue();
                }


                // With no PinModel value, all four strings stay null, and those nulls are still
                // pushed to the four text fields below.
                if (addPinViewModelPinModelGetValue != null) {
                    // read addPinViewModel.pinModel.getValue().getHoleTitle()
                    addPinViewModelPinModelHoleTitle = addPinViewModelPinModelGetValue.getHoleTitle();
                    // read addPinViewModel.pinModel.getValue().getDiameter()
                    addPinViewModelPinModelDiameter = addPinViewModelPinModelGetValue.getDiameter();
                    // read addPinViewModel.pinModel.getValue().getHeight()
                    addPinViewModelPinModelHeight = addPinViewModelPinModelGetValue.getHeight();
                    // read addPinViewModel.pinModel.getValue().getWidth()
                    addPinViewModelPinModelWidth = addPinViewModelPinModelGetValue.getWidth();
                }
        }
        // safeUnbox turns a null holeUnitMeasure into 0, so null behaves like 0: hole type
        // container gone, diameter gone, height and width invisible.
        if ((dirtyFlags & 0x30L) != 0) {

                // read safeUnbox(holeUnitMeasure)
                holeUnitMeasureSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(holeUnitMeasure);


                // read safeUnbox(holeUnitMeasure) == 2
                holeUnitMeasureInt2 = (holeUnitMeasureSafeUnbox) == (2);
                // read safeUnbox(holeUnitMeasure) == 1
                holeUnitMeasureInt1 = (holeUnitMeasureSafeUnbox) == (1);
                // read safeUnbox(holeUnitMeasure) != 0
                holeUnitMeasureIntNot0 = (holeUnitMeasureSafeUnbox) != (0);
            // These branches record in high bits of the local dirtyFlags which side of each test
            // was taken; of the bits set here, only 0x100 is ever tested.
            if((dirtyFlags & 0x30L) != 0) {
                if(holeUnitMeasureInt2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x100L) != 0) {
                if(holeUnitMeasureInt2) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // 0x100 is set exactly when holeUnitMeasure is not 1; the width expression uses it to
            // choose between GONE and INVISIBLE.
            if((dirtyFlags & 0x30L) != 0) {
                if(holeUnitMeasureInt1) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(holeUnitMeasureIntNot0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read safeUnbox(holeUnitMeasure) == 2 ? View.VISIBLE : View.GONE
                holeUnitMeasureInt2ViewVISIBLEViewGONE = ((holeUnitMeasureInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(holeUnitMeasure) != 0 ? View.VISIBLE : View.GONE
                holeUnitMeasureIntNot0ViewVISIBLEViewGONE = ((holeUnitMeasureIntNot0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(holeUnitMeasure) == 1 ? View.VISIBLE : View.INVISIBLE
                holeUnitMeasureInt1ViewVISIBLEViewINVISIBLE = ((holeUnitMeasureInt1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // Width row: a value of 1 gives VISIBLE; otherwise 0x100 is set, so 2 gives GONE and any
        // other value, including 0 or null, gives INVISIBLE. The trailing 0 equals View.VISIBLE,
        // but it is not reached while 0x30 is dirty, because 0x100 is then set whenever the value
        // is not 1.
        if ((dirtyFlags & 0x30L) != 0) {

                // read safeUnbox(holeUnitMeasure) == 1 ? View.VISIBLE : (safeUnbox(holeUnitMeasure) == 2 ? View.GONE : View.INVISIBLE)
                holeUnitMeasureInt1ViewVISIBLEHoleUnitMeasureInt2ViewGONEViewINVISIBLE = ((holeUnitMeasureInt1) ? (android.view.View.VISIBLE) : (((dirtyFlags & 0x100L) != 0) ? ((holeUnitMeasureInt2) ? (android.view.View.GONE) : (android.view.View.INVISIBLE)) : 0));
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {
                // Runs on the same 0x29 mask as the reads above, so these four fields follow the
                // pin value. TextViewBindingAdapter.setText leaves a view untouched when its text
                // is unchanged, which keeps the cursor in place while the user types.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edDiameter, addPinViewModelPinModelDiameter);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edHeight, addPinViewModelPinModelHeight);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edHoleType, addPinViewModelPinModelHoleTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edWidth, addPinViewModelPinModelWidth);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // Attached only on a full refresh (0x20), such as the first pass after
                // construction or an explicit invalidateAll. TextViewBindingAdapter tracks the
                // previous watcher and replaces it, so repeated full refreshes do not stack
                // listeners. These watchers fire the inverse listeners above on every edit.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edDiameter, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edDiameterandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edHeight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edHeightandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edHoleType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edHoleTypeandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edLocationDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edLocationDescriptionandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edNotesDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edNotesDescriptionandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edWidth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edWidthandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Runs on 0x24. The location field is therefore rewritten only when the location model
            // is replaced or on a full refresh, not when the text changes inside the same object.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edLocationDescription, locationModelText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Runs on 0x22, so text changed inside the same NotesModel is not shown until the
            // model is set again or everything is invalidated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edNotesDescription, notesModelText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // With holeUnitMeasure 1: diameter GONE, height VISIBLE, width VISIBLE, container
            // VISIBLE. With 2: diameter VISIBLE, height INVISIBLE, width GONE, container VISIBLE.
            // With 3: diameter GONE, height and width INVISIBLE, container still VISIBLE.
            this.llDiameter.setVisibility(holeUnitMeasureInt2ViewVISIBLEViewGONE);
            this.llHeight.setVisibility(holeUnitMeasureInt1ViewVISIBLEViewINVISIBLE);
            this.llHoleTypeContainer.setVisibility(holeUnitMeasureIntNot0ViewVISIBLEViewGONE);
            this.llWidth.setVisibility(holeUnitMeasureInt1ViewVISIBLEHoleUnitMeasureInt2ViewGONEViewINVISIBLE);
        }
    }
}
