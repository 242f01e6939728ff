/*
 * Exposes the single TextView with id payment_method_footer_invoice inside the
 * row_footer_payment_method_invoice layout, whose ConstraintLayout root both inflate overloads and
 * bind return.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowFooterPaymentMethodInvoiceBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView paymentMethodFooterInvoice;

    private RowFooterPaymentMethodInvoiceBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull TextView paymentMethodFooterInvoice) {
        this.rootView = rootView;
        this.paymentMethodFooterInvoice = paymentMethodFooterInvoice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowFooterPaymentMethodInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowFooterPaymentMethodInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row root is returned instead of parent even when attachToParent is true, because the
        // attach is done separately on the next lines.
        View root = inflater.inflate(R.layout.row_footer_payment_method_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowFooterPaymentMethodInvoiceBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block ends early with id set to the view that was not found, and control
        // falls through to the throw below.
        missingId:
        {
            id = R.id.payment_method_footer_invoice;
            TextView paymentMethodFooterInvoice = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodFooterInvoice == null) {
                break missingId;
            }

            // The cast follows the lookup, so a root that is not a ConstraintLayout fails here
            // with ClassCastException.
            return new RowFooterPaymentMethodInvoiceBinding((ConstraintLayout) rootView,
                    paymentMethodFooterInvoice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing child by its full resource name rather than returning a binding with
        // a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
