package com.fensavel.pinecone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.Product;

/**
 * Use the {@link ProductShipFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProductShipFragment extends BaseFragment {

    /**
     * Read from the fragment arguments in onViewCreated.
     */
    private Product mProduct;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ProductShipFragment.
     */
    public static ProductShipFragment newInstance(Product product) {
        ProductShipFragment fragment = new ProductShipFragment();
        Bundle args = new Bundle();
        args.putString("invoice_type", product.invoice_type);
        fragment.setArguments(args);
        return fragment;
    }

    public ProductShipFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_product_ship, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView invoiceType = view.findViewById(R.id.invoiceType);

        if (getArguments() != null) {
            mProduct = new Product();
            mProduct.invoice_type = getArguments().getString("invoice_type");
        }

        if (mProduct != null) {
            if ("invoice".equals(mProduct.invoice_type)) {
                invoiceType.setText(R.string.description_invoice);
            } else {
                invoiceType.setText(R.string.description_receipt);
            }
        }

    }
}
