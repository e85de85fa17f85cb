/*
 * Concrete binding for the drawing document screen. It locates each view of the inflated layout by
 * id and passes the views to the parent constructor in a fixed slot order. It tracks pending
 * rebinds through a dirty-flag word. Because the layout binds no variables or observable fields, a
 * rebind only clears the flags and touches no views.
 */
package com.galtavio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtavio.R;

public class ActivityDrawingDocumentBindingImpl extends ActivityDrawingDocumentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the array built by mapBindings. Slot 0 is the root, so ten ids
        // plus the root give the size 11 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_header, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.rr_document, 3);
        sViewsWithIds.put(R.id.bt_add_sign, 4);
        sViewsWithIds.put(R.id.pdfView, 5);
        sViewsWithIds.put(R.id.rr_signature, 6);
        sViewsWithIds.put(R.id.signature_operative, 7);
        sViewsWithIds.put(R.id.bt_view_pdf, 8);
        sViewsWithIds.put(R.id.btn_save_and_exit, 9);
        sViewsWithIds.put(R.id.btn_exit, 10);
    }

    public ActivityDrawingDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must match the slot numbers above: bt_add_sign was given slot 4, so bindings[4]
     * becomes btAddSign. A mismatch would fail with a ClassCastException or wire the wrong view.
     */
    private ActivityDrawingDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.galtavio.custom.SignatureImageView) bindings[7]
            );
        // Clears the tag the root carried during mapping, then records this binding on the root so
        // it can be looked up from the view; invalidateAll schedules the first bind.
        this.parentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a full invalidation, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the word to zero is what makes hasPendingBindings report false after a
            // bind.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
