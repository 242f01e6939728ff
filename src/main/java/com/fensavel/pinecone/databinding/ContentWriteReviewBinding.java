/*
 * Binds the review-writing layout, whose root is a ScrollView. Inside it are a text input, a
 * rating bar, a photo GridView, product and order labels, hint sections and a send button. Both
 * inflate overloads pass the inflated tree to bind. bind resolves thirteen children in a fixed
 * order and throws a NullPointerException naming the first one absent. The holder's writeReview
 * field is the root itself rather than a looked-up child, so it and getRoot return the same
 * ScrollView.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;

public final class ContentWriteReviewBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EditText detail;

    @NonNull
    public final LinearLayout detailLayout;

    /**
     * imageGroup is a GridView, so it shows its items through an adapter set on it, not through
     * views added directly.
     */
    @NonNull
    public final GridView imageGroup;

    @NonNull
    public final TextView merchantName;

    @NonNull
    public final TextView orderId;

    @NonNull
    public final LinearLayout photoLayout;

    @NonNull
    public final AppCompatImageView productIcon;

    @NonNull
    public final TextView productName;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView reviewDueDateText;

    @NonNull
    public final LinearLayout reviewedLayoutHint;

    @NonNull
    public final TextView reviewedText;

    @NonNull
    public final MaterialButton send;

    /**
     * Same object as the private root. It is filled by casting the root, not by an ID lookup.
     */
    @NonNull
    public final ScrollView writeReview;

    /**
     * Arguments arrive in the order bind finds them. Many neighbouring parameters are TextView or
     * LinearLayout, so a swap still compiles and silently binds the wrong view. Keep this list
     * aligned with the call at the end of bind.
     */
    private ContentWriteReviewBinding(@NonNull ScrollView rootView, @NonNull EditText detail,
            @NonNull LinearLayout detailLayout, @NonNull GridView imageGroup,
            @NonNull TextView merchantName, @NonNull TextView orderId,
            @NonNull LinearLayout photoLayout, @NonNull AppCompatImageView productIcon,
            @NonNull TextView productName, @NonNull RatingBar ratingBar,
            @NonNull TextView reviewDueDateText, @NonNull LinearLayout reviewedLayoutHint,
            @NonNull TextView reviewedText, @NonNull MaterialButton send,
            @NonNull ScrollView writeReview) {
        this.rootView = rootView;
        this.detail = detail;
        this.detailLayout = detailLayout;
        this.imageGroup = imageGroup;
        this.merchantName = merchantName;
        this.orderId = orderId;
        this.photoLayout = photoLayout;
        this.productIcon = productIcon;
        this.productName = productName;
        this.ratingBar = ratingBar;
        this.reviewDueDateText = reviewDueDateText;
        this.reviewedLayoutHint = reviewedLayoutHint;
        this.reviewedText = reviewedText;
        this.send = send;
        this.writeReview = writeReview;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; parent only supplies layout params for the
        // root. If attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.content_write_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentWriteReviewBinding bind(@NonNull View rootView) {
        // The first missing required view breaks out with its ID for the error message.
        int id;
        // id is set before each lookup so that a break carries the failing view's ID. For example,
        // if detail through reviewedText are found but send is missing, twelve lookups succeed and
        // the message ends with send's full resource name. Views after the first miss are never
        // checked.
        missingId: {
            id = R.id.detail;
            EditText detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.detailLayout;
            LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.imageGroup;
            GridView imageGroup = ViewBindings.findChildViewById(rootView, id);
            if (imageGroup == null) {
                break missingId;
            }

            // IDs mix snake_case (merchant_name, rating_bar) and camelCase, while every field is
            // camelCase. A renamed ID in the layout must be updated here.
            id = R.id.merchant_name;
            TextView merchantName = ViewBindings.findChildViewById(rootView, id);
            if (merchantName == null) {
                break missingId;
            }

            id = R.id.orderId;
            TextView orderId = ViewBindings.findChildViewById(rootView, id);
            if (orderId == null) {
                break missingId;
            }

            id = R.id.photoLayout;
            LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
            if (photoLayout == null) {
                break missingId;
            }

            id = R.id.productIcon;
            AppCompatImageView productIcon = ViewBindings.findChildViewById(rootView, id);
            if (productIcon == null) {
                break missingId;
            }

            id = R.id.productName;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.reviewDueDateText;
            TextView reviewDueDateText = ViewBindings.findChildViewById(rootView, id);
            if (reviewDueDateText == null) {
                break missingId;
            }

            id = R.id.reviewedLayoutHint;
            LinearLayout reviewedLayoutHint = ViewBindings.findChildViewById(rootView, id);
            if (reviewedLayoutHint == null) {
                break missingId;
            }

            id = R.id.reviewedText;
            TextView reviewedText = ViewBindings.findChildViewById(rootView, id);
            if (reviewedText == null) {
                break missingId;
            }

            id = R.id.send;
            MaterialButton send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            // The root is cast instead of searched for, because findChildViewById looks only below
            // the root. The cast throws ClassCastException if the layout's top element is not a
            // ScrollView.
            ScrollView writeReview = (ScrollView) rootView;

            // The root is passed both as the private root and as writeReview, so the two fields
            // always reference one view.
            return new ContentWriteReviewBinding((ScrollView) rootView, detail, detailLayout,
                    imageGroup, merchantName, orderId, photoLayout, productIcon, productName,
                    ratingBar, reviewDueDateText, reviewedLayoutHint, reviewedText, send,
                    writeReview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
