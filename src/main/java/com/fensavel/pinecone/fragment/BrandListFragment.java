/*
 * Shows a three-column grid of brand categories under a banner header and forwards brand and
 * banner taps to the host activity. Its inputs arrive as fragment arguments: a JSON array string
 * of categories, the banner image URL, and the banner's action and action value. onViewCreated
 * reads them before building the list, because the header setup uses the image URL and the click
 * handler uses the action pair. The host must implement this class's OnInteractionListener and,
 * through the base class, InteractionListener.
 */
package com.fensavel.pinecone.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.BrandCategoryMenuAdapter;
import com.fensavel.pinecone.model.CategoryMenu;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class BrandListFragment extends BaseFragment
        implements BrandCategoryMenuAdapter.OnAdapterInteractionListener {
    /**
     * Hides the base class's listener of the same name; both are set on attach and cleared on
     * detach.
     */
    private OnInteractionListener mListener;
    private IRecyclerView recyclerView;
    /**
     * The hosting activity, taken in onViewCreated and used as the context for inflating views and
     * for the adapter.
     */
    private Context mContext;

    private AppCompatImageView mBanner;
    private View mBannerHeader;

    private String mCategoryString;
    private String mImgUrl;
    private String mAction;
    private String mActionValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getActivity();

        // read category string, banner action and image from arguments
        Bundle arguments = getArguments();
        if (arguments != null) {
            mCategoryString = arguments.getString("category_string");
            mAction = arguments.getString("action");
            mActionValue = arguments.getString("action_value");
            mImgUrl = arguments.getString("image_url");
        }

        setupView(view);
    }

    /**
     * The adapter is attached before the header is added and before data is set; a missing or
     * malformed category string gives an empty list, leaving only the banner.
     */
    private void setupView(View view) {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        recyclerView = view.findViewById(R.id.iRecyclerView);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Inflated without a parent so the list can attach it as its header; with no parent, the
        // layout params of the XML root are not applied.
        mBannerHeader = inflater.inflate(R.layout.item_banner, null);
        setupHeaderView(mBannerHeader);

        BrandCategoryMenuAdapter adapter = new BrandCategoryMenuAdapter(mContext, this, true);
        recyclerView.setIAdapter(adapter);
        recyclerView.addHeaderView(mBannerHeader);

        ArrayList<CategoryMenu> categories = new ArrayList<>();
        if (mCategoryString != null) {
            try {
                categories.addAll(JsonParserUtil.parseCategoryMenu(new JSONArray(mCategoryString)));
            } catch (JSONException jsone) {
                jsone.printStackTrace();
            }
        }
        adapter.setData(categories);
    }

    /**
     * Loads the banner from mImgUrl and wires its click; the click reads the action fields and the
     * listener at tap time and does nothing while detached.
     */
    private void setupHeaderView(View view) {
        mBanner = view.findViewById(R.id.iv_banner);
        ResUtil.loadBannerImage(mBanner, mImgUrl);
        mBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClickBanner(mAction, mActionValue);
                }
            }
        });
    }

    /**
     * Throws unless the host implements OnInteractionListener; super.onAttach has already required
     * InteractionListener, so a host needs both.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnInteractionListener) {
            mListener = (OnInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnInteractionListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnInteractionListener) {
            mListener = (OnInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnInteractionListener");
        }
    }

    /**
     * super.onDetach notifies and clears the base listener; clearing this one too means later
     * banner or brand taps are dropped.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Called by the adapter for a tapped brand and passed on to the host unchanged; ignored while
     * detached.
     */
    @Override
    public void onClickBrand(String novelty) {
        if (null != mListener) {
            mListener.onClickBrand(novelty);
        }
    }

    public interface OnInteractionListener {
        void onClickBrand(String categoryId);
        void onClickBanner(String action, String actionValue);
    }
}
