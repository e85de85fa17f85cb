/*
 * Binds the add-pin form to four variables: an AddPinViewModel whose pin LiveData holds the
 * PinModel, a LocationModel, a NotesModel and an Integer unit measure. Each setter stores its
 * variable, sets a bit in mDirtyFlags under the object lock, notifies and requests a rebind.
 * executeBindings then copies and clears the bits, recomputes only the values whose bits are set,
 * and writes text and visibility into the views. Six inverse listeners copy edited text back into
 * the models. The pin LiveData is observed as local field 0, so a new pin value sets bit 0x1 and
 * refreshes the pin-derived fields.
 */
package com.galtavio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtavio.R;

public class ActivityAddPinBindingSw600dpImpl extends ActivityAddPinBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the views that carry no binding expression fixed slots 11 to 18 in the bindings
        // array; slots 0 to 10 hold the root and the bound views that mapBindings finds in the
        // layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_take_photo, 11);
        sViewsWithIds.put(R.id.tv_save, 12);
        sViewsWithIds.put(R.id.auto_material, 13);
        sViewsWithIds.put(R.id.rg_drawing_status, 14);
        sViewsWithIds.put(R.id.rb_to_be_complete, 15);
        sViewsWithIds.put(R.id.rb_complete, 16);
        sViewsWithIds.put(R.id.fl_material, 17);
        sViewsWithIds.put(R.id.ll_hole_type_container, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edDiameterandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the diameter text into the current PinModel; if the view model, its LiveData or
        // the LiveData's value is null, the edit is dropped without error. It writes into the
        // object held by the LiveData instead of calling setValue, so this write does not itself
        // set bit 0x1.
        @Override
        public void onChange() {
            // write edDiameter's text back to addPinViewModel.pinModel.getValue().diameter
            java.lang.String editedText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edDiameter);
            com.galtavio.add_pin.AddPinViewModel addPinViewModel = mAddPinViewModel;
            if (addPinViewModel != null) {
                androidx.lifecycle.MutableLiveData<com.galtavio.database.pin.PinModel> addPinViewModelPinModel = addPinViewModel.getPinModel();
                if (addPinViewModelPinModel != null) {
                    com.galtavio.database.pin.PinModel addPinViewModelPinModelValue = addPinViewModelPinModel.getValue();
                    if (addPinViewModelPinModelValue != null) {
                        addPinViewModelPinModelValue.setDiameter(editedText);
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded path as the diameter listener, writing the text into height.
     */
    private androidx.databinding.InverseBindingListener edHeightandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write edHeight's text back to addPinViewModel.pinModel.getValue().height
            java.lang.String editedText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edHeight);
            com.galtavio.add_pin.AddPinViewModel addPinViewModel = mAddPinViewModel;
            if (addPinViewModel != null) {
                androidx.lifecycle.MutableLiveData<com.galtavio.database.pin.PinModel> addPinViewModelPinModel = addPinViewModel.getPinModel();
                if (addPinViewModelPinModel != null) {
                    com.galtavio.database.pin.PinModel addPinViewModelPinModelValue = addPinViewModelPinModel.getValue();
                    if (addPinViewModelPinModelValue != null) {
                        addPinViewModelPinModelValue.setHeight(editedText);
                    }
                }
            }
        }
    };
    /**
     * Same path as the diameter listener, but the hole type text is stored as holeTitle.
     */
    private androidx.databinding.InverseBindingListener edHoleTypeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write edHoleType's text back to addPinViewModel.pinModel.getValue().holeTitle
            java.lang.String editedText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edHoleType);
            com.galtavio.add_pin.AddPinViewModel addPinViewModel = mAddPinViewModel;
            if (addPinViewModel != null) {
                androidx.lifecycle.MutableLiveData<com.galtavio.database.pin.PinModel> addPinViewModelPinModel = addPinViewModel.getPinModel();
                if (addPinViewModelPinModel != null) {
                    com.galtavio.database.pin.PinModel addPinViewModelPinModelValue = addPinViewModelPinModel.getValue();
                    if (addPinViewModelPinModelValue != null) {
                        addPinViewModelPinModelValue.setHoleTitle(editedText);
                    }
                }
            }
        }
    };
    /**
     * Only one null check here: while no LocationModel is set, typed location text is not stored
     * anywhere.
     */
    private androidx.databinding.InverseBindingListener edLocationDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write edLocationDescription's text back to locationModel.text
            java.lang.String editedText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edLocationDescription);
            com.galtavio.database.pin.LocationModel locationModel = mLocationModel;
            if (locationModel != null) {
                locationModel.setText(editedText);
            }
        }
    };
    /**
     * Same single null check as the location listener, for the notes text.
     */
    private androidx.databinding.InverseBindingListener edNotesDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write edNotesDescription's text back to notesModel.text
            java.lang.String editedText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edNotesDescription);
            com.galtavio.database.pin.NotesModel notesModel = mNotesModel;
            if (notesModel != null) {
                notesModel.setText(editedText);
            }
        }
    };
    /**
     * Same null-guarded path as the diameter listener, writing the text into width.
     */
    private androidx.databinding.InverseBindingListener edWidthandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write edWidth's text back to addPinViewModel.pinModel.getValue().width
            java.lang.String editedText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edWidth);
            com.galtavio.add_pin.AddPinViewModel addPinViewModel = mAddPinViewModel;
            if (addPinViewModel != null) {
                androidx.lifecycle.MutableLiveData<com.galtavio.database.pin.PinModel> addPinViewModelPinModel = addPinViewModel.getPinModel();
                if (addPinViewModelPinModel != null) {
                    com.galtavio.database.pin.PinModel addPinViewModelPinModelValue = addPinViewModelPinModel.getValue();
                    if (addPinViewModelPinModelValue != null) {
                        addPinViewModelPinModelValue.setWidth(editedText);
                    }
                }
            }
        }
    };

    /**
     * The array size 19 covers slots 0 to 18, the highest slot in sViewsWithIds being 18.
     */
    public ActivityAddPinBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the count of observed local fields, which is only the pin LiveData at id 0. The
     * array indexes must follow the superclass parameter order; for example bindings[13] is the
     * auto_material view placed there by sViewsWithIds.
     */
    private ActivityAddPinBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (com.google.android.flexbox.FlexboxLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Resets the tag of each view that carries a binding expression once mapBindings has
        // placed it in the array.
        this.edDiameter.setTag(null);
        this.edFireRating.setTag(null);
        this.edHeight.setTag(null);
        this.edHoleType.setTag(null);
        this.edLocationDescription.setTag(null);
        this.edNotesDescription.setTag(null);
        this.edWidth.setTag(null);
        this.llDiameter.setTag(null);
        this.llHeight.setTag(null);
        this.llWidth.setTag(null);
        // Slot 0 always holds the root ScrollView.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // invalidateAll comes last so the first executeBindings pass fills every view and attaches
        // the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x20, the all-bindings bit. Every block in executeBindings tests a
     * mask containing 0x20 (0x20, 0x22, 0x24, 0x29, 0x30), so this one bit refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set; there are no child bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the variable ids 11, 9, 1 and 3 to their setters and returns false for any other id. A
     * value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
     * Each setter follows the same order: store the field, set its bit under the lock, notify with
     * the same id setVariable uses, then request the rebind. Notes use bit 0x2.
     */
    @Override
    public void setNotesModel(@Nullable com.galtavio.database.pin.NotesModel NotesModel) {
        this.mNotesModel = NotesModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Location uses bit 0x4, which only the location text block tests.
     */
    @Override
    public void setLocationModel(@Nullable com.galtavio.database.pin.LocationModel LocationModel) {
        this.mLocationModel = LocationModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is part of mask 0x29, so a new view model makes executeBindings read its pin
     * LiveData again and move the observer onto it.
     */
    @Override
    public void setAddPinViewModel(@Nullable com.galtavio.add_pin.AddPinViewModel AddPinViewModel) {
        this.mAddPinViewModel = AddPinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is part of mask 0x30, which drives the three visibility values.
     */
    @Override
    public void setHoleUnitMeasure(@Nullable java.lang.Integer holeUnitMeasure) {
        this.mHoleUnitMeasure = holeUnitMeasure;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Only local field 0, the pin LiveData, is observed; changes reported for any other field id
     * are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddPinViewModelPinModel((androidx.lifecycle.MutableLiveData<com.galtavio.database.pin.PinModel>) object, fieldId);
        }
        return false;
    }
    /**
     * A change on the LiveData (fieldId 0) sets bit 0x1 and returns true to ask for a rebind;
     * other field ids leave the flags alone.
     */
    private boolean onChangeAddPinViewModelPinModel(androidx.lifecycle.MutableLiveData<com.galtavio.database.pin.PinModel> AddPinViewModelPinModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits from 0x40 upward are never set in mDirtyFlags by the setters. They are set only in the
     * local copy, to record which side of a condition was taken so later blocks compute just the
     * values they need.
     */
    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields once into locals keeps the whole pass on one consistent set of
        // variables even if a setter runs meanwhile.
        final com.galtavio.database.pin.NotesModel notesModel = mNotesModel;
        final com.galtavio.database.pin.LocationModel locationModel = mLocationModel;
        final com.galtavio.add_pin.AddPinViewModel addPinViewModel = mAddPinViewModel;
        final java.lang.Integer holeUnitMeasure = mHoleUnitMeasure;
        java.lang.String notesModelText = null;
        java.lang.String locationModelText = null;
        androidx.lifecycle.MutableLiveData<com.galtavio.database.pin.PinModel> addPinViewModelPinModel = null;
        com.galtavio.database.pin.PinModel addPinViewModelPinModelValue = null;
        java.lang.String addPinViewModelPinModelValueHoleTitle = null;
        java.lang.String addPinViewModelPinModelValueDiameter = null;
        java.lang.String addPinViewModelPinModelValueFireRatingValue = null;
        java.lang.String addPinViewModelPinModelValueHeight = null;
        java.lang.String addPinViewModelPinModelValueWidth = null;
        boolean addPinViewModelPinModelValueFireRatingValueJavaLangObjectNull = false;
        boolean addPinViewModelPinModelValueFireRatingValueEqualsEmpty = false;
        boolean addPinViewModelPinModelValueFireRatingValueNullOrEmpty = false;
        java.lang.String addPinViewModelPinModelValueFireRatingValueMinutes = null;
        java.lang.String edFireRatingText = null;
        int safeUnboxHoleUnitMeasure = 0;
        boolean safeUnboxHoleUnitMeasureJavaLangInteger1 = false;
        boolean safeUnboxHoleUnitMeasureJavaLangInteger2 = false;
        int holeUnitMeasureNot1ViewGONE = 0;
        int llDiameterVisibility = 0;
        int llHeightVisibility = 0;
        int llWidthVisibility = 0;

        // Runs for the notes bit 0x2 or the all-bindings bit; a null NotesModel leaves the text
        // null.
        if ((dirtyFlags & 0x22L) != 0) {

                if (notesModel != null) {
                    // read notesModel.text
                    notesModelText = notesModel.getText();
                }
        }
        // Runs for the location bit 0x4 or the all-bindings bit.
        if ((dirtyFlags & 0x24L) != 0) {

                if (locationModel != null) {
                    // read locationModel.text
                    locationModelText = locationModel.getText();
                }
        }
        // Mask 0x29 covers a new pin value (0x1), a new view model (0x8) and the all-bindings bit.
        if ((dirtyFlags & 0x29L) != 0) {

                if (addPinViewModel != null) {
                    // read addPinViewModel.pinModel
                    addPinViewModelPinModel = addPinViewModel.getPinModel();
                }
            // Moves the field-0 observer to the current LiveData, or drops it when the value is
            // null; without this, onFieldChange would never fire for pin updates.
            updateLiveDataRegistration(0, addPinViewModelPinModel);

                if (addPinViewModelPinModel != null) {
                    // read addPinViewModel.pinModel.getValue()
                    addPinViewModelPinModelValue = addPinViewModelPinModel.getValue();
                }

                // With no PinModel value, all five text values stay null, so the fire rating
                // counts as empty further down.
                if (addPinViewModelPinModelValue != null) {
                    // read addPinViewModel.pinModel.getValue().holeTitle
                    addPinViewModelPinModelValueHoleTitle = addPinViewModelPinModelValue.getHoleTitle();
                    // read addPinViewModel.pinModel.getValue().diameter
                    addPinViewModelPinModelValueDiameter = addPinViewModelPinModelValue.getDiameter();
                    // read addPinViewModel.pinModel.getValue().fireRatingValue
                    addPinViewModelPinModelValueFireRatingValue = addPinViewModelPinModelValue.getFireRatingValue();
                    // read addPinViewModel.pinModel.getValue().height
                    addPinViewModelPinModelValueHeight = addPinViewModelPinModelValue.getHeight();
                    // read addPinViewModel.pinModel.getValue().width
                    addPinViewModelPinModelValueWidth = addPinViewModelPinModelValue.getWidth();
                }
            // read (addPinViewModel.pinModel.getValue().fireRatingValue) == (null)
            addPinViewModelPinModelValueFireRatingValueJavaLangObjectNull = (addPinViewModelPinModelValueFireRatingValue) == (null);
            // A null fire rating sets 0x20000; otherwise 0x10000 marks that the empty-string test
            // must still run.
            if((dirtyFlags & 0x29L) != 0) {
                if(addPinViewModelPinModelValueFireRatingValueJavaLangObjectNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // Runs for the unit-measure bit 0x10 or the all-bindings bit.
        if ((dirtyFlags & 0x30L) != 0) {

            // safeUnbox turns a null Integer into 0, so with no unit measure set diameter is
            // INVISIBLE while height and width are GONE.
            safeUnboxHoleUnitMeasure = androidx.databinding.ViewDataBinding.safeUnbox(holeUnitMeasure);

                // read (androidx.databinding.ViewDataBinding.safeUnbox(holeUnitMeasure)) == (2)
                safeUnboxHoleUnitMeasureJavaLangInteger2 = (safeUnboxHoleUnitMeasure) == (2);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(holeUnitMeasure)) == (1)
                safeUnboxHoleUnitMeasureJavaLangInteger1 = (safeUnboxHoleUnitMeasure) == (1);
            if((dirtyFlags & 0x4000L) != 0) {
                if(safeUnboxHoleUnitMeasureJavaLangInteger2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(safeUnboxHoleUnitMeasureJavaLangInteger2) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // When the measure is not 1, bit 0x4000 is set, and that bit lets the block below
            // supply GONE for the width.
            if((dirtyFlags & 0x30L) != 0) {
                if(safeUnboxHoleUnitMeasureJavaLangInteger1) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(holeUnitMeasure) == 2 ? android.view.View.VISIBLE : android.view.View.INVISIBLE
            llDiameterVisibility = ((safeUnboxHoleUnitMeasureJavaLangInteger2) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(holeUnitMeasure) == 1 ? android.view.View.VISIBLE : android.view.View.GONE
            llHeightVisibility = ((safeUnboxHoleUnitMeasureJavaLangInteger1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Reached only when the fire rating is non-null (0x10000), so equals("") is never called
        // on null.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (addPinViewModelPinModelValueFireRatingValue != null) {
                    // read (addPinViewModel.pinModel.getValue().fireRatingValue).equals("")
                    addPinViewModelPinModelValueFireRatingValueEqualsEmpty = (addPinViewModelPinModelValueFireRatingValue).equals("");
                }
        }
        // Holds the width value for a measure other than 1.
        if ((dirtyFlags & 0x4000L) != 0) {

                holeUnitMeasureNot1ViewGONE = android.view.View.GONE;
        }
        // Width shows only for measure 1. For example, measure 2 gives diameter VISIBLE, height
        // GONE and width GONE; measure 1 gives diameter INVISIBLE, height VISIBLE and width
        // VISIBLE.
        if ((dirtyFlags & 0x30L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(holeUnitMeasure) == 1 ? android.view.View.VISIBLE : android.view.View.GONE
                llWidthVisibility = ((safeUnboxHoleUnitMeasureJavaLangInteger1) ? (android.view.View.VISIBLE) : (holeUnitMeasureNot1ViewGONE));
        }
        // A null rating counts as empty without running equals; the result then sets 0x80 for
        // empty or 0x40 for a non-empty rating.
        if ((dirtyFlags & 0x29L) != 0) {

                // read (addPinViewModel.pinModel.getValue().fireRatingValue) == (null) || (addPinViewModel.pinModel.getValue().fireRatingValue).equals("")
                addPinViewModelPinModelValueFireRatingValueNullOrEmpty = ((addPinViewModelPinModelValueFireRatingValueJavaLangObjectNull) ? (true) : (addPinViewModelPinModelValueFireRatingValueEqualsEmpty));
            if((dirtyFlags & 0x29L) != 0) {
                if(addPinViewModelPinModelValueFireRatingValueNullOrEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Only a non-empty rating gets the suffix, e.g. "60" becomes "60 minutes".
        if ((dirtyFlags & 0x40L) != 0) {

                // read (addPinViewModel.pinModel.getValue().fireRatingValue) + (" minutes")
                addPinViewModelPinModelValueFireRatingValueMinutes = (addPinViewModelPinModelValueFireRatingValue) + (" minutes");
        }
        // Null or "" shows an empty field; anything else shows the suffixed text.
        if ((dirtyFlags & 0x29L) != 0) {

                edFireRatingText = ((addPinViewModelPinModelValueFireRatingValueNullOrEmpty) ? ("") : (addPinViewModelPinModelValueFireRatingValueMinutes));
        }


        // Pin values reach the five text fields together. The fire rating field has no inverse
        // listener, so its text is never written back.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edDiameter, addPinViewModelPinModelValueDiameter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edFireRating, edFireRatingText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edHeight, addPinViewModelPinModelValueHeight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edHoleType, addPinViewModelPinModelValueHoleTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edWidth, addPinViewModelPinModelValueWidth);
        }
        // The text watchers are attached only on an all-bindings pass; the listener objects are
        // fields, so the same instances are reused each time.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edDiameter, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edDiameterandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edHeight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edHeightandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edHoleType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edHoleTypeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edLocationDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edLocationDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edNotesDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edNotesDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edWidth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edWidthandroidTextAttrChanged);
        }
        // Writes the location text, which is null when no LocationModel is set.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edLocationDescription, locationModelText);
        }
        // Writes the notes text, which is null when no NotesModel is set.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edNotesDescription, notesModelText);
        }
        // All three visibilities are written together whenever the unit measure or the
        // all-bindings bit is set.
        if ((dirtyFlags & 0x30L) != 0) {

            this.llDiameter.setVisibility(llDiameterVisibility);
            this.llHeight.setVisibility(llHeightVisibility);
            this.llWidth.setVisibility(llWidthVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addPinViewModel.pinModel
        flag 1 (0x2L): notesModel
        flag 2 (0x4L): locationModel
        flag 3 (0x8L): addPinViewModel
        flag 4 (0x10L): holeUnitMeasure
        flag 5 (0x20L): all bindings
    flag mapping end*/
}
