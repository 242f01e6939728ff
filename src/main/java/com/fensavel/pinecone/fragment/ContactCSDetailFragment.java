/*
 * Shows one FAQ question and its answer for customer service, lets the user mark it solved or open
 * a ticket form, and submits that form with up to three photos. Arguments packed by newInstance
 * are read in onViewCreated, then setupViews wires clickable views whose tags onClick matches,
 * sending some actions to the host's OnInteractionListener and handling others here. Sending runs
 * attemptSend, then checkFinishProcess, then either DecodeBitmapTask or processSend, ending in
 * sendRequest. totalImageArray is shared by the grid code and ends with an empty add-photo entry,
 * which must be removed before the list is changed and is added back by updateImageView. The
 * announcement, the advert banner and the order card each use stored data or fetch it.
 */
package com.fensavel.pinecone.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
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
import androidx.core.widget.NestedScrollView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.model.AdvertsPromote;
import com.fensavel.pinecone.model.DataPart;
import com.fensavel.pinecone.model.Images;
import com.fensavel.pinecone.model.Order;
import com.fensavel.pinecone.util.ADHDCheckUtil;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.ExtendImagePicker;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p>
 * 客服主頁
 */
public class ContactCSDetailFragment extends BaseFragment implements View.OnClickListener {
    public final String TAG = ContactCSDetailFragment.class.getName();
    /**
     * Host callback set in onAttach and cleared in onDetach, so every use checks it for null
     * first.
     */
    private OnInteractionListener mListener;
    private TextView mQuestionText, mAnswerText;
    private String mOrderId;
    /**
     * These defaults are replaced in onViewCreated by the argument values, which can be null if
     * null was passed to newInstance.
     */
    private String mFAQId = "";
    private String mQuestion = "";
    private String mAnswer = "";
    private String mOwnerType = "";
    private Context mAppContext, mContext;
    private Button mSendButton;
    private Button mYesButton, mNoButton;
    private EditText mNameView, mSummaryView, mEmailView, mDetailView;

    private Button mChooseOrderButton;
    private View mRelativeOrder, mNoOrder;

    private String mName, mEmail, mSummary, mDetail;
    private String mProductName, mProductIcon, mMerchantName;

    private GridView mImageGroup;
    /**
     * Entries with id -1 are photos picked here, given as file paths, and entries with id > 0 are
     * loaded as URIs. An entry with an empty image_small is the add-photo cell, which is kept only
     * as the last element.
     */
    private ArrayList<Images> totalImageArray = new ArrayList<>();
    /**
     * Rebuilt in attemptSend from totalImageArray, holding only newly picked photos, and read by
     * DecodeBitmapTask to build the upload parts.
     */
    private ArrayList<Images> mReviewImagesArray = new ArrayList<>();
    /**
     * The photo from the most recent pick, set back to null when the pick is rejected.
     */
    private Images tempImages;
    /**
     * The add-photo cell is shown only while the list has fewer entries than this, so the grid
     * stops offering more picks at three photos.
     */
    private int mMaxPickPhoto = 3;

    private TextView mOrderIdView;
    private Button mViewDetail;
    private View mAnnounceLayout, mChooseOtherQuestion, mDetailInfoLayout;
    private View mFillDetailLayout, mShortResultLayout;
    private TextView mAnnounceText, mMerchantView, mProductView, mAnswerType;
    private TextView mDetailMessageText;
    private View mAdvertPromoteView;
    private TextView mPromoteTextView;
    private AppCompatImageView mPromoteImageView;
    private boolean mIsLogin = false;
    private boolean mIsFinish = false;
    /**
     * Taken from the stored value or the server, and handed to the host, or to the message-sent
     * screen, after a ticket is created.
     */
    private String mAnnounce;
    private NestedScrollView mScrollView;
    private AppCompatImageView mIcon;
    private ConstraintLayout mViewMoreProductsLayout;
    private TextView mViewMoreProductsTextView;

    /**
     * The "view more products" row is shown only when this is greater than 1.
     */
    private int mOrderProductCount = 0;

    /**
     * Packs every value into the arguments bundle under keys that onViewCreated reads back by the
     * same strings, so a renamed key must change in both places.
     */
    public static ContactCSDetailFragment newInstance(String order_id, String product_image, String product_name,
                                                      String merchant_name, int products_count, String faq_id, String question,
                                                      String answer, String owner_type, boolean is_finish) {
        ContactCSDetailFragment fragment = new ContactCSDetailFragment();
        Bundle args = new Bundle();
        args.putString("order_id", order_id);
        args.putString("faq_id", faq_id);
        args.putString("question", question);
        args.putString("answer", answer);
        args.putString("owner_type", owner_type);
        args.putString("product_image", product_image);
        args.putString("product_name", product_name);
        args.putString("merchant_name", merchant_name);
        args.putBoolean("is_finish", is_finish);
        args.putInt("products_count", products_count);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact_cs_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The contexts are only set while attached, and every later use (adapter, stored user
        // data, API calls) relies on them being non-null.
        if (getActivity() != null) {
            mAppContext = getActivity().getApplicationContext();
            mContext = getActivity();
        }
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mOrderId = bundle.getString("order_id");
            mAnswer = bundle.getString("answer");
            mQuestion = bundle.getString("question");
            mFAQId = bundle.getString("faq_id");
            mOwnerType = bundle.getString("owner_type");

            mOrderId = bundle.getString("order_id");
            mProductIcon = bundle.getString("product_image");
            mProductName = bundle.getString("product_name");
            mMerchantName = bundle.getString("merchant_name");
            mIsFinish = bundle.getBoolean("is_finish");
            mOrderProductCount = bundle.getInt("products_count");
        }

        // The arguments must be read first because setupViews shows mQuestion and mAnswer and
        // chooses the form view from mAnswer. updateViews then fills fields that setupViews found.
        setupViews(view);
        updateViews();

        // Each call uses cached data if present, otherwise it fetches and updates its view when
        // the response arrives.
        doGetAnnounce();
        doGetAdvertPromote();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume after onViewCreated, so the order card is refreshed each time the
        // screen comes back, for example after the host's order chooser.
        updateChooseOrderView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement the listener, so
        // callbacks never reach a host of the wrong type.
        if (context instanceof OnInteractionListener) {
            mListener = (OnInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Same check for the Activity overload, which older platforms call instead of the Context
        // one.
        if (activity instanceof OnInteractionListener) {
            mListener = (OnInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        // Each clickable view is tagged in setupViews with its own layout id, and the tag alone
        // decides the branch. Views without a tag are ignored.
        if (v == null) return;

        Object tag = v.getTag();
        if (tag == null) return;

        if (tag.equals(R.id.sendBtn)) {
            attemptSend();
        } else if (tag.equals(R.id.yes_btn)) {
            if (mListener != null) {
                mListener.onProblemSolve(mFAQId);
            }
        } else if (tag.equals(R.id.no_btn)) {
            showFillDetailView();
        } else if (tag.equals(R.id.choose_other_question)) {
            if (mListener != null) {
                mListener.onChooseOtherQuestion();
            }
        } else if (tag.equals(R.id.choose_order)) {
            if (mListener != null) {
                mListener.onClickChooseOrder();
            }
        } else if (tag.equals(R.id.viewDetail)) {
            if (mListener != null) {
                mListener.onViewOrder();
            }
        } else if (tag.equals(R.id.viewMoreProductsColumn)) {
            if (mListener != null) {
                mListener.onViewOrder();
            }
        }
    }

    private void setupViews(View view) {
        mScrollView = view.findViewById(R.id.scrollView);

        // Finds the views and tags each clickable one with its own id, which is the value onClick
        // compares against.
        mShortResultLayout = view.findViewById(R.id.shortResultLayout);
        mFillDetailLayout = view.findViewById(R.id.fillDetailLayout);
        mChooseOtherQuestion = view.findViewById(R.id.choose_other_question);
        mChooseOtherQuestion.setTag(R.id.choose_other_question);
        mChooseOtherQuestion.setOnClickListener(this);

        // question
        mQuestionText = (TextView) view.findViewById(R.id.question);
        mAnswerText = (TextView) view.findViewById(R.id.answer);
        mQuestionText.setText(mQuestion);
        mAnswerText.setText(mAnswer);

        mViewMoreProductsLayout = view.findViewById(R.id.viewMoreProductsColumn);
        mViewMoreProductsLayout.setTag(R.id.viewMoreProductsColumn);
        mViewMoreProductsLayout.setOnClickListener(this);
        mViewMoreProductsTextView = view.findViewById(R.id.viewMoreProductsTextView);

        mSendButton = (Button) view.findViewById(R.id.sendBtn);
        mSendButton.setTag(R.id.sendBtn);
        mSendButton.setOnClickListener(this);

        mYesButton = (Button) view.findViewById(R.id.yes_btn);
        mYesButton.setTag(R.id.yes_btn);
        mYesButton.setOnClickListener(this);

        mNoButton = (Button) view.findViewById(R.id.no_btn);
        mNoButton.setTag(R.id.no_btn);
        mNoButton.setOnClickListener(this);

        mSummaryView = (EditText) view.findViewById(R.id.summary);
        // Summary and detail are capped at 500 characters. The name field also filters emoji and
        // is capped at 20.
        mSummaryView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        mDetailView = (EditText) view.findViewById(R.id.detail);
        mDetailView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        mNameView = (EditText) view.findViewById(R.id.name);
        mNameView.setFilters(new InputFilter[]{FormCheckUtil.EMOJI_FILTER, new InputFilter.LengthFilter(20)});
        mEmailView = (EditText) view.findViewById(R.id.email);

        mChooseOrderButton = (Button) view.findViewById(R.id.choose_order);
        mChooseOrderButton.setTag(R.id.choose_order);
        mChooseOrderButton.setOnClickListener(this);

        mRelativeOrder = view.findViewById(R.id.relativeOrder);
        mNoOrder = view.findViewById(R.id.noOrder);

        mOrderIdView = (TextView) view.findViewById(R.id.orderId);

        mViewDetail = (Button) view.findViewById(R.id.viewDetail);
        mViewDetail.setTag(R.id.viewDetail);
        mViewDetail.setOnClickListener(this);

        mAnnounceLayout = view.findViewById(R.id.announce_layout);
        mAnnounceText = (TextView) view.findViewById(R.id.announce);

        mDetailInfoLayout = view.findViewById(R.id.detailInfoLayout);
        mDetailMessageText = view.findViewById(R.id.detailMessage);

        mIcon = (AppCompatImageView) view.findViewById(R.id.iconImage);
        mMerchantView = (TextView) view.findViewById(R.id.merchant_name);
        mProductView = (TextView) view.findViewById(R.id.product_name);
        mAnswerType = (TextView) view.findViewById(R.id.answerType);
        mAnswerType.setTag(R.id.answerType);
        mAnswerType.setOnClickListener(this);

        mAdvertPromoteView = (View) view.findViewById(R.id.advertPromoteView);
        mPromoteTextView = (TextView) view.findViewById(R.id.promote_text);
        mPromoteImageView = (AppCompatImageView) view.findViewById(R.id.imageView);

        // With no answer to show there is nothing to confirm, so the ticket form opens at once
        // instead of the yes/no prompt.
        if (FormCheckUtil.checkEmptyNull(mAnswer)) {
            showFillDetailView();
        }

        mImageGroup = (GridView) view.findViewById(R.id.imageGroup);
        mImageGroup.setFocusable(false);
        mImageGroup.setFocusableInTouchMode(false);

        // Builds the first grid, which holds only the add-photo cell.
        updateImageView();
    }

    private void updateViews() {

        // Prefills the sender fields from the stored profile, and the user can still edit them
        // before sending.
        mNameView.setText(PineCone.getInstance(mAppContext).getUserName());
        mEmailView.setText(PineCone.getInstance(mAppContext).getUserEmail());
    }

    private void showFillDetailView() {
        // Builds the contact message with the recipient in bold. Admin-owned questions name the
        // customer-service group label. Merchant-owned ones name the merchant, or the generic
        // store label when the merchant name is empty.
        if (mDetailMessageText != null) {
            String important = getString(R.string.label_cs_pinecone_cs_group);
            String message;
            if ("merchant".equals(mOwnerType)) {
                if (FormCheckUtil.checkEmptyNull(mMerchantName)) {
                    important = getString(R.string.label_cs_store);
                } else {
                    important = mMerchantName;
                }
                message = String.format(getString(R.string.description_contact_cs_merchant), important);
            } else {
                message = String.format(getString(R.string.description_contact_cs_admin), important);
            }

            // Bolds the first place where the inserted name appears in the formatted text. For
            // example, a name of length 6 found at index 10 gives a span from 10 to 16.
            int start = message.indexOf(important);
            int end = start + important.length();

            SpannableStringBuilder builder = new SpannableStringBuilder(message);
            builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mDetailMessageText.setText(builder);
        }
        // Shows the detail block, scrolls back to the top, hides the yes/no result block and
        // reveals the form.
        mDetailInfoLayout.setVisibility(View.VISIBLE);
        if (mScrollView != null) {
            mScrollView.smoothScrollTo(0, 0);
        }
        mShortResultLayout.setVisibility(View.GONE);
        mFillDetailLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a result with request code 100 whose result code is -1 (Activity.RESULT_OK)
        // and that carries data. Any other result still reaches updateImageView below.
        if (requestCode == 100 && resultCode == -1 && data != null) {
            // Get a list of picked images
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            // The placeholder comes off first so the new photo is appended before it, and
            // updateImageView puts it back at the end.
            removeAddPhotoView();

            if (images.size() > 0) {
                // The picker runs in single mode, so only the first returned image is used.
                Image selectedImage = images.get(0);
                tempImages = new Images();
                tempImages.id = -1;
                tempImages.image_small = selectedImage.getPath();

                // A photo that is too large, or whose path is already in the list, is dropped with
                // a warning toast and not added.
                if (!ResUtil.checkImageSizeValid(selectedImage.getPath())) {
                    tempImages = null;
                    ToastUtil.showWarningToast(mAppContext, R.string.warming_photo_too_big);
                } else if (ResUtil.checkImageDuplicate(totalImageArray, selectedImage.getPath())) {
                    tempImages = null;
                    ToastUtil.showWarningToast(mAppContext, R.string.warming_photo_duplicate);
                } else {
                    totalImageArray.add(tempImages);
                }
            }
        }
        // Runs for every result, including a cancelled pick. pickPhoto removed the placeholder, so
        // this is what restores the add-photo cell.
        updateImageView();
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void checkFinishProcess() {
        // With photos to upload, the user first confirms a warning about upload time, and the
        // upload starts only from that dialog's button. Without photos the ticket is sent at once.
        if (mReviewImagesArray.size() > 0) {
            DialogUtil.showAlertDialog(getFragmentManager(),
                    null,
                    getString(R.string.warming_upload_file_timing),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            processUpload();
                        }
                    });
        } else {
            processSend();
        }
    }

    private void processUpload() {
        // Disables sending and shows progress before photos are encoded off the main thread.
        // DecodeBitmapTask then calls sendRequest from onPostExecute on the main thread.
        enableSendButton(false);
        DialogUtil.showProgressDialog(mAppContext, getFragmentManager(), null, getString(R.string.label_sending_ticket));
        new ContactCSDetailFragment.DecodeBitmapTask().execute();
    }

    private void processSend() {
        // Same start as processUpload but with no photos, so sendRequest receives a null image
        // map.
        enableSendButton(false);
        DialogUtil.showProgressDialog(mAppContext, getFragmentManager(), null, getString(R.string.label_sending_ticket));
        sendRequest(null);
    }

    private void enableSendButton(boolean value) {
        if (mSendButton != null) {
            mSendButton.setEnabled(value);
        }
    }

    /**
     * Rebuilds the adapter from totalImageArray on every change. The add-photo cell is appended
     * when there are fewer than mMaxPickPhoto entries. For example, 2 photos give 3 cells with the
     * add cell last, while 3 photos give 3 cells and no add cell.
     */
    private void updateImageView() {

        removeAddPhotoView();
        if (totalImageArray.size() < mMaxPickPhoto) {
            Images temp = new Images();
            temp.id = -1;
            temp.image_small = "";
            totalImageArray.add(temp);
        }

        // The adapter is backed by the shared list itself, so changes made elsewhere appear once
        // the adapter is set again.
        ArrayAdapter<Images> imageGroupAdapter = new ArrayAdapter<Images>(mContext,
                R.layout.item_order_review_photo, totalImageArray) {

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // A new item view is inflated for every position and convertView is not reused.
                // mContext is cast to Activity, which holds because it comes from getActivity.
                final LayoutInflater layoutInflater = ((Activity) mContext).getLayoutInflater();
                View viewHolder = layoutInflater.inflate(R.layout.item_order_review_photo, parent, false);

                AppCompatImageView imageView = (AppCompatImageView) viewHolder.findViewById(R.id.imageView);
                View removeButton = viewHolder.findViewById(R.id.removeBtn);
                removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured position refers to totalImageArray as it was when this view
                        // was built.
                        confirmRemovePhoto(position);
                    }
                });

                String file_path = totalImageArray.get(position).image_small;
                int id = totalImageArray.get(position).id;

                // A filled cell gets a grey background and a remove button. The empty add-photo
                // cell has no remove button.
                if (!FormCheckUtil.checkEmptyNull(file_path)) {
                    imageView.setBackgroundColor(ContextCompat.getColor(mAppContext, R.color.colorLightGreyBackground));
                    removeButton.setVisibility(View.VISIBLE);
                    // Server photos (id > 0) load straight from their URI. Local picks are turned
                    // into a File, with a leading "file:" scheme removed first, so
                    // "file:/sdcard/a.jpg" becomes "/sdcard/a.jpg".
                    if (id > 0) {
                        ResUtil.loadImageFromUri(imageView, Uri.parse(file_path));
                    } else {
                        if (file_path.startsWith("file:/")) {
                            file_path = file_path.replace("file:", "");
                        }
                        ResUtil.loadImageFromUri(imageView, Uri.fromFile(new File(file_path)));
                    }

                } else {
                    removeButton.setVisibility(View.GONE);
                }
                return viewHolder;
            }
        };

        mImageGroup.setAdapter(imageGroupAdapter);
        // Only a tap on the add-photo cell (empty path) opens the picker. Taps on photos do
        // nothing here, since removal goes through the cell's own button.
        mImageGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (TextUtils.isEmpty(totalImageArray.get(position).image_small)) {
                    pickPhoto();
                }
            }
        });
    }

    /**
     * Removes the last entry only when its path is empty. Calling it twice removes at most one
     * entry, because after the first removal the last entry is a real photo.
     */
    private void removeAddPhotoView() {
        int size = totalImageArray.size();
        if (size > 0) {
            if (TextUtils.isEmpty(totalImageArray.get(size - 1).image_small)) {
                totalImageArray.remove(size - 1);
            }
        }
    }

    private void pickPhoto() {
        // The placeholder is removed before the picker starts, and onActivityResult adds it back
        // through updateImageView. Single selection is used, with the camera allowed and photos
        // saved under "pcone".
        removeAddPhotoView();
        ExtendImagePicker.with(this)
                .setToolbarColor("#F7422F")
                .setStatusBarColor("#F7422F")
                .setFolderMode(false)
                .setMultipleMode(false)
                .setShowCamera(true)
                .setCameraOnly(false)
                .setSavePath("pcone")
                .start();
    }

    private void confirmRemovePhoto(final int position) {
        // Asks before removing. Only the positive button calls removePhoto, and cancel passes no
        // listener.
        DialogUtil.showAlertDialog(getFragmentManager(),
                null,
                getString(R.string.warming_remove_photo),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removePhoto(position);
                    }
                },
                getString(R.string.label_cancel),
                null);
    }

    private void removePhoto(int position) {
        // Dropping the trailing placeholder first leaves real photos at the same indexes. An index
        // at or past the end is ignored, and the grid is rebuilt either way.
        removeAddPhotoView();
        if (totalImageArray.size() > position) {
            totalImageArray.remove(position);
        }
        updateImageView();
    }

    private void attemptSend() {

        // Reset errors.
        mSummaryView.setError(null);
        mDetailView.setError(null);
        mNameView.setError(null);
        mEmailView.setError(null);

        // Store values at the time of the send attempt.
        mEmail = mEmailView.getText().toString();
        mName = mNameView.getText().toString();
        mSummary = mSummaryView.getText().toString();
        mDetail = mDetailView.getText().toString();

        if (FormCheckUtil.checkEmptyNull(mSummary)) {
            mSummaryView.requestFocus();
            mSummaryView.setError(getString(R.string.warming_question_summary_not_fill));
        } else if (FormCheckUtil.checkEmptyNull(mDetail)) {
            mDetailView.requestFocus();
            mDetailView.setError(getString(R.string.warming_question_detail_not_fill));
        } else if (FormCheckUtil.checkEmptyNull(mName)) {
            mNameView.requestFocus();
            mNameView.setError(getString(R.string.warming_name_not_fill));
        } else if (!FormCheckUtil.checkEmail(mEmail)) {
            mEmailView.requestFocus();
            mEmailView.setError(getString(R.string.warming_email_format_error));
        } else {

            // Collects only newly picked photos (id -1 with a path). The empty placeholder and
            // server photos are left out of the upload.
            mReviewImagesArray.clear();
            for (Images item : totalImageArray) {

                if (!TextUtils.isEmpty(item.image_small) && item.id == -1) {
                    mReviewImagesArray.add(item);
                }
            }

            // Only the summary is checked for emoticons, but once the user confirms, both summary
            // and detail are cleaned before continuing.
            if (FormCheckUtil.checkHasEmoticons(mSummary)) {
                DialogUtil.showAlertDialog(getFragmentManager(),
                        null,
                        getString(R.string.warming_replace_emoticon),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                removeEmoticons();
                                checkFinishProcess();
                            }
                        });

            } else {
                checkFinishProcess();
            }
        }
    }

    private void removeEmoticons() {
        // Cleans the stored copies that are sent, while the text fields keep what the user typed.
        mSummary = FormCheckUtil.replaceEmoticons(mSummary);
        mDetail = FormCheckUtil.replaceEmoticons(mDetail);
    }

    /**
     * 回報客服
     */
    private void sendRequest(Map<String, DataPart> images) {
        // Submits the ticket with the form values, order id, FAQ id and image parts, where the
        // image map is null when there are no photos. On success the host is told. On a failure
        // reply or a network error an alert is shown and sending is enabled again.
        hideKeypad(getActivity());
        enableSendButton(false);
        // try to upload new ticket
        boolean result = APIRequest.doCreateTicket(mAppContext, mSummary, mDetail, mName, mEmail, mOrderId, mFAQId, images,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // The progress dialog is dismissed before either outcome is handled.
                        DialogUtil.hideProgressDialog(getFragmentManager());

                        if (JsonParserUtil.isSuccess(response)) {
                            if (mListener != null) {
                                mListener.onMessageSend(mOwnerType, mAnnounce, mIsFinish);
                            } else {
                                // With no listener attached, the message-sent screen is launched
                                // directly and this activity finishes. Any exception, such as
                                // getActivity() returning null, is caught and ignored.
                                try {
                                    IntentUtil.launchMessageSendActivity(mAppContext, mAnnounce, mOwnerType, mMerchantName, "", mIsFinish);
                                    getActivity().finish();
                                } catch (Exception ex) {
                                }

                            }
                        } else {
                            // un-known error
                            String message = response.optString("msg");
                            DialogUtil.showAlertDialog(getFragmentManager(), null, message, null);
                            enableSendButton(true);
                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                DialogUtil.hideProgressDialog(getFragmentManager());
                String message = error.getMessage();
                DialogUtil.showAlertDialog(getFragmentManager(), null, message, null);
                enableSendButton(true);
            }

        });

        // check result is success or not
        if (!result) {
            DialogUtil.hideProgressDialog(getFragmentManager());
            DialogUtil.showAlertDialog(getFragmentManager(),
                    getString(R.string.warming_upload_ticket_fail),
                    getString(R.string.description_upload_fail),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
            enableSendButton(true);
        }
    }

    private void updateAdvertPromote() {

        // Hides the banner when there is no valid advert. Otherwise it shows the first entry of
        // that list.
        if (ADHDCheckUtil.getValidServiceAskArrayList(mAppContext).size() == 0) {
            mAdvertPromoteView.setVisibility(View.GONE);
            return;
        } else {
            mAdvertPromoteView.setVisibility(View.VISIBLE);
        }

        final AdvertsPromote ap = (AdvertsPromote) ADHDCheckUtil.getValidServiceAskArrayList(mAppContext).get(0);
        mPromoteTextView.setText(ap.title);

        // Uses the advert's colour string when it is non-empty, otherwise white. The text size is
        // applied in dip.
        if (ap.text_color != null && !ap.text_color.isEmpty()) {
            mPromoteTextView.setTextColor(Color.parseColor(ap.text_color));
        } else {
            mPromoteTextView.setTextColor(Color.WHITE);
        }
        mPromoteTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ap.text_size);

        ResUtil.loadBannerImage(mAdvertPromoteView, mPromoteImageView, mPromoteTextView, ap.background_image);
        // A tap hands the advert to the host, which decides what to open.
        mAdvertPromoteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(ap);
                }
            }
        });
    }

    private void doGetAnnounce() {

        // Uses the stored announcement when present. Otherwise it fetches one, and only a
        // non-empty "announcement" from a successful reply is shown and stored. Failed requests
        // have no error listener, so the layout keeps its default visibility.
        mAnnounce = PineCone.getInstance(mAppContext).getCSAnnounce();
        if (FormCheckUtil.checkEmptyNull(mAnnounce)) {
            APIRequest.doGetAnnounceCS(mAppContext,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (JsonParserUtil.isSuccess(response)) {
                                mAnnounce = response.optString("announcement");
                                if (!FormCheckUtil.checkEmptyNull(mAnnounce)) {
                                    mAnnounceText.setText(mAnnounce);
                                    mAnnounceLayout.setVisibility(View.VISIBLE);
                                    PineCone.getInstance(mAppContext).setCSAnnounce(mAnnounce);
                                }
                            }
                        }
                    },
                    null);
        } else {
            mAnnounceText.setText(mAnnounce);
            mAnnounceLayout.setVisibility(View.VISIBLE);
        }
    }

    private void updateOrderView() {
        // The card needs all three of product image, product name and merchant name. If any is
        // empty, the no-order view is shown instead.
        if (TextUtils.isEmpty(mProductIcon) || TextUtils.isEmpty(mProductName) || TextUtils.isEmpty(mMerchantName)) {
            mRelativeOrder.setVisibility(View.GONE);
            mNoOrder.setVisibility(View.VISIBLE);
        } else {
            // The image is loaded only while the fragment is attached.
            if (isAdded() && mProductIcon != null) {
                ResUtil.loadProductImage(mIcon, Uri.parse(mProductIcon), false, false);
            }
            mOrderIdView.setText(ResUtil.getStringWithOrderSymbol(mAppContext, mOrderId));
            mMerchantView.setText(mMerchantName);
            mProductView.setText(mProductName);
            mRelativeOrder.setVisibility(View.VISIBLE);
            // The row text includes the product count. For example, a count of 3 shows the row,
            // while a count of 1 hides it.
            mViewMoreProductsTextView.setText(getString(R.string.description_view_more_products_of_this_order, mOrderProductCount));
            mViewMoreProductsLayout.setVisibility(mOrderProductCount > 1 ? View.VISIBLE : View.GONE);
        }
    }

    private void updateChooseOrderView() {
        // With an order id, the card uses the product fields from the arguments, or fetches the
        // order when any of them is empty. Without an order id the no-order view is shown.
        mIsLogin = PineCone.getInstance(mAppContext).getUserLogin();
        if (!TextUtils.isEmpty(mOrderId)) {
            mNoOrder.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mProductIcon) && !TextUtils.isEmpty(mProductName) && !TextUtils.isEmpty(mMerchantName)) {
                updateOrderView();
            } else {
                APIRequest.doGetOrder(mAppContext, mOrderId, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // A reply with a non-zero "error" is ignored and the card is left
                                // unchanged.
                                int errors = response.optInt("error");
                                if (errors != 0) {
                                    return;
                                }

                                // parse single item
                                Order mOrder = JsonParserUtil.parseOrder(response);

                                // Storing the fetched values means later resumes pass the field
                                // check and skip the request.
                                mProductName = mOrder.product_name;
                                mProductIcon = mOrder.product_image;
                                mMerchantName = mOrder.merchant_title;
                                updateOrderView();

                            }
                        },
                        null);
            }
        } else {
            mRelativeOrder.setVisibility(View.GONE);
            mNoOrder.setVisibility(View.VISIBLE);
        }
    }

    private void doGetAdvertPromote() {

        // Uses adverts already held by ADHDCheckUtil. Otherwise it fetches and parses them, then
        // updates the banner after success, failure or a network error, so it is hidden when none
        // are valid.
        if (ADHDCheckUtil.getValidServiceAskArrayList(mAppContext).size() > 0) {
            updateAdvertPromote();
        } else {
            APIRequest.doGetAdvertPromote(mAppContext,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (JsonParserUtil.isSuccess(response)) {
                                JsonParserUtil.parseAdvertsPromote(mAppContext, response);
                            }
                            // finally update view
                            updateAdvertPromote();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            updateAdvertPromote();
                        }
                    });
        }
    }

    /**
     * Callbacks the host must implement, each fired by a button, by a successful send, or by the
     * advert banner in this fragment.
     */
    public interface OnInteractionListener {
        void onMessageSend(String owner_type, String announce, boolean is_finish);

        void onProblemSolve(String faq_id);

        void onChooseOtherQuestion();

        void onClickChooseOrder();

        void onViewOrder();

        void onClick(AdvertsPromote ap);
    }

    /**
     * Encodes the photos in mReviewImagesArray on a worker thread and then sends the ticket. The
     * send button stays disabled meanwhile, so attemptSend cannot rebuild the list during the
     * loop.
     */
    class DecodeBitmapTask extends AsyncTask<Void, Void, Map<String, DataPart>> {

        @Override
        protected Map<String, DataPart> doInBackground(Void... params) {
            Map<String, DataPart> tempImages = new HashMap<>();
            for (int i = 0; i < mReviewImagesArray.size(); i++) {

                byte[] data = ResUtil.getFileDataFromPath(mReviewImagesArray.get(i).image_small,
                        1000);
                // Part names follow list order: two photos become "images[0]" as img_0.jpg and
                // "images[1]" as img_1.jpg, both sent as image/jpeg.
                tempImages.put("images[" + i + "]", new DataPart("img_" + i + ".jpg",
                        data, "image/jpeg"));
            }
            return tempImages;
        }

        @Override
        protected void onPostExecute(Map<String, DataPart> result) {
            super.onPostExecute(result);

            // Runs on the main thread, so the result goes to sendRequest, which shows dialogs and
            // touches views.
            sendRequest(result);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }
}
