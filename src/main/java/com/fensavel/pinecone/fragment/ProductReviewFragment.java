/*
 * Shows a product's reviews in a list. newInstance uses Gson to write the product's review list
 * into the arguments as JSON. onViewCreated reads it back into a new Product and gives the reviews
 * to a ProductReviewAdapter. A tap on a review photo passes the photo URLs and the tapped index to
 * IntentUtil.launchProductPhoto.
 */
package com.fensavel.pinecone.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.ProductReviewAdapter;
import com.fensavel.pinecone.model.Product;
import com.fensavel.pinecone.model.Reviews;
import com.fensavel.pinecone.util.IntentUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * A fragment representing a list of product reviews.
 */
public class ProductReviewFragment extends BaseFragment
        implements ProductReviewAdapter.OnAdapterInteractionListener{

    private Context mContext;
    private Product mProduct;
    /**
     * Stays at 1 in this class, so the linear layout branch is the one used.
     */
    private int mColumnCount = 1;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ProductReviewFragment() {
    }

    /**
     * The product's reviews travel in the arguments as JSON, so a fragment recreated through the
     * empty constructor still has them.
     */
    public static ProductReviewFragment newInstance(Product product) {
        ProductReviewFragment fragment = new ProductReviewFragment();
        Bundle args = new Bundle();
        args.putString("reviews", new Gson().toJson(product.reviewsArrayList));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_review, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();

        if (getArguments() != null) {
            mProduct = new Product();
            // The anonymous TypeToken supplies the generic ArrayList<Reviews> type that Gson needs
            // to rebuild the list elements.
            mProduct.reviewsArrayList = new Gson().fromJson(getArguments().getString("reviews"),
                    new TypeToken<ArrayList<Reviews>>(){}.getType());
        }

        // Set the adapter
        if (view instanceof RecyclerView) {
            // The inflated root has to be the RecyclerView itself; if it is any other view, no
            // adapter is set.
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            // A count of 1 or less gives a single-column linear list; any larger count gives a
            // grid with that many columns.
            if (mColumnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            }
            ProductReviewAdapter adapter = new ProductReviewAdapter(mContext, recyclerView, this, false, true);
            recyclerView.setAdapter(adapter);
            adapter.setItems(mProduct.reviewsArrayList);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });


        }
    }

    @Override
    public void onClickPhoto(ArrayList<String> photoUrlList, int index) {
        // The whole URL list is passed along with the tapped position, so the viewer can open at
        // that photo.
        IntentUtil.launchProductPhoto(mContext, photoUrlList, index, false);
    }

    @Override
    public void onLike(long id, boolean isLike) {

    }
}
