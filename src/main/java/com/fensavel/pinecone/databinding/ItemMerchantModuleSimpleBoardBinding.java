/*
 * Wraps the merchant simple board item layout: a ConstraintLayout root holding one ImageView.
 * inflate builds the layout and passes it to bind, which looks up the image by id and throws with
 * the view's resource name if it is missing.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensavel.pinecone.R;

public final class ItemMerchantModuleSimpleBoardBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView merchantSimpleBoardIv;

	private ItemMerchantModuleSimpleBoardBinding(@NonNull ConstraintLayout rootView,
			@NonNull ImageView merchantSimpleBoardIv) {
		this.rootView = rootView;
		this.merchantSimpleBoardIv = merchantSimpleBoardIv;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemMerchantModuleSimpleBoardBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemMerchantModuleSimpleBoardBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is used only for layout params, and attaching happens below. A true
		// attachToParent needs a non-null parent.
		View root = inflater.inflate(R.layout.item_merchant_module_simple_board, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * The argument must be the ConstraintLayout root itself, because only its descendants are
	 * searched and the final cast requires that type.
	 */
	@NonNull
	public static ItemMerchantModuleSimpleBoardBinding bind(@NonNull View rootView) {
		// The body of this method is generated in a way you would not otherwise write.
		int id;
		missingId: {
			id = R.id.merchantSimpleBoardIv;
			ImageView merchantSimpleBoardIv = ViewBindings.findChildViewById(rootView, id);
			if (merchantSimpleBoardIv == null) {
				break missingId;
			}

			return new ItemMerchantModuleSimpleBoardBinding((ConstraintLayout) rootView,
					merchantSimpleBoardIv);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
