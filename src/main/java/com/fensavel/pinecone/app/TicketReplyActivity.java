/*
 * Shows one support ticket fetched from the server and lets the user either close it or write a
 * reply with photos attached. onCreate reads the ticket id from the intent and builds the views.
 * If the user is logged in it fetches the ticket at once; otherwise it opens the login screen and
 * waits for a sticky LoginEvent, subscribing through EventBus in onStart. onResponse parses the
 * Ticket, fills the reply list, marks the ticket read when needed and calls updateViews, which
 * picks the status block to show. Sending goes through attemptSendReply and checkFinishProcess.
 * When new local photos are attached, DecodeBitmapTask reads them into multipart parts off the
 * main thread before sendRequest. totalImageArray is the shared photo state, and its trailing
 * placeholder entry is the add-photo cell.
 */
package com.fensavel.pinecone.app;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.TicketReplyAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.LoginEvent;
import com.fensavel.pinecone.model.DataPart;
import com.fensavel.pinecone.model.Images;
import com.fensavel.pinecone.model.Ticket;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The activity's own Volley callbacks serve only the ticket-detail request; the read, close and
 * reply requests use anonymous listeners.
 */
public class TicketReplyActivity extends BaseActivity implements Response.Listener<JSONObject>,
        Response.ErrorListener,
        View.OnClickListener,
        TicketReplyAdapter.OnAdapterInteractionListener {

    private final String TAG = TicketReplyActivity.class.getName();
    private TicketReplyAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private View mLoading;
    private View mViewDetail;
    private View mRelativeOrderLayout;
    private String mOrderId;
    private TextView mOrderIdView, mMerchantNameView, mProductNameView;
    private AppCompatImageView mProductIcon;
    private GridView mImageGroup;
    private TextView mUpdateTime, mTicketTitle, mTicketDetail, mTicketStatus;
    private View mTicketReplied, mTicketClosed, mTicketToBeReplied, mTicketReply;
    private EditText mReplayTextView;
    private TextView mDetailMessageView;
    private View mDetailMessageLayout;
    private Button mSendButton;
    private Button mNoButton, mYesButton;
    private Button mReplyMoreButton;
    private TextView mAnswerType;
    private Button mBackToProductList;
    private GridView mReplyImageGroup;
    private String mReplyString;
    private Images tempImages;
    /**
     * Photos in the reply grid; local picks carry id -1 and a file path, and a trailing entry with
     * id -1 and an empty imageSmall is the add-photo cell.
     */
    private ArrayList<Images> totalImageArray = new ArrayList<>();
    /**
     * Rebuilt on each send attempt from the new local photos in totalImageArray; DecodeBitmapTask
     * reads it on a background thread.
     */
    private ArrayList<Images> mReviewImagesArray = new ArrayList<>();
    /**
     * Cap on grid entries before the add-photo cell is dropped; for example, with 2 photos the
     * cell is appended (3 cells), with 3 photos it is not.
     */
    private int mMaxPickPhoto = 3;
    private Context mContext;
    private Context mApplicationContext;
    private FragmentManager mFragmentManager;
    private String mTicketId;
    private Ticket mTicket;
    private ConstraintLayout orderInfoLayout;
    /**
     * Intent extra; a value of 1 or 2 makes onBackPressed open the product list before finishing.
     */
    private int mTrackingList = 0;
    private int mTrackingSource = 0;

    /**
     * Set in onCreate and refreshed on a successful LoginEvent; onStart subscribes to the event
     * bus only while this is false.
     */
    private boolean mIsLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        mFragmentManager = getSupportFragmentManager();

        if (intent != null) {
            // Missing int extras fall back to 0, which leaves back navigation to the isTaskRoot
            // check alone.
            mTicketId = intent.getStringExtra("ticket_id");
            mTrackingList = intent.getIntExtra("tracking_list", 0);
            mTrackingSource = intent.getIntExtra("tracking_source", 0);
        }

        setTrackingTag(getString(R.string.ga_ticket_reply));

        mContext = this;
        mApplicationContext = getApplicationContext();

        // 畫面
        setContentView(R.layout.activity_ticket_reply);
        setupViews();

        // A logged-in user gets the ticket fetched now; anyone else is sent to login, and the
        // fetch waits for onEvent.
        mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
        if (mIsLogin) {
            doGetTicketReply();
        } else {
            try {
                // Sticky events are delivered as soon as a subscriber registers, so dropping any
                // stored LoginEvent keeps onStart's registration from replaying an earlier login
                // result; failures here are ignored.
                EventBus.getDefault().removeStickyEvent(LoginEvent.class);
            } catch (Exception ignored) {
            }

            // Not Login, should go to Login Activity
            IntentUtil.launchLoginActivity(mContext);
        }
    }

    /**
     * Runs on the main thread when a LoginEvent is posted, or at registration if a sticky one
     * exists. Only a successful login on a screen not yet logged in refreshes the flag and fetches
     * the ticket; any other event, such as a failed login or a repeat, leaves through
     * onBackPressed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent loginEvent) {
        if (loginEvent.isLogin() && !mIsLogin) {
            mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
            doGetTicketReply();
        } else {
            onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        // The isRegistered check is needed because onStart registers only while not logged in, so
        // a logged-in screen reaches here unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * Register the event bus while not logged in, to wait for the login result
     */
    @Override
    protected void onStart() {
        super.onStart();
        // onCreate has already set mIsLogin by now; pairing this with the unregister in onStop
        // keeps each start/stop cycle to a single registration.
        if (!mIsLogin) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logs a generic analytics event on every resume, passing empty strings for the two
        // remaining arguments.
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other",
                "", "");
    }

    private void setupViews() {
        setToolbar(R.string.title_activity_ticket_list);
        updateToolbar();
        mRelativeOrderLayout = findViewById(R.id.relativeOrderLayout);

        mRecyclerView = findViewById(com.dradadex.projectx.R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new TicketReplyAdapter(mContext, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        mLoading = findViewById(R.id.loading);

        mViewDetail = findViewById(R.id.viewOrder);
        // Each clickable view carries its own id as its tag, so onClick dispatches on the tag
        // rather than on view identity.
        mViewDetail.setTag(R.id.viewOrder);
        mViewDetail.setOnClickListener(this);

        mOrderIdView = findViewById(R.id.orderId);
        mMerchantNameView = findViewById(R.id.merchantName);
        mProductNameView = findViewById(R.id.productName);
        mProductIcon = findViewById(R.id.productIcon);
        mUpdateTime = findViewById(R.id.updateTime);
        mTicketTitle = findViewById(R.id.ticket_title);
        mTicketDetail = findViewById(R.id.detail);
        mTicketStatus = findViewById(R.id.ticket_status);

        mImageGroup = findViewById(R.id.imageGroup);
        // Both photo grids are kept from taking focus.
        mImageGroup.setFocusable(false);
        mImageGroup.setFocusableInTouchMode(false);

        mReplyImageGroup = findViewById(R.id.replyImageGroup);
        mReplyImageGroup.setFocusable(false);
        mReplyImageGroup.setFocusableInTouchMode(false);

        mTicketReplied = findViewById(R.id.ticket_replied);
        mTicketClosed = findViewById(R.id.ticket_closed);
        mTicketToBeReplied = findViewById(R.id.ticket_to_be_replied);
        mTicketReply = findViewById(R.id.ticket_reply);

        mReplayTextView = findViewById(R.id.replayText);
        // Replies are capped at 500 characters while typing.
        mReplayTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        mReplayTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is enabled only while the text is non-empty, so photos alone cannot enable
                // it. mSendButton is assigned later in setupViews, but this callback only fires on
                // text edits, after setup has finished.
                mSendButton.setEnabled((s.length() > 0));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mDetailMessageView = findViewById(R.id.detailMessage);
        mDetailMessageLayout = findViewById(R.id.detailMessageLayout);

        mSendButton = findViewById(R.id.send);
        mSendButton.setTag(R.id.send);
        mSendButton.setOnClickListener(this);

        mNoButton = findViewById(R.id.no_btn);
        mNoButton.setTag(R.id.no_btn);
        mNoButton.setOnClickListener(this);

        mYesButton = findViewById(R.id.yes_btn);
        mYesButton.setTag(R.id.yes_btn);
        mYesButton.setOnClickListener(this);

        mReplyMoreButton = findViewById(R.id.reply_more);
        mReplyMoreButton.setTag(R.id.reply_more);
        mReplyMoreButton.setOnClickListener(this);

        mBackToProductList = findViewById(R.id.go_to_product_list);
        mBackToProductList.setTag(R.id.go_to_product_list);
        mBackToProductList.setOnClickListener(this);

        // 此為客服系統整合
        mAnswerType = findViewById(R.id.answerType);
        mAnswerType.setTag(R.id.answerType);
        mAnswerType.setOnClickListener(this);

        // order info layout
        orderInfoLayout = findViewById(R.id.orderInfoLayout);
        orderInfoLayout.setTag(R.id.orderInfoLayout);
        orderInfoLayout.setOnClickListener(this);
    }

    private void updateViews() {
        // The product icon loads only if the activity is still alive and the ticket carries an
        // image URL.
        if (!isDestroy() && mTicket.getProduct_image() != null) {
            ResUtil.loadProductImage(mProductIcon, Uri.parse(mTicket.getProduct_image()), false, false);
        }

        // image group
        if (mTicket.getImagesArrayList().size() > 0) {
            final ArrayList<String> bigPhotoUrl = new ArrayList<>();
            for (Images images : mTicket.getImagesArrayList()) {
                bigPhotoUrl.add(images.imageLarge);
            }
            final ArrayAdapter<Images> ticketReplyAdapter = new ArrayAdapter<Images>(mContext, R.layout.item_order_review_photo, mTicket.getImagesArrayList()) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // A fresh cell is inflated on every call, and convertView is not reused.
                    View v = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_order_review_photo, parent, false);
                    AppCompatImageView photoImage = v.findViewById(R.id.photoImage);
                    View removeButton = v.findViewById(R.id.removeBtn);
                    // Attachments on the ticket itself cannot be removed, so the remove button is
                    // hidden.
                    removeButton.setVisibility(View.GONE);

                    String imageUrl = mTicket.getImagesArrayList().get(position).imageSmall;
                    photoImage.setBackgroundColor(ContextCompat.getColor(TicketReplyActivity.this, R.color.colorLightGreyBackground));
                    if (!isDestroy()) {
                        ResUtil.loadImageFromUri(photoImage, Uri.parse(imageUrl));
                    }
                    return v;
                }
            };
            mImageGroup.setAdapter(ticketReplyAdapter);
            mImageGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    IntentUtil.launchProductPhoto(mContext, bigPhotoUrl, position, false);
                }
            });

            mImageGroup.setVisibility(View.VISIBLE);
        } else {
            mImageGroup.setVisibility(View.GONE);
        }

        // The order row is shown only when the ticket has an order id; otherwise
        // relativeOrderLayout keeps its layout-defined visibility.
        if (!FormCheckUtil.checkEmptyNull(mOrderId)) {
            mOrderIdView.setText(ResUtil.getStringWithOrderSymbol(this, mOrderId));
            mMerchantNameView.setText(mTicket.getMerchant_title());
            mProductNameView.setText(mTicket.getProduct_name());
            mRelativeOrderLayout.setVisibility(View.VISIBLE);
        }

        final String GROUP_KEY_TEXT = getString(R.string.label_cs_pinecone_cs_group);
        String detailMessage;
        // Merchant-owned tickets name the merchant title in the contact hint, or a generic store
        // label when the title is empty; every other owner type names the support group label
        // instead.
        if ("merchant".equals(mTicket.getFaq().getOwner_type())) {
            final String STORE_KEY_TEXT;
            if (FormCheckUtil.checkEmptyNull(mTicket.getMerchant_title())) {
                STORE_KEY_TEXT = getString(R.string.label_cs_store);
            } else {
                STORE_KEY_TEXT = mTicket.getMerchant_title();
            }
            detailMessage = String.format(getString(R.string.description_contact_cs_merchant), STORE_KEY_TEXT);

            // 加粗
            int startPos = detailMessage.indexOf(STORE_KEY_TEXT);
            int endPos = startPos + STORE_KEY_TEXT.length();

            SpannableStringBuilder spannableString = new SpannableStringBuilder(detailMessage);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(boldSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mDetailMessageView.setText(spannableString);

        } else {
            detailMessage = String.format(getString(R.string.description_contact_cs_admin), GROUP_KEY_TEXT);

            // 加粗
            int startPos = detailMessage.indexOf(GROUP_KEY_TEXT);
            int endPos = startPos + GROUP_KEY_TEXT.length();
            SpannableStringBuilder spannableString = new SpannableStringBuilder(detailMessage);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(boldSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mDetailMessageView.setText(spannableString);
        }

        mUpdateTime.setText(mTicket.getCreated_at());
        mTicketTitle.setText(mTicket.getTitle());
        mTicketDetail.setText(mTicket.getDescription());
        mTicketStatus.setText(mTicket.getStatus_cht());

        // 初始為所有block不顯示
        mTicketClosed.setVisibility(View.GONE);
        mTicketReplied.setVisibility(View.GONE);
        mTicketToBeReplied.setVisibility(View.GONE);
        mTicketReply.setVisibility(View.GONE);
        mDetailMessageLayout.setVisibility(View.GONE);
        mSendButton.setVisibility(View.GONE);
        if ("closed".equals(mTicket.getStatus())) {
            mTicketClosed.setVisibility(View.VISIBLE);
        } else if ("replied".equals(mTicket.getStatus())) {
            mTicketReplied.setVisibility(View.VISIBLE);
        } else if ("to_be_replied".equals(mTicket.getStatus()) ||
                "open".equals(mTicket.getStatus()) ||
                "new".equals(mTicket.getStatus())
        ) {
            // Waiting tickets show the reply-more option and the contact hint.
            mTicketToBeReplied.setVisibility(View.VISIBLE);
            mDetailMessageLayout.setVisibility(View.VISIBLE);
        } else if ("pending".equals(mTicket.getStatus())) {
            // A pending ticket skips the choice blocks and opens the compose view directly.
            mDetailMessageLayout.setVisibility(View.VISIBLE);
            // update layout for pending status
            updateReplyView();
        }
    }

    /**
     * Rebuilds the reply-photo adapter from totalImageArray on every call, first appending the
     * add-photo cell if the list is under mMaxPickPhoto.
     */
    private void updateImageView() {
        // check if need to add a add photo view
        if (totalImageArray.size() < mMaxPickPhoto) {
            Images images = new Images();
            images.id = -1;
            images.imageSmall = "";

            totalImageArray.add(images);
        }

        ArrayAdapter<Images> photoAdapter = new ArrayAdapter<Images>(mContext, R.layout.item_order_review_photo, totalImageArray) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                View v = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_order_review_photo, parent, false);
                AppCompatImageView photoImage = v.findViewById(R.id.photoImage);
                View removeButton = v.findViewById(R.id.removeBtn);
                removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured per cell, so the dialog removes the entry this cell
                        // was built for.
                        confirmRemovePhoto(position);
                    }
                });

                String url = totalImageArray.get(position).imageSmall;
                int id = totalImageArray.get(position).id;

                // Only cells with a path get the remove button. Entries with a positive id are
                // loaded as URIs, and the rest are treated as local files.
                if (!TextUtils.isEmpty(url)) {
                    // has photo
                    photoImage.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorLightGreyBackground));
                    removeButton.setVisibility(View.VISIBLE);
                    if (!isDestroy() && url != null) {
                        if (id > 0) {
                            ResUtil.loadImageFromUri(photoImage, Uri.parse(url));
                        } else {
                            if (url.startsWith("file:/")) {
                                // Strips the scheme so the path can go to File; for example,
                                // "file:/a.jpg" becomes "/a.jpg".
                                url = url.replace("file:", "");
                            }
                            ResUtil.loadImageFromUri(photoImage, Uri.fromFile(new File(url)));
                        }
                    }
                } else {
                    removeButton.setVisibility(View.GONE);
                }
                return v;
            }
        };

        mReplyImageGroup.setAdapter(photoAdapter);
        mReplyImageGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the placeholder cell (empty imageSmall) opens the picker; tapping an
                // existing photo does nothing.
                if (TextUtils.isEmpty(totalImageArray.get(position).imageSmall)) {
                    // this just for click add photo view
                    pickPhoto();
                }
            }
        });
    }

    /**
     * Drops the last entry only when it is the add-photo placeholder, and does nothing on an empty
     * list. Callers use it so indexes and appends refer to real photos only.
     */
    private void removeAddPhotoView() {
        int totalSize = totalImageArray.size();
        if (totalSize > 0) {
            totalSize -= 1;
            if (TextUtils.isEmpty(totalImageArray.get(totalSize).imageSmall)) {
                totalImageArray.remove(totalSize);
            }
        }
    }

    private void pickPhoto() {
        // The placeholder is removed before picking, so a picked photo is appended after the
        // existing ones. onActivityResult then calls updateImageView, which puts the cell back if
        // room remains.
        removeAddPhotoView();
        // Single-image mode with the camera allowed; the picked result comes back through
        // onActivityResult.
        ImagePicker.with(this)
                .setToolbarColor("#F7422F")
                .setStatusBarColor("#F7422F")
                .setFolderMode(false)
                .setMultipleMode(false)
                .setShowCamera(true)
                .setCameraOnly(false)
                .start();
    }

    /**
     * Asks for confirmation first; only the positive button removes the photo at index.
     */
    private void confirmRemovePhoto(final int index) {
        DialogInterface.OnClickListener strongButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                removePhoto(index);
            }
        };

        DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_remove_photo), strongButtonListener,
                getString(R.string.label_cancel), null);
    }

    /**
     * The placeholder is removed first so that index counts only real photos, and out-of-range
     * indexes are ignored. For example, [a, b, +] with index 1 becomes [a, b], then [a], then [a,
     * +] after updateImageView.
     */
    private void removePhoto(int index) {
        removeAddPhotoView();
        if (totalImageArray.size() > index) {
            totalImageArray.remove(index);
        }
        updateImageView();
    }

    private void doGetTicketReply() {
        showLoading();

        // When the request call returns false, the loading view is hidden at once instead of
        // waiting for a callback.
        if (!APIRequest.doGetTicketDetail(mApplicationContext, mTicketId, this, this)) {
            hideLoading();
        }
    }

    private void showLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // On a failed result the server's msg is shown as a toast and the screen is left through
        // onBackPressed, which may open the product list.
        if (!JsonParserUtil.isSuccess(response)) {
            String errorMsg = response.optString("msg");
            ToastUtil.showWarningToast(this, errorMsg);
            onBackPressed();
            return;
        }

        mTicket = JsonParserUtil.parseTicketReplyList(response);
        // Kept for the order row and for the order links built in onClick.
        mOrderId = mTicket.getOrder_id();
        mAdapter.setData(mTicket.getRepliesArrayList());

        // An unread ticket (read == 0) is marked read on the server; that request's response is
        // ignored.
        if (mTicket.getRead() == 0) {
            markTicketRead();
        }

        // Views are filled only while the activity is alive, but the loading view is hidden either
        // way.
        if (!isDestroy()) {
            updateViews();
        }

        hideLoading();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        hideLoading();
    }

    @Override
    public void onBackPressed() {
        // Opens the product list before finishing when the caller asked for it through
        // tracking_list, or when this activity is the task root and finishing alone would end the
        // task.
        if (mTrackingList == 1 || mTrackingList == 2 || isTaskRoot()) {
            // back to product list
            IntentUtil.launchProductListActivity(mContext);
        }

        finish();
    }

    private void showProgress() {
        if (!isDestroy()) {
            // The progress dialog goes through the fragment manager, so it is skipped once the
            // activity is destroyed; hideProgress follows the same rule.
            DialogUtil.showProgressDialog(this, mFragmentManager, "", getString(R.string.label_sending_ticket_reply));
        }
    }

    private void hideProgress() {
        if (!isDestroy()) {
            DialogUtil.hideProgressDialog(mFragmentManager);
        }
    }

    private void markTicketRead() {
        APIRequest.doReadTicket(mApplicationContext, mTicketId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        }, null);
    }

    /*
     * 關閉Ticket -> api call -> 進入問題解決方案頁
     * */

    private void markTicketClose() {

        showProgress();
        // On success the problem-solve screen opens and this one finishes. A failed result shows
        // the server's msg in a dialog, and a network error only hides the progress.
        APIRequest.doCloseTicket(mApplicationContext, mTicketId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgress();
                if (JsonParserUtil.isSuccess(response)) {
                    launchProblemSolve();
                } else {
                    String errorMsg = response.optString("msg");
                    if (!isDestroy()) {
                        DialogUtil.showAlertDialog(mFragmentManager, null, errorMsg, null);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
            }
        });
    }

    private void attemptSendReply() {
        // Only the text is read here; emoticon replacement is not applied on this path.
        mReplyString = mReplayTextView.getText().toString();
        //　清空
        mReviewImagesArray.clear();
        for (Images images : totalImageArray) {
            // The empty-path test excludes the placeholder, and the id test keeps only local picks
            // (id -1), leaving out entries with a positive id.
            if (!TextUtils.isEmpty(images.imageSmall) &&
                    images.id == -1) {
                mReviewImagesArray.add(images);
            }
        }
        checkFinishProcess();
    }

    private void removeEmoticons() {
        mReplyString = FormCheckUtil.replaceEmoticons(mReplyString);
    }

    private void checkFinishProcess() {
        //　如果有圖片需要顯示warning dialog告知使用者上傳圖片需要一點時間
        if (mReviewImagesArray.size() > 0) {
            DialogInterface.OnClickListener strongButtonListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    processUpload();
                }
            };
            DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_upload_file_timing),
                    strongButtonListener);
        } else {
            processSend();
        }
    }

    /**
     * 處理sent流程
     */
    private void processUpload() {
        // Send is disabled and progress shown before the background read, so the button cannot
        // start a second upload while the task runs.
        enableSendButton(false);
        showProgress();
        new DecodeBitmapTask().execute();
    }

    private void processSend() {
        enableSendButton(false);
        showProgress();
        // A null part map means a text-only reply.
        sendRequest(null);
    }

    private void enableSendButton(boolean enable) {
        if (mSendButton != null) {
            mSendButton.setEnabled(enable);
        }
    }

    @Override
    public void onClickPhoto(ArrayList<String> imageChallengeArray, int position) {
        IntentUtil.launchProductPhoto(mContext, imageChallengeArray, position, false);
    }

    /**
     * Posts the reply text with optional photo parts. On success it sets RESULT_OK, opens the
     * message screen with the ticket's owner type and merchant title, and finishes. A failed
     * result shows a toast and a network error stays silent, but both re-enable send.
     */
    private void sendRequest(final Map<String, DataPart> byteData) {
        // when send, should hide keypad
        hideKeypad();
        enableSendButton(false);
        if (!APIRequest.doCreateTicketReply(mApplicationContext, mTicketId, mReplyString, byteData,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (JsonParserUtil.isSuccess(response)) {
                            setResult(RESULT_OK);
                            // 進入聊天室
                            IntentUtil.launchMessageSendActivity(mContext, "", mTicket.getFaq().getOwner_type(), mTicket.getMerchant_title(), "", false);
                            finish();
                        } else {
                            String errorMsg = response.optString("msg");
                            ToastUtil.showWarningToast(mContext, errorMsg);
                            enableSendButton(true);
                        }
                        // Runs after finish() on success as well; hideProgress checks isDestroy
                        // before touching the dialog.
                        hideProgress();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgress();
                        enableSendButton(true);
                    }
                })) {
            hideProgress();
            enableSendButton(true);
        }
    }

    private void launchProblemSolve() {
        IntentUtil.launchProblemSolveActivity(mContext);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result for request code 100 that is OK and carries data adds a photo; any other
        // result still reaches updateImageView below.
        if (requestCode == 100 &&
                resultCode == RESULT_OK && null != data) {

            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");

            removeAddPhotoView();

            if (images != null && images.size() > 0) {
                // Only the first returned image is used, matching the picker's single-image mode.
                Image image = images.get(0);
                tempImages = new Images();
                tempImages.id = -1;
                tempImages.imageSmall = image.getPath();
                // A picked photo must pass the size check and then the duplicate check against
                // totalImageArray. Failing either shows a warning toast and clears tempImages, so
                // nothing is added.
                if (ResUtil.checkImageSizeValid(image.getPath())) {
                    if (!ResUtil.checkImageDuplicate(totalImageArray, image.getPath())) {
                        // 比對是否圖片已經重複加入, 如果有 -> 顯示warming
                        totalImageArray.add(tempImages);
                    } else {
                        tempImages = null;
                        ToastUtil.showWarningToast(mContext, R.string.warming_photo_duplicate);
                    }
                } else {
                    tempImages = null;
                    ToastUtil.showWarningToast(mContext, R.string.warming_photo_too_big);
                }
            }
        }
        // Rebuilds the grid, which re-adds the add-photo cell removed above or in pickPhoto.
        updateImageView();

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Switches to compose mode: it builds the photo grid, shows the reply block, the send button
     * and the contact hint, and relabels the product-list button.
     */
    private void updateReplyView() {
        updateImageView();

        mTicketReply.setVisibility(View.VISIBLE);
        mSendButton.setVisibility(View.VISIBLE);
        mDetailMessageLayout.setVisibility(View.VISIBLE);
        mBackToProductList.setText(R.string.action_cancel_back_to_product_list);
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;
        Object tag = v.getTag();
        if (tag == null) return;

        // viewOrder and orderInfoLayout both open the order through the same link built from
        // mOrderId, which is set once the ticket has loaded.
        if (tag.equals(R.id.viewOrder)) {
            IntentUtil.launchXProjectOrderListActivity(this, "pcone://orders/info/" + mOrderId);
        } else if (tag.equals(R.id.send)) {
            attemptSendReply();
        } else if (tag.equals(R.id.no_btn)) {
            // "No" on a replied ticket hides the question and opens the compose view.
            mTicketReplied.setVisibility(View.GONE);
            updateReplyView();
        } else if (tag.equals(R.id.yes_btn)) {
            // "Yes" closes the ticket on the server and then moves to the problem-solve screen.
            markTicketClose();
        } else if (tag.equals(R.id.reply_more)) {
            // Hides the waiting block and opens the compose view.
            mTicketToBeReplied.setVisibility(View.GONE);
            updateReplyView();
        } else if (tag.equals(R.id.go_to_product_list)) {
            IntentUtil.launchProductListActivity(mContext);
            finish();
        } else if (tag.equals(R.id.answerType)) { // 此為客服系統整合
            IntentUtil.launchCustomHtmlActivity(mContext);
        } else if (tag.equals(R.id.orderInfoLayout)) {
            // order info layout
            IntentUtil.launchXProjectOrderListActivity(this, "pcone://orders/info/" + mOrderId);
        }
    }

    @Override
    public void finish() {
        // Every finish, including those after sending, closing and back navigation, uses the fade
        // animation pair.
        super.finish();

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Reads each photo in mReviewImagesArray on a background thread into numbered multipart parts,
     * then hands the map to sendRequest on the main thread.
     */
    class DecodeBitmapTask extends AsyncTask<Void, Void, Map<String, DataPart>> {
        @Override
        protected Map<String, DataPart> doInBackground(Void... params) {

            Map<String, DataPart> byteData = new HashMap<>();

            for (int i = 0; i < mReviewImagesArray.size(); i++) {
                byte[] imageByteArray;
                // Get image data then push image to uploadData
                imageByteArray = ResUtil.getFileDataFromPath(mReviewImagesArray.get(i).imageSmall, 1000);
                // Keys and file names follow list order; for example, two photos give "images[0]"
                // as img_0.jpg and "images[1]" as img_1.jpg, both typed image/jpeg.
                byteData.put("images[" + i + "]", new DataPart("img_" + i + ".jpg", imageByteArray, "image/jpeg"));
            }
            return byteData;
        }

        @Override
        protected void onPostExecute(Map<String, DataPart> byteData) {
            super.onPostExecute(byteData);

            // onPostExecute runs on the main thread, so the request and its UI callbacks start
            // there.
            sendRequest(byteData);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }
}
