/*
 * Shows a list of categories as a three-column grid of sections and scrolls to the one whose id
 * was passed in. onViewCreated parses the "category_string" JSON argument into CategoryMenu
 * objects and adds one CategorySection per category. While doing so it works out the adapter row
 * of the requested category's header. onResume then scrolls there, shifted down by the advert or
 * banner height. Item taps come back through onItemSelect and go to the host activity, which must
 * implement CategorySelectListener.
 */
package com.fensavel.pinecone.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.CategorySection;
import com.fensavel.pinecone.adapter.ItemOffsetDecoration;
import com.fensavel.pinecone.model.CategoryMenu;
import com.fensavel.pinecone.util.JsonParserUtil;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class CategoryListFragment extends BaseFragment implements CategorySection.OnItemSelectListener {

    private Context mContext;
    /**
     * Zero means "do not scroll"; otherwise it holds the selected section's header row plus one,
     * so the first section (row 0) is never scrolled to.
     */
    private int mPosition = 0;
    private String mCategoryString;
    private int mCategoryId;
    private RecyclerView mRecyclerView;
    private SectionedRecyclerViewAdapter mAdapter;
    private GridLayoutManager gridLayoutManager;
    private SimpleDraweeView mBanner, mAdvert;
    private CategorySelectListener mCategoryListener;

    public CategoryListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        if (getArguments() != null) {
            mCategoryString = getArguments().getString("category_string");
            // Without an "id" argument this is -1, so no section matches and mPosition stays 0
            // unless a category actually has id -1.
            mCategoryId = getArguments().getInt("id", -1);
        }
        mAdvert = (SimpleDraweeView) view.findViewById(R.id.advert);
        mBanner = view.findViewById(R.id.banner);

        mRecyclerView = view.findViewById(R.id.category_recycler_view);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ItemOffsetDecoration(mContext, R.dimen.generic_margin));
        mAdapter = new SectionedRecyclerViewAdapter();

        // Set column size to 3.
        gridLayoutManager = new GridLayoutManager(mContext, 3);
        // With 3 columns, a header returns span 3 and fills its own row; every other cell returns
        // 1, giving three cells per row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Section headers span the full row.
                return (mAdapter.getSectionItemViewType(position) == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER) ? 3 : 1;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);

        ArrayList<CategoryMenu> catList = new ArrayList<>();
        // A null or malformed string leaves catList empty, so the adapter gets no sections and
        // nothing scrolls.
        if (null != mCategoryString) {
            try {
                catList.addAll(JsonParserUtil.parseCategoryMenu(new JSONArray(mCategoryString)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Counts one header row plus moreList.size() rows per section, giving each section's
        // starting adapter row. For example, with section A holding 4 items and B holding 2,
        // selecting B at i = 1 finds tempCounter 5, so mPosition becomes 6 and updatePosition
        // scrolls to row 5, B's header.
        int tempCounter = 0;
        for (int i = 0; i < catList.size(); i ++) {
            CategoryMenu categoryMenu = catList.get(i);
            if (categoryMenu.id == mCategoryId) {
                mPosition = (i == 0) ? 0 : tempCounter + 1;
            }
            mAdapter.addSection(new CategorySection(mContext, categoryMenu.id, categoryMenu.name, categoryMenu.moreString, categoryMenu.moreList, this));
            if (null != categoryMenu.moreList) {
                tempCounter += (categoryMenu.moreList.size() + 1);
            } else {
                tempCounter ++;
            }
        }

        mRecyclerView.setAdapter(mAdapter);

        // Clearing the local list does not touch the CategoryMenu values already passed into the
        // sections.
        catList.clear();
    }

    /**
     * Scrolls to the selected category's position.
     */
    private void updatePosition() {
        // The offset pushes the target that many pixels down from the list's top edge. It uses the
        // advert height when the advert is visible, else the banner height, else 0. The measured
        // heights are read at call time.
        if (mPosition == 0)
            return;
        int offset = 0;
        if (mAdvert.getVisibility() == View.VISIBLE) {
            offset = mAdvert.getMeasuredHeight();
        } else {
            if (mBanner.getVisibility() == View.VISIBLE) {
                offset = mBanner.getMeasuredHeight();
            }
        }

        if (null != gridLayoutManager) {
            gridLayoutManager.scrollToPositionWithOffset(mPosition - 1, offset);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this fragment scrolls back to the selected
        // category.
        updatePosition();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement CategorySelectListener; otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof CategorySelectListener) {
            mCategoryListener = (CategorySelectListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CategorySelectListener) {
            mCategoryListener = (CategorySelectListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCategoryListener = null;
    }

    @Override
    public void onDestroyView() {
        // Drops the adapter and its sections with the view, so a recreated view builds fresh ones
        // in onViewCreated.
        super.onDestroyView();
        if (null != mRecyclerView) {
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }
        if (null != mAdapter) {
            mAdapter.removeAllSections();
            mAdapter = null;
        }
    }

    @Override
    public void onItemSelect(int cid, String name) {
        // Taps that arrive after onDetach has cleared the listener are dropped.
        if (null != mCategoryListener) {
            mCategoryListener.onItemSelect(cid, name);
        }
    }

    public interface CategorySelectListener {
        void onItemSelect(int cid, String name);
    }
}
