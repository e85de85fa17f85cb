/*
 * Gives typed access to the views of the activity_drawing_document layout: a header image, a
 * container, document and signature panels, a PDFView, a SignatureImageView and four buttons. A
 * caller gets an instance by inflating the layout through one of the inflate overloads or by
 * wrapping an already inflated view with bind. Every path ends in the data binding library, which
 * builds the concrete subclass and fills the final view fields once through the protected
 * constructor. The layout declares no variables, so the binding only holds view references.
 */
package com.galtavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtavio.custom.SignatureImageView;
import com.github.barteksc.pdfviewer.PDFView;

public abstract class ActivityDrawingDocumentBinding extends ViewDataBinding {

    @NonNull
    public final Button btAddSign;

    @NonNull
    public final Button btViewPdf;

    @NonNull
    public final Button btnExit;

    @NonNull
    public final Button btnSaveAndExit;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final RelativeLayout parentView;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final RelativeLayout rrDocument;

    @NonNull
    public final RelativeLayout rrSignature;

    @NonNull
    public final SignatureImageView signatureOperative;

    /**
     * Only the concrete subclass calls this, with views already pulled from the inflated
     * hierarchy. Each argument is stored as-is, and the fields are final, so a binding can never
     * point at a different view later.
     */
    protected ActivityDrawingDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btAddSign, Button btViewPdf, Button btnExit, Button btnSaveAndExit, LinearLayout container,
            ImageView ivHeader, RelativeLayout parentView, PDFView pdfView, RelativeLayout rrDocument,
            RelativeLayout rrSignature, SignatureImageView signatureOperative) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAddSign = btAddSign;
        this.btViewPdf = btViewPdf;
        this.btnExit = btnExit;
        this.btnSaveAndExit = btnSaveAndExit;
        this.container = container;
        this.ivHeader = ivHeader;
        this.parentView = parentView;
        this.pdfView = pdfView;
        this.rrDocument = rrDocument;
        this.rrSignature = rrSignature;
        this.signatureOperative = signatureOperative;
    }

    /**
     * Inflates with the library's default binding component. When attachToRoot is true the new
     * hierarchy is added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivityDrawingDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the same inflation with an explicit component, which the shorter overload fills in with
     * the default.
     */
    @NonNull
    @Deprecated
    public static ActivityDrawingDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDrawingDocumentBinding>inflateInternal(inflater, com.galtavio.R.layout.activity_drawing_document, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root gets no layout parameters from a container.
     */
    @NonNull
    public static ActivityDrawingDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDrawingDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityDrawingDocumentBinding>inflateInternal(inflater, com.galtavio.R.layout.activity_drawing_document, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from activity_drawing_document instead of inflating a
     * new one.
     */
    public static ActivityDrawingDocumentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDrawingDocumentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDrawingDocumentBinding)bind(component, view, com.galtavio.R.layout.activity_drawing_document);
    }
}
