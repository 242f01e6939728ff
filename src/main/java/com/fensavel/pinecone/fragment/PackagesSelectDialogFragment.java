/*
 * Shows a bottom sheet where the user picks one package of a product and how many of it to buy,
 * then fills the shared new order and moves on to checkout. The product arrives as a JSON string
 * argument and is parsed in setupViews. It drives the package grid, the price fields and which
 * store-pickup options appear. Picking a package sets mPackages and resets the count, and every
 * add, remove or buy click needs a package first; each click recomputes price and pickup validity
 * in updatePrice. Buying either hands off to the volume dialog or checks login through the API,
 * and a sticky LoginEvent received between onStart and onStop resumes checkout after the login
 * screen.
 */
package com.fensavel.pinecone.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.ItemOffsetDecoration;
import com.fensavel.pinecone.adapter.PackagesSelectAdapter;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.LoginEvent;
import com.fensavel.pinecone.model.NewOrder;
import com.fensavel.pinecone.model.Packages;
import com.fensavel.pinecone.model.Product;
import com.fensavel.pinecone.model.User;
import com.fensavel.pinecone.model.Volumes;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TimeUtil;
import com.fensavel.pinecone.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PackagesSelectDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener, PackagesSelectAdapter.OnItemSelectListener, AdapterView.OnItemClickListener {

	/**
	 * Used only for the log line written when the product has no volume list.
	 */
	public final String TAG = PackagesSelectDialogFragment.class.getName();

	/**
	 * Set in onCreateDialog and used by all later API, toast and PineCone calls, including those
	 * in asynchronous callbacks.
	 */
	private Context mContext;

	private Product mProduct;
	/**
	 * Null until the user picks a package; onClick refuses every tagged click while it is null.
	 */
	private Packages mPackages;
	/**
	 * The PineCone order object, fetched again after each reset in setNewOrder and then filled
	 * from the product and selection.
	 */
	private NewOrder mNewOrder;

	/**
	 * Enabled only by a package selection whose pkg fits total_remaining.
	 */
	private View mButton;
	private TextView mCountText;
	private TextView mDiscountPrice;
	private TextView mSavePrice;
	private TextView mCVSLimitWarming;
	private TextView mCanPickUpCVS;
	private View mLogoFami;
	private View mLogo711;

	/**
	 * Dismisses the fragment when the sheet is hidden and pushes a collapsed sheet back to
	 * expanded with hiding turned off, so the sheet keeps its full height; onStart registers it.
	 */
	private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

		@Override
		public void onStateChanged(@NonNull View bottomSheet, int newState) {
			if (newState == BottomSheetBehavior.STATE_HIDDEN) {
				dismissAllowingStateLoss();
			} else {
				// keep the sheet fully expanded instead of collapsing
				if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
					// mBehavior is assigned in onCreateDialog, so the check also covers a state
					// change arriving before that.
					if (mBehavior != null && mBehavior instanceof BottomSheetBehavior) {
						((BottomSheetBehavior) mBehavior).setState(BottomSheetBehavior.STATE_EXPANDED);
						((BottomSheetBehavior) mBehavior).setHideable(false);
					}
				}
			}
		}

		@Override
		public void onSlide(@NonNull View bottomSheet, float slideOffset) {

		}
	};

	/**
	 * Behavior of the sheet's container view, taken in onCreateDialog and cast to
	 * BottomSheetBehavior wherever it is used.
	 */
	private CoordinatorLayout.Behavior mBehavior;

	/**
	 * Read from the arguments and passed unchanged to the checkout screen and the volume dialog.
	 */
	private int mTrackingList = 0;
	private int mTrackingSource = 0;
	/**
	 * Raw product JSON, kept so it can be saved in onSaveInstanceState and handed to the volume
	 * dialog.
	 */
	private String mJsonString;

	/**
	 * Number of packages ordered; the remove check keeps it at 1 or more, and each package
	 * selection resets it to 1.
	 */
	private int counter = 1;
	/**
	 * Set only when the login screen is opened from here, so onEvent resumes checkout only for a
	 * login this sheet started.
	 */
	private boolean mLaunchCheckout = false;

	/**
	 * The Enable flags record what the product offers and are set once in setupViews; the Valid
	 * flags record whether the current package and total still qualify, are recomputed in
	 * updatePrice and are copied into the order.
	 */
	private boolean mIsCVSShippingEnable = false;
	private boolean mIsFamiShippingEnable = false;
	private boolean mIs711ShippingEnable = false;
	private boolean mIsFamiShippingValid = false;
	private boolean mIs711ShippingValid = false;

	private ItemOffsetDecoration mItemDecoration;

	/**
	 * Stores the product JSON and tracking ids under the keys that setupViews reads back.
	 */
	public static PackagesSelectDialogFragment newInstance(String products, int tracking_list, int tracking_source) {
		PackagesSelectDialogFragment fragment = new PackagesSelectDialogFragment();
		Bundle args = new Bundle();
		args.putString("products", products);
		args.putInt("tracking_list", tracking_list);
		args.putInt("tracking_source", tracking_source);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Parses the product, fills the header, wires the buttons with the tags onClick dispatches on,
	 * decides which pickup options to show, then builds the grid and sizes the scroll area.
	 */
	private void setupViews(View view, BottomSheetBehavior behavior) {
		Bundle bundle = getArguments();
		if (bundle == null) {
			dismissAllowingStateLoss();
		}

		// A parse failure leaves mProduct null, which the check below turns into a dismiss.
		mJsonString = bundle.getString("products");
		if (mJsonString != null) {
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(mJsonString);
				mProduct = JsonParserUtil.parseProduct(jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (mProduct == null) {
			dismissAllowingStateLoss();
			return;
		}

		mTrackingList = bundle.getInt("tracking_list", 0);
		mTrackingSource = bundle.getInt("tracking_source", 0);

		SimpleDraweeView productIcon = view.findViewById(R.id.productIcon);
		if (mProduct != null && mProduct.main_image_url_small != null) {
			productIcon.setImageURI(Uri.parse(mProduct.main_image_url_small));
		}
		TextView productName = view.findViewById(R.id.productName);
		productName.setText(mProduct.product_name);
		ImageButton closeBtn = view.findViewById(R.id.closeBtn);
		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissAllowingStateLoss();
			}
		});
		TextView productPrice = view.findViewById(R.id.productPrice);
		String txtStr = getString(R.string.label_product_price) + "$ " + mProduct.msrp;
		productPrice.setText(txtStr);
		TextView soldCount = view.findViewById(R.id.soldCount);
		txtStr = getString(R.string.label_product_sold_count) + " " + mProduct.sold_count;
		soldCount.setText(txtStr);

		mButton = view.findViewById(R.id.button_next);
		// onClick dispatches on tags, not view ids, so this button is tagged button_buy even
		// though its id is button_next.
		mButton.setTag(R.id.button_buy);
		mButton.setOnClickListener(this);

		ImageButton addBtn = view.findViewById(R.id.addBtn);
		addBtn.setTag(R.id.addBtn);
		addBtn.setOnClickListener(this);

		ImageButton removeBtn = view.findViewById(R.id.removeBtn);
		removeBtn.setTag(R.id.removeBtn);
		removeBtn.setOnClickListener(this);

		mCountText = view.findViewById(R.id.countText);
		mCountText.setText(String.valueOf(counter));

		mDiscountPrice = view.findViewById(R.id.discount_price);
		mSavePrice = view.findViewById(R.id.save_price);

		mCVSLimitWarming = view.findViewById(R.id.cvs_limit_warming);

		mCanPickUpCVS = view.findViewById(R.id.can_pickup_cvs);
		mLogoFami = view.findViewById(R.id.logo_fami);
		mLogo711 = view.findViewById(R.id.logo_7_11);

		// Pickup counts as enabled when any package allows it; for example packages with cvs_max
		// 0, 0 and 2 enable it.
		if (mProduct.packagesArrayList != null && mProduct.packagesArrayList.size() > 0) {
			for (Packages packages : mProduct.packagesArrayList) {
				if (packages.cvs_max > 0) {
					mIsCVSShippingEnable = true;
					break;
				}
			}
		}
		// Logos appear only when pickup is enabled and the product lists shipping types; a list
		// holding only unrecognised strings still shows the can-pick-up label with no logo.
		if (mIsCVSShippingEnable) {
			if (mProduct.cvsShippingArrayList != null && mProduct.cvsShippingArrayList.size() > 0) {
				for (String type : mProduct.cvsShippingArrayList) {
					if ("7-11".equals(type)) {
						mIs711ShippingEnable = true;
						mLogo711.setVisibility(View.VISIBLE);
					} else if ("fami".equals(type)) {
						mIsFamiShippingEnable = true;
						mLogoFami.setVisibility(View.VISIBLE);
					}
				}
				mCanPickUpCVS.setVisibility(View.VISIBLE);
			} else {
				mCanPickUpCVS.setVisibility(View.GONE);
			}
		} else {
			mCanPickUpCVS.setVisibility(View.GONE);
		}

		setRecyclerView(view);
		setupScrollView(view);
	}

	private void setRecyclerView(View view) {

		// Three-column grid of package cards.
		GridLayoutManager mLayoutManger = new GridLayoutManager(getContext(), 3);
		RecyclerView mRecyclerView = view.findViewById(R.id.common_list);
		mRecyclerView.setLayoutManager(mLayoutManger);

		// maxLowestLabelPackage ends as the largest pkg among packages priced at the product's
		// lowest_price, and the >= lets a later equal pkg replace an earlier one. With
		// lowest_price 100 and packages (pkg 1, 120), (pkg 3, 100) and (pkg 6, 100), it becomes 6.
		boolean isSinglePackage = (mProduct.packagesArrayList != null && mProduct.packagesArrayList.size() == 1);
		int maxLowestLabelPackage = 0;
		for (int i = 0; i < mProduct.packagesArrayList.size(); i++) {
			Packages packages = mProduct.packagesArrayList.get(i);
			if (mProduct.lowest_price == packages.discount_price && packages.pkg >= maxLowestLabelPackage) {
				maxLowestLabelPackage = packages.pkg;
			}
		}

		PackagesSelectAdapter mAdapter = new PackagesSelectAdapter(getContext(),
																	mIsFamiShippingEnable,
																	mIs711ShippingEnable,
																	mProduct.packagesArrayList,
																	mProduct.lowest_price,
																	maxLowestLabelPackage,
																	mProduct.total_remaining,
																	isSinglePackage,
																	this);

		mItemDecoration = new ItemOffsetDecoration(getContext(), R.dimen.generic_margin_small);
		// Adding the decoration only when none exists keeps offsets from stacking if the grid is
		// set up again.
		if (mRecyclerView.getItemDecorationCount() == 0) {
			mRecyclerView.addItemDecoration(mItemDecoration);
		}
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setHasFixedSize(false);
	}

	/**
	 * Sizes at once when the view already has a height; otherwise it waits for layout. That
	 * listener stays registered, so the sizing runs again on every later layout pass.
	 */
	private void setupScrollView(View initView) {
		int height = initView.getHeight();
		if (height > 0) {
			updateScrollViewHeight(initView, height);
		} else {
			ViewTreeObserver viewTreeObserver = initView.getViewTreeObserver();
			if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
				viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						int height = initView.getHeight();
						updateScrollViewHeight(initView, height);
					}
				});
			}
		}
	}

	/**
	 * The limit is 80% of screen height, so a 2000px screen gives 1600. A height above it caps the
	 * scroll view at recyclerview_max_height, and if the current view height is also above it the
	 * cap drops to 80% of that dimension, for example 500px becomes 400px.
	 */
	private void updateScrollViewHeight(View initView, int maxHeight) {
		NestedScrollView scrollView = initView.findViewById(R.id.scrollView);
		if (scrollView == null) {
			return;
		}
		int maxScrollHeightLimit = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
		final int recyclerviewMaxHeight = getResources().getDimensionPixelSize(R.dimen.recyclerview_max_height);
		if (maxHeight > maxScrollHeightLimit) {
			LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					recyclerviewMaxHeight);
			scrollView.setLayoutParams(scrollParams);
		}
		int initViewHeight = initView.getHeight();
		if (initViewHeight > 0) {
			if (initViewHeight > maxScrollHeightLimit) {
				LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						(int) (recyclerviewMaxHeight * 0.8));
				scrollView.setLayoutParams(scrollParams);
			}
		} else {
			ViewTreeObserver viewTreeObserver = initView.getViewTreeObserver();
			if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
				viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						if (initView.getHeight() > maxScrollHeightLimit) {
							LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									(int) (recyclerviewMaxHeight * 0.8));
							scrollView.setLayoutParams(scrollParams);
						}
					}
				});
			}
		}
	}

	/**
	 * Sticky delivery means a login event posted while the login screen was in front still reaches
	 * this fragment when it registers again in onStart; ThreadMode.MAIN lets it touch views and
	 * dialogs.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(LoginEvent event) {
		if (mLaunchCheckout && event.isLogin()) {
			launchCheckout();
			mLaunchCheckout = false;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Forces the sheet expanded and unhideable on every start, not just the first.
		if (mBehavior != null && mBehavior instanceof BottomSheetBehavior) {
			((BottomSheetBehavior) mBehavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
			((BottomSheetBehavior) mBehavior).setState(BottomSheetBehavior.STATE_EXPANDED);
			((BottomSheetBehavior) mBehavior).setHideable(false);
		}
		// Registration is paired with onStop, so events arrive only while the fragment is started.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// The behavior is taken from the content view's parent after setContentView, because only
		// then is the view placed inside the sheet container that carries the behavior.
		BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
		mContext = getContext();

		@SuppressLint("InflateParams")
		View contentView = View.inflate(mContext, R.layout.fragment_select_packages, null);
		dialog.setContentView(contentView);

		mBehavior = BottomSheetBehavior.from((View) contentView.getParent());

		setupViews(contentView, (BottomSheetBehavior) mBehavior);
		return dialog;
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// On recreation the product is parsed again from the string saved in onSaveInstanceState,
		// and the sheet dismisses if that fails.
		if (savedInstanceState != null) {
			mJsonString = savedInstanceState.getString("products");
			if (mJsonString != null) {
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(mJsonString);
					mProduct = JsonParserUtil.parseProduct(jsonObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			if (mProduct == null) {
				dismissAllowingStateLoss();
			}
		}
	}

	/**
	 * Runs on each package selection so the count and totals start from one package of the new
	 * choice.
	 */
	private void resetCounter() {
		counter = 1;
		mCountText.setText(String.valueOf(counter));

		updatePrice();
	}

	/**
	 * Totals scale with counter; price 250, dollars_saved 30 and counter 3 show 750 and save 90.
	 * The branches run in order: too many packages for pickup voids both options first, then the
	 * 5000 and 4000 limits follow. With both options enabled, 4500 voids only mIs711ShippingValid,
	 * while 6000 voids both.
	 */
	private void updatePrice() {
		int total_price = counter * mPackages.price;
		int total_dollars_saved = counter * mPackages.dollars_saved;

		mDiscountPrice.setVisibility(View.VISIBLE);
		mDiscountPrice.setText(ResUtil.getDollarSymbol(getContext()) + String.valueOf(total_price));
		String save_text = "(" + getString(R.string.label_package_save) + ResUtil.getDollarSymbol(getContext()) + String.valueOf(total_dollars_saved) + ")";
		mSavePrice.setText(save_text);

		// A package with cvs_max 0, or a product without pickup, clears both Valid flags and hides
		// the warning.
		if (mPackages.cvs_max > 0 && mIsCVSShippingEnable) {
			if (counter > mPackages.cvs_max) {
				mIsFamiShippingValid = false;
				mIs711ShippingValid = false;
				mCVSLimitWarming.setText(R.string.warming_cvs_pick_up_limit);
				mCVSLimitWarming.setVisibility(View.VISIBLE);
			} else if (total_price > 5000 && mIsFamiShippingEnable && mIs711ShippingEnable) {
				mIsFamiShippingValid = false;
				mIs711ShippingValid = false;
				mCVSLimitWarming.setText(R.string.warming_cvs_max_payment);
				mCVSLimitWarming.setVisibility(View.VISIBLE);
			} else if (total_price > 5000 && mIsFamiShippingEnable) {
				mIsFamiShippingValid = false;
				mCVSLimitWarming.setText(R.string.warming_cvs_fami_max_payment);
				mCVSLimitWarming.setVisibility(View.VISIBLE);
			} else if (total_price > 4000 && mIs711ShippingEnable) {
				mIs711ShippingValid = false;
				mIsFamiShippingValid = mIsFamiShippingEnable;
				mCVSLimitWarming.setText(R.string.warming_cvs_711_max_payment);
				mCVSLimitWarming.setVisibility(View.VISIBLE);
			} else {
				// This branch only sets flags to true, so an option the product does not offer
				// keeps its previous Valid value.
				if(mIs711ShippingEnable) {
					mIs711ShippingValid = true;
				}
				if(mIsFamiShippingEnable) {
					mIsFamiShippingValid = true;
				}
				mCVSLimitWarming.setVisibility(View.GONE);
			}
		} else {
			mIsFamiShippingValid = false;
			mIs711ShippingValid = false;
			mCVSLimitWarming.setVisibility(View.GONE);
		}
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Only the product JSON is saved; the selected package and counter are not.
		outState.putString("products", mJsonString);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onClick(View v) {
		if (v == null) {

			return;
		}

		Object tag = v.getTag();
		if (tag == null) {
			return;
		}

		if (mPackages == null) {
			ToastUtil.showWarningToast(getContext(), R.string.warming_choose_one_package_first);
			return;
		}

		// Adding is allowed only while the larger count still fits stock: with pkg 3, counter 2
		// and total_remaining 10, 3 × 3 = 9 fits and counter becomes 3; the next try needs 12 and
		// shows the warning.
		if (tag.equals(R.id.addBtn)) {
			int add_min_package_count = counter + 1;
			int total_add_pkg = mPackages.pkg * add_min_package_count;
			if (total_add_pkg <= mProduct.total_remaining) {
				counter++;
			} else {
				ToastUtil.showWarningToast(getContext(), R.string.warming_package_remain_not_enough);
			}
		} else if (tag.equals(R.id.removeBtn)) {
			// Counter stops at 1; removing from 1 only shows a warning.
			int remove_min_package_count = counter - 1;
			if (remove_min_package_count > 0) {
				counter--;
			} else {
				ToastUtil.showWarningToast(getContext(), R.string.warming_choose_one_count_at_least);
			}
		} else if (tag.equals(R.id.button_buy)) {
			setNewOrder();
		}
		mCountText.setText(String.valueOf(counter));
		updatePrice();
	}

	/**
	 * Resets and refills the shared order; amount and discount_amount both get counter × price.
	 * Exactly one volume goes to checkVolumesArray, any other size including zero opens the volume
	 * dialog, and a null list only logs.
	 */
	private void setNewOrder() {
		PineCone.getInstance(mContext).resetNewOrder();
		mNewOrder = PineCone.getInstance(mContext).getNewOrder();

		mNewOrder.display_id = mProduct.display_id;
		mNewOrder.package_id = mPackages.package_id;
		mNewOrder.invoice_type = mProduct.invoice_type;
		mNewOrder.product_icon = mProduct.main_image_url_small;
		mNewOrder.product_name = mProduct.product_name;
		mNewOrder.merchant_name = mProduct.store_name;
		mNewOrder.category = mProduct.category;
		mNewOrder.pkg = mPackages.pkg;
		mNewOrder.package_price = mPackages.price;
		mNewOrder.package_lowest_price = mPackages.discount_price;
		mNewOrder.package_number = counter;
		mNewOrder.quantity = (counter * mPackages.pkg);
		mNewOrder.amount = counter * mPackages.price;
		mNewOrder.discount_amount = counter * mPackages.price;
		mNewOrder.saveMoney = counter * mPackages.dollars_saved;
		mNewOrder.shipping_type = mProduct.shipping_type;
		mNewOrder.ship_started_at = mProduct.ship_started_at;
		mNewOrder.ship_ended_at = mProduct.ship_ended_at;
		mNewOrder.min_days = mProduct.min_days;
		mNewOrder.max_days = mProduct.max_days;
		mNewOrder.isCVSFamiEnable = mIsFamiShippingValid;
		mNewOrder.isCVS711Enable = mIs711ShippingValid;
		mNewOrder.is_app_only = mProduct.is_app_only;
		mNewOrder.is_creditcard_only = mProduct.is_creditcard_only;
		mNewOrder.creditcard_enabled = mProduct.creditcard_enabled;

		if (mProduct.volumesArrayList != null) {
			if (mProduct.volumesArrayList.size() == 1) {
				checkVolumesArray();
			} else {
				launchSelectVolumesDialog();
			}
		} else {
			Log.e(TAG, "no volume");
		}
	}

	/**
	 * An empty or null option on the single volume means there is nothing to choose, so the order
	 * takes that volume and goes straight to checkout; otherwise the user chooses in the volume
	 * dialog.
	 */
	private void checkVolumesArray() {
		Volumes volumes = mProduct.volumesArrayList.get(0);
		if (FormCheckUtil.checkEmptyNull(volumes.option)) {
			updateVolume(volumes);
			launchCheckout();
		} else {
			launchSelectVolumesDialog();
		}
	}

	/**
	 * Shows loading, then asks the API whether the user is logged in. A logged-in reply stores
	 * name, email and id, with a missing value stored as an empty string, logs the visit and opens
	 * checkout. Any other reply or a network error marks the user logged out and opens login,
	 * except error code 3021, which only hides loading and leaves the sheet open.
	 */
	private void launchCheckout() {
		showLoading();
		APIRequest.checkUserLogin(mContext, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if (JsonParserUtil.isSuccess(response)) {
					User user = JsonParserUtil.parseUser(mContext, response);
					if (user.isUserLogin()) {
						if (!FormCheckUtil.checkEmptyNull(user.getUserName())) {
							PineCone.getInstance(mContext).setUserName(user.getUserName());
						} else {
							PineCone.getInstance(mContext).setUserName("");
						}
						if (!FormCheckUtil.checkEmptyNull(user.getEmail())) {
							PineCone.getInstance(mContext).setUserEmail(user.getEmail());
						} else {
							PineCone.getInstance(mContext).setUserEmail("");
						}
						if (!FormCheckUtil.checkEmptyNull(user.getFbID())) {
							PineCone.getInstance(mContext).setUserFBId(user.getFbID());
						} else {
							PineCone.getInstance(mContext).setUserFBId("");
						}
						PineCone.getInstance(mContext).setUserLogin(true);

						logUserVisitTime();
						processLogin();
					} else {
						String msg = response.optString("msg");
						if (!TextUtils.isEmpty(msg)) {
							ToastUtil.showWarningToast(mContext, msg);
						}
						PineCone.getInstance(mContext).setUserLogin(false);
						processNotLogin();
					}
				} else {

					String msg = response.optString("msg");
					if (!TextUtils.isEmpty(msg)) {
						ToastUtil.showWarningToast(mContext, msg);
					}
					PineCone.getInstance(mContext).setUserLogin(false);
					int error = response.optInt("error");
					if (error == 3021) {
						hideLoading();
					} else {
						processNotLogin();
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (!TextUtils.isEmpty(error.getLocalizedMessage())) {
					ToastUtil.showWarningToast(mContext, error.getLocalizedMessage());
				}
				PineCone.getInstance(mContext).setUserLogin(false);
				processNotLogin();
			}
		});
	}

	/**
	 * Opens checkout with the tracking ids, then dismisses this sheet.
	 */
	private void processLogin() {
		hideLoading();

		IntentUtil.launchCheckoutActivity(mContext, mTrackingList, mTrackingSource);
		dismissAllowingStateLoss();
	}

	/**
	 * Setting mLaunchCheckout before leaving lets onEvent start checkout again once the login
	 * event arrives.
	 */
	private void processNotLogin() {
		hideLoading();
		mLaunchCheckout = true;

		IntentUtil.launchLoginActivity(mContext);
	}

	/**
	 * Gives the order one volume entry carrying the whole quantity, for example counter 2 × pkg 3
	 * = 6, so it must run after setNewOrder has set quantity.
	 */
	private void updateVolume(Volumes volumes) {
		mNewOrder.product_icon = mProduct.main_image_url_small;
		mNewOrder.product_name = mProduct.product_name;
		mNewOrder.merchant_name = mProduct.store_name;

		mNewOrder.volumeArrayList = new ArrayList<>();
		Volumes newVolume = new Volumes();
		newVolume.volume_id = volumes.volume_id;
		newVolume.volume_quantity = mNewOrder.quantity;
		mNewOrder.volumeArrayList.add(newVolume);
	}

	/**
	 * Hands the product JSON and tracking ids to the volume dialog, then dismisses this sheet even
	 * when the activity is finishing.
	 */
	private void launchSelectVolumesDialog() {
		if (getActivity() == null) {
			return;
		}
		FragmentManager fm = getActivity().getSupportFragmentManager();


		if (!getActivity().isFinishing()) {
			DialogUtil.showVolumesDialog(fm, mJsonString, mTrackingList, mTrackingSource);
		}
		dismissAllowingStateLoss();
	}

	/**
	 * Loading is shown and hidden only while the fragment is attached and the activity is not
	 * finishing.
	 */
	private void showLoading() {
		if (getActivity() == null) {
			return;
		}
		if (!getActivity().isFinishing()) {
			DialogUtil.showProgressDialog(mContext, getFragmentManager(), "", getString(R.string.label_waiting));
		}
	}

	private void hideLoading() {
		if (getActivity() == null) {
			return;
		}
		if (!getActivity().isFinishing()) {
			DialogUtil.hideProgressDialog(getFragmentManager());
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	@Override
	public void onItemSelect(int pos) {
		if (mProduct.packagesArrayList == null) {
			return;
		}
		if (pos >= mProduct.packagesArrayList.size()) {
			return;
		}

		mPackages = mProduct.packagesArrayList.get(pos);
		if (mPackages.pkg <= mProduct.total_remaining) {
			mButton.setEnabled(true);
			resetCounter();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (mProduct.packagesArrayList == null) {
			return;
		}
		if (position >= mProduct.packagesArrayList.size()) {
			return;
		}

		mPackages = mProduct.packagesArrayList.get(position);
		if (mPackages.pkg <= mProduct.total_remaining) {
			mButton.setEnabled(true);
			resetCounter();
		}
	}

	/**
	 * Stores and logs the date of the last foreground time; when that date is not today, it also
	 * stores today's date and logs a midnight entry for today.
	 */
	protected void logUserVisitTime() {
		String userAppForegroundTime = PineCone.getInstance(mContext).getAppForegroundTime();
		String onlyDate = TimeUtil.formatOnlyDate(userAppForegroundTime);
		PineCone.getInstance(mContext).setLogUserTime(onlyDate);
		sendUserVisitLog(userAppForegroundTime);
		if (!TimeUtil.getTodayDateString().equals(onlyDate)) {
			PineCone.getInstance(mContext).setLogUserTime(TimeUtil.getTodayDateString());
			sendUserVisitLog(TimeUtil.getTodayDateString() + " 00:00:00");
		}
	}

	/**
	 * With no stored device id, it first calls checkUserLogin and reads the id again in whichever
	 * callback runs, ignoring the response, before sending the visit log.
	 */
	protected void sendUserVisitLog(String appForegroundTime) {
		String device_id = PineCone.getInstance(mContext).getUserDeviceID();

		User user = ResUtil.getUserInfoViaToken(mContext);
		String user_id = user != null ? user.getUserId() : "";
		if (FormCheckUtil.checkEmptyNull(device_id)) {
			APIRequest.checkUserLogin(mContext, new Response.Listener() {
				@Override
				public void onResponse(Object response) {
					String device_id = PineCone.getInstance(mContext).getUserDeviceID();
					APIRequest.doUserVisitLog(mContext, appForegroundTime, user_id, device_id);
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					String device_id = PineCone.getInstance(mContext).getUserDeviceID();
					APIRequest.doUserVisitLog(mContext, appForegroundTime, user_id, device_id);
				}
			});
		} else {
			APIRequest.doUserVisitLog(mContext, appForegroundTime, user_id, device_id);
		}
	}
}
